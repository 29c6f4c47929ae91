/** Stand-in for the snapshot result: success(bytes) or error(error). */
package app.plugin;

public interface SnapshotResult {
    void success(Object value);

    void error(FlutterError error);
}
