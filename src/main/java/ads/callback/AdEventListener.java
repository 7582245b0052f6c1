/*
 * Contract for receiving ad events, either as a bare event or as context and details with a result
 * callback.
 */
package ads.callback;

import api.ResultCallback;
import q2.AdDetails;
import z1.AdContext;
import z1.AdEvent;

public interface AdEventListener {
    void onEvent(AdEvent adEvent);

    void onEventDetailed(AdContext adContext, AdDetails adDetails, ResultCallback callback);
}
