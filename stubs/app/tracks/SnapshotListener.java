/** Receives a state snapshot. */
package app.tracks;

public interface SnapshotListener {
    void onSnapshot(Object snapshot);
}
