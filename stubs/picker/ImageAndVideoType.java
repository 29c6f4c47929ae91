/** Stand-in for the photo picker's choice: images and videos. */
package picker;

public final class ImageAndVideoType implements VisualMediaType {
}
