package request.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A failed load falls back to the alternate request; a finished one completes the pair. */
public class RequestCoordinatorTest {

    static final class FakeRequest implements Request {
        int begun;
        boolean running;
        boolean complete;

        @Override public boolean isResourceSet() { return complete; }
        @Override public void begin() { begun++; running = true; }
        @Override public void clear() { running = false; }
        @Override public void pause() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return complete; }
        @Override public boolean isCleared() { return !running && !complete; }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }

    private static RequestCoordinator pair(FakeRequest full, FakeRequest alternate) {
        RequestCoordinator coordinator = new RequestCoordinator(new Object(), null);
        coordinator.full = full;
        coordinator.alternate = alternate;
        return coordinator;
    }

    @Test
    public void beginStartsOnlyTheFullRequestOnce() {
        FakeRequest full = new FakeRequest();
        FakeRequest alternate = new FakeRequest();
        RequestCoordinator coordinator = pair(full, alternate);

        coordinator.begin();
        coordinator.begin();

        assertEquals(1, full.begun);
        assertEquals(0, alternate.begun);
        assertTrue(coordinator.isRunning());
    }

    @Test
    public void aFailedFullRequestBeginsTheAlternate() {
        FakeRequest full = new FakeRequest();
        FakeRequest alternate = new FakeRequest();
        RequestCoordinator coordinator = pair(full, alternate);
        coordinator.begin();

        coordinator.onRequestFailed(full);

        assertEquals(1, alternate.begun);
        coordinator.onRequestSuccess(alternate);
        assertTrue(coordinator.isComplete());
        assertTrue(coordinator.canNotifyStatusChanged(alternate));
        assertTrue(coordinator.canNotifyStatusChanged(full));
    }
}
