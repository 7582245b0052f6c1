// Stand-in for Meta Audience Network's NativeBannerAdView (Meta Audience Network, not served): renders a native banner from its template as a placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50(50);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText(ad.getAdvertiserName());
        view.setGravity(Gravity.CENTER);
        if (attributes != null) {
            view.setBackgroundColor(attributes.backgroundColor);
            view.setTextColor(attributes.titleTextColor);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (type.height * context.getResources().getDisplayMetrics().density)));
        ad.register(view, Collections.<View>singletonList(view));
        return view;
    }
}
