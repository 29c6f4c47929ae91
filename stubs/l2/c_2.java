/** Stand-in for the store's client-metrics side. */
package l2;

public interface c_2 {
}
