package events;

/**
 * Hands queued events on in batches: the {@link OnBatchListener} gets each {@link EventBatch} and
 * completes it when it is done with it.
 */
public final class EventQueue {

    public interface OnBatchListener {
        void onBatch(EventBatch batch, EventQueue queue);
    }

    /** Events handed over together; {@link #completed} is set once the listener is done with them. */
    public static final class EventBatch {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }
}
