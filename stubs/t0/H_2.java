/** Stand-in for media metadata. */
package t0;

public final class H_2 {
}
