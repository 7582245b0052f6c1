package future;

/**
 * Turns callback-style work into a result one can wait for (the shape of androidx.concurrent's
 * CallbackToFutureAdapter): a {@link Listener} is attached to an {@link Input}, starts the work and
 * later completes the input.
 */
public final class FutureBridge {

    private FutureBridge() {
    }

    /** Starts the work that will complete the input; the returned object only labels it for debugging. */
    public interface Listener {
        Object attach(Input input);
    }

    /** The completer handed to a {@link Listener}. */
    public static final class Input {
    }
}
