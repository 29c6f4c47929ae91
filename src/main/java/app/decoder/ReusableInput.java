package app.decoder;

public final class ReusableInput extends t1.j_2 {
    public MultiCallback owner;

    /**
     * Clears this buffer and returns it to the owner's output pool. owner.target must be a
     * SimpleQueueDecoder.
     */
    @Override
    public final void j() {
        SimpleQueueDecoder simpleQueueDecoder = (SimpleQueueDecoder) owner.target;
        i();
        simpleQueueDecoder.availableOutputBuffers.add(this);
    }
}
