// Stand-in for the TradPlus ADX SDK's InnerSecondEndCardView (TradPlus ADX SDK, not served): lays out the second end card's buttons.
package com.tp.adx.sdk.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class InnerSecondEndCardView {
    /**
     * Gives the view percent of its parent's width (less the side margins), the margins, and
     * swaps one RelativeLayout rule for another (-1 means none).
     */
    public static void applyLayout(View view, int margin, float percent, int addRule, int removeRule) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof RelativeLayout.LayoutParams)) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
        if (view.getParent() instanceof View) {
            int available = ((View) view.getParent()).getWidth() - 2 * margin;
            params.width = Math.max(0, (int) (available * percent / 100f));
        }
        params.setMargins(margin, params.topMargin, margin, params.bottomMargin);
        if (addRule >= 0) params.addRule(addRule);
        if (removeRule >= 0) params.removeRule(removeRule);
        view.setLayoutParams(params);
    }
}
