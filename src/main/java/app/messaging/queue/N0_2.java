/** Zero-shutter-lag control: recent camera images wait in ring buffer {@code b}. */
package app.messaging.queue;

import java.util.ArrayDeque;

public final class N0_2 {
    public final Ring b = new Ring(3);

    /** Keeps the newest {@code capacity} images in {@code a}; the oldest is closed when a new one comes. */
    public static final class Ring {
        public final ArrayDeque<y.S_2> a = new ArrayDeque<>();
        private final int capacity;

        public Ring(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void e(y.S_2 image) {
            if (a.size() == capacity) {
                a.removeFirst().close();
            }
            a.addLast(image);
        }
    }
}
