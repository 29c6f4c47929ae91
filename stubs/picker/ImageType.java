/** Stand-in for the photo picker's choice: images only. */
package picker;

public final class ImageType implements VisualMediaType {
}
