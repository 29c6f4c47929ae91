/** Stand-in for the photo picker's choice: videos only. */
package picker;

public final class VideoType implements VisualMediaType {
}
