/** Stand-in for the plugin error: its code, message and details. */
package app.plugin;

public final class FlutterError {
    public final String code;
    public final String message;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
