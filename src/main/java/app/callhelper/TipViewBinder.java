/*
 * Fills the floating tip window from the state shared in DesktopWindowHelper and
 * BlockHelperManager. Three labels get fixed strings. A badge shows "New" or the pending count,
 * and an image with its description is picked from displayMode together with whether a count is
 * pending. Every view is found by id on each bind, so repeated binds overwrite the earlier state.
 */
package app.callhelper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.floating.FloatingWindow;
import app.floating.ViewBinder;

import blockhelper.BlockHelperManager;

import com.obvavo.contact.elbelio.MyApp;

import np.NPFog;

// 提示窗口视图绑定器
public final class TipViewBinder implements ViewBinder {
    // 视图绑定器，用于文本提示
    @Override
    public final void bindView(FloatingWindow floatingWindow, View view) {
        BlockHelperManager.INSTANCE.getClass();
        boolean itemExpired = BlockHelperManager.isDataExpired();
        // newed holds only when the data is expired and no count is pending; expired with a count
        // of 0 gives true, and expired with a count of 3 gives false.
        boolean newed = itemExpired && DesktopWindowHelper.badgeCount == 0;

        MyApp.getInstance();
        // 获取 MyApp 上下文
        Context appContext = MyApp.getContext();

        AppCompatTextView phoneImageView = (AppCompatTextView) view.findViewById(NPFog.d(2145659494));
        phoneImageView.setText(appContext.getString(NPFog.d(2147300314)));

        // 视图3
        AppCompatTextView textView3 = (AppCompatTextView) view.findViewById(NPFog.d(2145659500));
        // 设置视图3的文本
        textView3.setText(appContext.getString(NPFog.d(2147300292)));

        // 视图4
        AppCompatTextView textView4 = (AppCompatTextView) view.findViewById(NPFog.d(2145659491));
        // 设置视图4的文本
        textView4.setText(appContext.getString(NPFog.d(2147300315)));

        AppCompatTextView blockImageView = (AppCompatTextView) view.findViewById(NPFog.d(2145659501));
        // The badge is VISIBLE when newed is true or the count is positive, and GONE otherwise;
        // for example, no expiry and a count of 0 hide it.
        blockImageView.setVisibility((newed || (DesktopWindowHelper.badgeCount > 0)) ? 0 : 8);
        // With newed set, the badge reads "New"; otherwise it shows the count as decimal text, so
        // a count of 3 shows "3".
        blockImageView.setText(newed ? "New" : String.valueOf(DesktopWindowHelper.badgeCount));

        AppCompatImageView imgImageView = (AppCompatImageView) view.findViewById(NPFog.d(2145662467));
        AppCompatTextView textView = (AppCompatTextView) view.findViewById(NPFog.d(2145659502));
        // The image and the description are updated only when this text view exists in the bound
        // layout.
        if (textView != null) {
            // Display modes 1 and 2 each have their own image and description, and every other
            // value shares a third pair. In every mode, the no-count case uses the same image and
            // keeps the default description.
            int i = DesktopWindowHelper.displayMode;
            int desRes = 2131954675;
            if (i == 1) {
                // Because newed already requires a count of 0, this test is equal to a nonzero
                // count; for example, mode 1 with a count of 2 takes the first branch.
                if (!newed && (DesktopWindowHelper.badgeCount != 0)) {
                    imgImageView.setBackgroundResource(2131233242);
                    desRes = 2131954971;
                } else {
                    imgImageView.setBackgroundResource(2131233251);
                }
            } else {
                if (i == 2) {
                    if (!newed && (DesktopWindowHelper.badgeCount != 0)) {
                        imgImageView.setBackgroundResource(2131233248);
                        desRes = 2131955373;
                    } else {
                        imgImageView.setBackgroundResource(2131233251);
                    }
                } else {
                    if (!newed && (DesktopWindowHelper.badgeCount != 0)) {
                        imgImageView.setBackgroundResource(2131233252);
                        desRes = 2131954967;
                    } else {
                        imgImageView.setBackgroundResource(2131233251);
                    }
                }
            }
            // desRes still holds the default string whenever no branch replaced it.
            textView.setText(appContext.getString(desRes));
        }
    }
}
