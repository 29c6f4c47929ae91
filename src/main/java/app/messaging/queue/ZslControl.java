/** Zero-shutter-lag control: recent camera images wait in ring buffer {@code imageRingBuffer}. */
package app.messaging.queue;

import app.camera.ImageProxy;

import java.util.ArrayDeque;

public final class ZslControl {
    public final Ring imageRingBuffer = new Ring(3);

    /** Keeps the newest {@code capacity} images in {@code images}; the oldest is closed when a new one comes. */
    public static final class Ring {
        public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        private final int capacity;

        public Ring(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void enqueue(ImageProxy image) {
            if (images.size() == capacity) {
                images.removeFirst().close();
            }
            images.addLast(image);
        }
    }
}
