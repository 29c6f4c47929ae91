package app.messaging.queue;

/** A listener registered on the camera controller for capture results. */
public interface CaptureListener {}
