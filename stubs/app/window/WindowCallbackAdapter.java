/** Stand-in for the window-layout callback adapter: wraps the layout-info source. */
package app.window;

public final class WindowCallbackAdapter {
    public final Object delegate;

    public WindowCallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }
}
