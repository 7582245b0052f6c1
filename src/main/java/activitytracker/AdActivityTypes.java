/*
 * Lists the activity classes that ForegroundAdTrigger treats as ad screens; lookups compare the
 * exact runtime class with indexOf, so a subclass of one of these does not match.
 */
package activitytracker;

import android.app.Activity;

import com.obvavo.contact.elbelio.ads.activity.FullNativeActivity;
import com.obvavo.contact.elbelio.ads.activity.NativeOpenActivity;
import com.bytedance.sdk.openadsdk.activity.TTAdActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;

import org.jetbrains.annotations.NotNull;

public final class AdActivityTypes {
    @NotNull
    public static final Class<? extends Activity>[] adActivityClasses = new Class[]{AdActivity.class, TTAdActivity.class, AudienceNetworkActivity.class, FullNativeActivity.class, NativeOpenActivity.class};
}
