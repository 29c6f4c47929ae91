/** Stand-in for the store clock: a() time in ms. */
package n2;

public interface c_2 {
    long a();
}
