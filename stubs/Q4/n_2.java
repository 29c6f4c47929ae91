/** Stand-in for the plugin's result handler under one name. */
package Q4;

public interface n_2 {
}
