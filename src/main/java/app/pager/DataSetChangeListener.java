/*
 * Locks the shared controller whenever the observed data set changes; the pager and lifecycle
 * listeners unlock it again.
 */
package app.pager;

public final class DataSetChangeListener extends PagerHelper.Observer {

    public final PagerHelper.Controller controller;

    public DataSetChangeListener(PagerHelper.Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged() {
        controller.setLocked(true);
    }
}
