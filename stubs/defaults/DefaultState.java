/** Stand-in for a component's state, starting at INITIAL. */
package defaults;

public enum DefaultState {
    INITIAL
}
