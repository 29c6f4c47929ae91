/** Stand-in for the fused location client: options {@code f}; g(options) starts position updates. */
package Y1;

public abstract class c_2 {
    public Object f;

    public abstract void g(Object options);
}
