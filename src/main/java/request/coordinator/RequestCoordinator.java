/*
 * Runs a "full" request first and starts an "alternate" request when the full one fails, tracking
 * both states under a shared lock. Success from either child, and failure of the alternate, are
 * passed up to the parent coordinator if there is one. The status and clear checks ask the parent
 * first, then admit the alternate only after the full request has failed. The constructor does not
 * set either request, so both must be assigned before any state method runs.
 */
package request.coordinator;

import androidx.annotation.Nullable;

/**
 * A {@link Request} Coordinator that coordinates two individual requests such that one request issues a load and if
 * it fails, the other request is begun.
 */
public final class RequestCoordinator implements Coordinator, Request {

  /**
   * States of the full and alternate requests.
   */
  private static final int CLEARED =      3;
  private static final int RUNNING =      1;
  private static final int PAUSED =       2;
  private static final int COMPLETE =     4;
  private static final int FAILED =       5;

  public volatile Request full;
  public volatile Request alternate;

  /**
   * Both states start CLEARED, so isCleared is true until begin runs.
   */
  public int fullState = CLEARED;
  public int alternateState = CLEARED;

  /**
   * Guards both state fields; every method except isEquivalentTo synchronizes on it.
   */
  public final Object lock;
  @Nullable
  public final Object parent;

  public RequestCoordinator(Object lock, @Nullable Coordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  @Override
  public boolean isResourceSet() {
    synchronized (lock) {
      return full.isResourceSet() || alternate.isResourceSet();
    }
  }

  @Override
  public boolean canSetImage(Request data) {
    boolean result;
    synchronized (lock) {
      result = parent == null || ((Coordinator) parent).canSetImage(this);
    }
    return result;
  }

  @Override
  public boolean canNotifyStatusChanged(Request data) {
    boolean result;
    synchronized (lock) {
      // The full request may notify status changes; the alternate may once the full one failed.
      result = (parent == null || ((Coordinator) parent).canNotifyStatusChanged(this))
          && (data.equals(full) || (fullState == FAILED && data.equals(alternate)));
    }
    return result;
  }

  @Override
  public void clear() {
    synchronized (lock) {
      fullState = CLEARED;
      full.clear();
      // An alternate that never left CLEARED gets no clear call.
      if (alternateState != CLEARED) {
        alternateState = CLEARED;
        alternate.clear();
      }
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return fullState == CLEARED && alternateState == CLEARED;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return fullState == COMPLETE || alternateState == COMPLETE;
    }
  }

  @Override
  public void onRequestSuccess(Request data) {
    synchronized (lock) {
      if (data.equals(full)) {
        fullState = COMPLETE;
      } else if (data.equals(alternate)) {
        alternateState = COMPLETE;
      }
      // The parent hears of success whichever child completed.
      if (parent != null) {
        ((Coordinator) parent).onRequestSuccess(this);
      }
    }
  }

  @Override
  public boolean canNotifyCleared(Request data) {
    synchronized (lock) {
      if (parent != null && !((Coordinator) parent).canNotifyCleared(this)) {
        return false;
      }
      // Once the full request failed, only a finished alternate request may clear.
      if (fullState != FAILED) {
        return data.equals(full);
      }
      // Example: with the full request FAILED, a RUNNING alternate gets false, while a COMPLETE or
      // FAILED alternate gets true.
      return data.equals(alternate) && (alternateState == COMPLETE || alternateState == FAILED);
    }
  }

  @Override
  public Coordinator getRoot() {
    synchronized (lock) {
      return parent != null ? ((Coordinator) parent).getRoot() : this;
    }
  }

  @Override
  public void begin() {
    synchronized (lock) {
      // A second begin while running does nothing; from any other state it restarts only the full
      // request and leaves the alternate alone.
      if (fullState != RUNNING) {
        fullState = RUNNING;
        full.begin();
      }
    }
  }

  @Override
  public boolean isEquivalentTo(Request data) {
    boolean result = false;
    if (data instanceof RequestCoordinator) {
      RequestCoordinator that = (RequestCoordinator) data;
      result = full.isEquivalentTo(that.full) && alternate.isEquivalentTo(that.alternate);
    }
    return result;
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return (fullState == RUNNING || alternateState == RUNNING);
    }
  }

  @Override
  public void onRequestFailed(Request data) {
    synchronized (lock) {
      // Any request other than the alternate is treated as the full one: its failure is not
      // reported upward and starts the alternate unless that is already running.
      if (data.equals(alternate)) {
        alternateState = FAILED;
        if (parent != null) {
          ((Coordinator) parent).onRequestFailed(this);
        }
        return;
      }
      fullState = FAILED;
      if (alternateState != RUNNING) {
        alternateState = RUNNING;
        alternate.begin();
      }
    }
  }

  /**
   * Pauses both the full and alternate request if they are running.
   */
  @Override
  public void pause() {
    synchronized (lock) {
      if (fullState == RUNNING) {
        fullState = PAUSED;
        full.pause();
      }
      if (alternateState == RUNNING) {
        alternateState = PAUSED;
        alternate.pause();
      }
    }
  }
}
