/** Stand-in for the key-event responder's callback: whether the key event was handled. */
package io.flutter.embedding.android;

public interface OnKeyEventHandledCallback {
    void onKeyEventHandled(boolean handled);
}
