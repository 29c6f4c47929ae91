/** A one-argument function; as a Kotlin function its {@code c} calls {@link #apply}. */
package app.functions;

public interface Callback1 extends l5.l_2 {
    Object apply(Object input);

    @Override
    default Object c(Object value) {
        return apply(value);
    }
}
