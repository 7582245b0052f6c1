/*
 * Startup step that, during platform setup, passes a ContactDetailDefaultAction built with 2 to
 * recordMethodTime under the label "TrackUtils.init".
 */
package app.starter;

import kotlin.coroutines.CoroutineContext;

import app.binding.ContactDetailDefaultAction;

import app.consent.GlobalKt;

public final class TrackInitializer extends BaseStarter {

    @Override
    public final void initPlatform() {
        GlobalKt.recordMethodTime("TrackUtils.init", new ContactDetailDefaultAction(2));
    }

    public TrackInitializer(CoroutineContext callback) {
        super(callback);
    }

}
