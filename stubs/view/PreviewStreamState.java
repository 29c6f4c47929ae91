/** Stand-in for the preview stream state: idle or streaming. */
package view;

public enum PreviewStreamState {
    IDLE,
    STREAMING
}
