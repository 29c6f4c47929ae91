/** Stand-in for the analytics listener: decoder release and codec errors. */
package app.events;

public interface AnalyticsListener {
    default void onDecoderReleased(EventStamp time, String decoderName, boolean video) {
    }

    default void onCodecError(EventStamp time, Exception error, boolean video) {
    }
}
