/** Stand-in for the plugin's completion handler under one name. */
package app.plugin;

public interface CompletionHandler {
}
