/*
 * Opens the privacy link of an ad view, depending on a setting read at click time. The link opens
 * either in an external browser or in the SDK's own web view activity.
 */
package ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tp.adx.open.InnerSdk;
import com.tp.adx.sdk.ui.InnerWebViewActivity;
import com.tp.adx.sdk.ui.views.InnerAdView;
import com.tp.adx.sdk.util.JumpUtils;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    public final InnerAdView cardView;
    public final Context context;

    public PrivacyLinkClickListener(InnerAdView cardView, Context context) {
        this.cardView = cardView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The URL is resolved from the clicked view's context, while the activity is started from
        // the stored context.
        final String jumpPrivacyUrl = JumpUtils.getJumpPrivacyUrl(v.getContext());
        final boolean jumpWebViewOutSide;
        try {
            jumpWebViewOutSide = InnerSdk.isJumpWebViewOutSide();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            final Intent intent;
            if (jumpWebViewOutSide) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(jumpPrivacyUrl));
                intent.addCategory("android.intent.category.BROWSABLE");
            } else {
                intent = new Intent(context, InnerWebViewActivity.class);
                intent.putExtra("inner_adx_url", jumpPrivacyUrl);
            }
            // NEW_TASK is set because the stored context may not be an activity, and Android
            // requires that flag when starting an activity from a context that is not one. Any
            // failure to start is printed rather than thrown.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
