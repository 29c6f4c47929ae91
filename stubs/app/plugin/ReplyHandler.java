/** Stand-in for the plugin's reply handler: success with or without a value, or error(failure). */
package app.plugin;

public interface ReplyHandler extends ResultHandler, CompletionHandler {
    void success(Object value);

    void error(Exception failure);

    void success();
}
