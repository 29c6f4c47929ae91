/** Stand-in for the plugin's result handler under one name. */
package app.plugin;

public interface ResultHandler {
}
