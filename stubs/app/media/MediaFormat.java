/** Stand-in for a media format: the DRM scheme its content needs, null when clear. */
package app.media;

public final class MediaFormat {
    public final String drmScheme;

    public MediaFormat(String drmScheme) {
        this.drmScheme = drmScheme;
    }
}
