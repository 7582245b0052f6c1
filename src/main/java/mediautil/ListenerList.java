package mediautil;

/**
 * Listeners of one type notified in turn (the shape of media3's ListenerSet); an {@link Action} is
 * what is done to each listener, e.g. calling one of its callbacks.
 */
public final class ListenerList {

    private ListenerList() {
    }

    public interface Action {
        void invoke(Object listener);
    }
}
