/** Flash control for a still capture; its enabling path is left unfinished in the first commit. */
package app.messaging.queue;

public final class FlashControl {
}
