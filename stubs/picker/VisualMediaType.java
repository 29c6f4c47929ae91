/** Stand-in for the photo picker's media-type choice. */
package picker;

public interface VisualMediaType {
}
