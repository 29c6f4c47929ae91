/** A holder of state that hands out a snapshot of it. */
package app.playerutil;

public interface StateSource {
    Object snapshot();
}
