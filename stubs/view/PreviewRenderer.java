/** Stand-in for the preview view's renderer. */
package view;

public interface PreviewRenderer {}
