/** Flash control for a still capture; its enabling path is left unfinished. */
package app.messaging.queue;

public final class FlashControl {
}
