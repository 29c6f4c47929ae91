package app.messaging.queue;

/** Exposure compensation state of one camera: the index set last, guarded by lock. */
public final class ExposureState {
    public final Object lock = new Object();
    public int exposureIndex;

    public ExposureState(compat.CharacteristicsCompat characteristics) {
    }
}
