/*
 * Two callbacks for the block settings fragment, chosen by action. With 0 it handles a click by
 * starting AbroadNumChooseActivity, with extras built from an empty pair array. Any other value
 * receives a Boolean and opens setting 1 with false, but only when that Boolean is true.
 */
package app.block2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bundles.BundleUtils;

import com.obvavo.contact.elbelio.function.block.activity.AbroadNumChooseActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChooseAbroadNumAction implements Function1 {

    // selects which of the two callbacks this instance runs
    public final int action;
    public final BlockFragment fragment;

    public ChooseAbroadNumAction(BlockFragment blockFragment, int action) {
        this.action = action;
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                View view2 = (View) obj;
                Pair[] pairArr = new Pair[0];
                Context context = fragment.getContext();
                // Without an attached context, the click does nothing.
                if (context != null) {
                    context.startActivity(new Intent(context, (Class<?>) AbroadNumChooseActivity.class).putExtras(BundleUtils.bundleOf(Arrays.copyOf(pairArr, pairArr.length))));
                }
                return Unit.INSTANCE;
            }
            // For example, true opens setting 1 with false, while false leaves everything as it
            // is.
            default:
                if ((Boolean) obj) {
                    fragment.openSetting(1, false);
                }
                return Unit.INSTANCE;
        }
    }
}
