/*
 * Holds two BlockFragment callbacks, chosen by the action code. Case 0 renders an UpdateState into
 * the settings card. It sets the section background and the title and description texts, appends a
 * yyyy.MM.dd date read from KvStore, picks the text colours, and then styles textSeven and
 * iconEleven by the state's ordinal. It also manages the fragment's progressAnimator: an endless
 * rotation of iconEleven runs for UPDATE_ING and is cancelled for every other state. Any other
 * action code opens setting 1 through the fragment.
 */
package app.block2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.logging.KvStore;
import app.ui.binding.BlockSettingsBinding;

import common.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

import ui.cardlabel.UpdateState;

public final class UpdateStatusBinder implements Function1 {

    // selects which of the two callbacks this instance runs
    public final int action;
    /**
     * The fragment whose binding, resources and progressAnimator are read and written by every
     * case-0 step.
     */
    public final BlockFragment fragment;

    public UpdateStatusBinder(BlockFragment blockFragment, int action) {
        this.action = action;
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every action other than 0 is treated as the click case.
        switch (action) {
            case 0: {
                String val;
                String str;
                UpdateState updateState = (UpdateState) obj;
                // A null state, or a fragment with no Context (getContext() returns null while it
                // is not attached), ends the callback before any view is touched.
                if (updateState == null) {
                    return Unit.INSTANCE;
                }
                Context context = this.fragment.getContext();
                if (context == null) {
                    return Unit.INSTANCE;
                }
                // Each view write re-reads fragment.binding and checks it for null. A missing
                // binding skips only that write; the later steps, including the animator handling,
                // still run.
                BlockSettingsBinding blockSettingsBinding = this.fragment.binding;
                if (blockSettingsBinding != null) {
                    blockSettingsBinding.sectionTwo.setBackground(context.getDrawable(updateState.backgroundRes));
                }
                BlockSettingsBinding blockSettingsBinding2 = this.fragment.binding;
                if (blockSettingsBinding2 != null) {
                    blockSettingsBinding2.textNine.setText(this.fragment.getString(updateState.titleRes));
                }
                BlockSettingsBinding blockSettingsBinding3 = this.fragment.binding;
                if (blockSettingsBinding3 != null) {
                    // A stored 0, which is also the default when the key is absent, means there is
                    // no timestamp and shows " - ". Any other value is read as epoch milliseconds.
                    long defLong = KvStore.getLong("DikTWSrkXXfyXDvy", 0L);
                    if (defLong == 0) {
                        str = " - ";
                    } else {
                        // date formats are cached per thread
                        Map b = (Map) Constants.DATE_FORMATS.get();
                        // On a miss, the new formatter is stored back into the map, so later calls
                        // on the same thread reuse it. It formats with the default locale and time
                        // zone.
                        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) b.get("yyyy.MM.dd");
                        if (simpleDateFormat == null) {
                            simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                            b.put("yyyy.MM.dd", simpleDateFormat);
                        }
                        str = simpleDateFormat.format(new Date(defLong));
                    }
                    // While updating, the date suffix is dropped and textEight shows only the
                    // description. Every other state shows the description followed by the date or
                    // " - ".
                    if (updateState == UpdateState.UPDATE_ING) {
                        val = "";
                    } else {
                        val = str;
                    }
                    blockSettingsBinding3.textEight.setText(this.fragment.getString(updateState.descriptionRes) + val);
                }
                // Only UPDATE gets the first colour pair; every other state, UPDATE_ING included,
                // uses the second pair.
                if (updateState == UpdateState.UPDATE) {
                    BlockSettingsBinding blockSettingsBinding4 = this.fragment.binding;
                    if (blockSettingsBinding4 != null) {
                        blockSettingsBinding4.textNine.setTextColor(context.getColor(2131101712));
                    }
                    BlockSettingsBinding blockSettingsBinding5 = this.fragment.binding;
                    if (blockSettingsBinding5 != null) {
                        blockSettingsBinding5.textEight.setTextColor(context.getColor(NPFog.d(2145923129)));
                    }
                } else {
                    BlockSettingsBinding blockSettingsBinding6 = this.fragment.binding;
                    if (blockSettingsBinding6 != null) {
                        blockSettingsBinding6.textNine.setTextColor(context.getColor(2131101755));
                    }
                    BlockSettingsBinding blockSettingsBinding7 = this.fragment.binding;
                    if (blockSettingsBinding7 != null) {
                        blockSettingsBinding7.textEight.setTextColor(context.getColor(NPFog.d(2145923169)));
                    }
                }
                BlockSettingsBinding blockSettingsBinding8 = this.fragment.binding;
                if (blockSettingsBinding8 != null) {
                    // This padding is reset on every call before the ordinal switch, because the
                    // ordinal-3 branch replaces it with equal padding on all sides. Without the
                    // reset, that padding would carry over to later states.
                    blockSettingsBinding8.textSeven.setPadding((int) this.fragment.getResources().getDimension(2131166865), (int) this.fragment.getResources().getDimension(2131167220), (int) this.fragment.getResources().getDimension(2131166888), (int) this.fragment.getResources().getDimension(2131167220));
                }
                AppCompatImageView iconEleven2 = null;
                Number iconRes = updateState.iconRes;
                // Branches are chosen by ordinal position, not by named constants, so reordering
                // UpdateState's constants changes which branch runs. Ordinal 0 and any ordinal
                // above 3 hide both textSeven and iconEleven.
                switch (updateState.ordinal()) {
                    // Ordinals 1 and 2 differ only in the background drawable and the text colour.
                    // Both show textSeven with the same label and an optional start icon, and both
                    // hide iconEleven.
                    case 1: {
                        BlockSettingsBinding blockSettingsBinding17 = this.fragment.binding;
                        if (blockSettingsBinding17 != null) {
                            blockSettingsBinding17.textSeven.setBackgroundDrawable(context.getDrawable(NPFog.d(2145792769)));
                        }
                        // When iconRes is null, no start drawable is set, and one set by an
                        // earlier call stays on the view.
                        if (iconRes != null) {
                            int intValue2 = iconRes.intValue();
                            BlockSettingsBinding blockSettingsBinding18 = this.fragment.binding;
                            if (blockSettingsBinding18 != null) {
                                blockSettingsBinding18.textSeven.setCompoundDrawablesRelativeWithIntrinsicBounds(intValue2, 0, 0, 0);
                            }
                        }
                        BlockSettingsBinding blockSettingsBinding19 = this.fragment.binding;
                        if (blockSettingsBinding19 != null) {
                            blockSettingsBinding19.textSeven.setText(this.fragment.getString(2131954142));
                        }
                        BlockSettingsBinding blockSettingsBinding20 = this.fragment.binding;
                        if (blockSettingsBinding20 != null) {
                            blockSettingsBinding20.textSeven.setTextColor(context.getColor(2131101755));
                        }
                        BlockSettingsBinding blockSettingsBinding21 = this.fragment.binding;
                        if (blockSettingsBinding21 != null) {
                            // 0 is View.VISIBLE and 8 is View.GONE.
                            blockSettingsBinding21.textSeven.setVisibility(0);
                        }
                        BlockSettingsBinding blockSettingsBinding22 = this.fragment.binding;
                        if (blockSettingsBinding22 != null) {
                            blockSettingsBinding22.iconEleven.setVisibility(8);
                        }
                        break;
                    }
                    case 2: {
                        BlockSettingsBinding blockSettingsBinding11 = this.fragment.binding;
                        if (blockSettingsBinding11 != null) {
                            blockSettingsBinding11.textSeven.setBackgroundDrawable(context.getDrawable(NPFog.d(2145792770)));
                        }
                        if (iconRes != null) {
                            int intValue = iconRes.intValue();
                            BlockSettingsBinding blockSettingsBinding12 = this.fragment.binding;
                            if (blockSettingsBinding12 != null) {
                                blockSettingsBinding12.textSeven.setCompoundDrawablesRelativeWithIntrinsicBounds(intValue, 0, 0, 0);
                            }
                        }
                        BlockSettingsBinding blockSettingsBinding13 = this.fragment.binding;
                        if (blockSettingsBinding13 != null) {
                            blockSettingsBinding13.textSeven.setText(this.fragment.getString(2131954142));
                        }
                        BlockSettingsBinding blockSettingsBinding14 = this.fragment.binding;
                        if (blockSettingsBinding14 != null) {
                            blockSettingsBinding14.textSeven.setTextColor(context.getColor(2131101712));
                        }
                        BlockSettingsBinding blockSettingsBinding15 = this.fragment.binding;
                        if (blockSettingsBinding15 != null) {
                            blockSettingsBinding15.textSeven.setVisibility(0);
                        }
                        BlockSettingsBinding blockSettingsBinding16 = this.fragment.binding;
                        if (blockSettingsBinding16 != null) {
                            blockSettingsBinding16.iconEleven.setVisibility(8);
                        }
                        break;
                    }
                    // Ordinal 3 turns textSeven into an icon tile. Its text is cleared, it is made
                    // INVISIBLE (4) so it keeps its layout space, iconRes becomes its background,
                    // and it gets equal padding on all sides. iconEleven is shown (0) here.
                    case 3: {
                        BlockSettingsBinding blockSettingsBinding23 = this.fragment.binding;
                        if (blockSettingsBinding23 != null) {
                            blockSettingsBinding23.textSeven.setVisibility(4);
                        }
                        BlockSettingsBinding blockSettingsBinding24 = this.fragment.binding;
                        if (blockSettingsBinding24 != null) {
                            blockSettingsBinding24.iconEleven.setVisibility(0);
                        }
                        BlockSettingsBinding blockSettingsBinding25 = this.fragment.binding;
                        if (blockSettingsBinding25 != null) {
                            blockSettingsBinding25.textSeven.setText(null);
                        }
                        if (iconRes != null) {
                            int intValue3 = iconRes.intValue();
                            BlockSettingsBinding blockSettingsBinding26 = this.fragment.binding;
                            if (blockSettingsBinding26 != null) {
                                blockSettingsBinding26.textSeven.setBackgroundDrawable(context.getDrawable(intValue3));
                            }
                        }
                        int dimension = (int) this.fragment.getResources().getDimension(2131167220);
                        BlockSettingsBinding blockSettingsBinding27 = this.fragment.binding;
                        if (blockSettingsBinding27 != null) {
                            blockSettingsBinding27.textSeven.setPadding(dimension, dimension, dimension, dimension);
                        }
                        break;
                    }
                    // Covers ordinal 0 and anything above 3; both views become GONE.
                    default: {
                        BlockSettingsBinding blockSettingsBinding9 = this.fragment.binding;
                        if (blockSettingsBinding9 != null) {
                            blockSettingsBinding9.textSeven.setVisibility(8);
                        }
                        BlockSettingsBinding blockSettingsBinding10 = this.fragment.binding;
                        if (blockSettingsBinding10 != null) {
                            blockSettingsBinding10.iconEleven.setVisibility(8);
                        }
                        break;
                    }
                }
                // This check runs after the switch, so the rotation applies to the iconEleven that
                // the switch just made visible or hidden.
                if (updateState == UpdateState.UPDATE_ING) {
                    BlockSettingsBinding blockSettingsBinding28 = this.fragment.binding;
                    if (blockSettingsBinding28 != null) {
                        iconEleven2 = blockSettingsBinding28.iconEleven;
                    }
                    // The previous animator is cancelled before the new one replaces it, so
                    // repeated UPDATE_ING renders do not stack rotations on the same icon.
                    Animator previousAnimator = this.fragment.progressAnimator;
                    if (previousAnimator != null) {
                        previousAnimator.cancel();
                    }
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(iconEleven2, "rotation", 0.0f, 360.0f);
                    ofFloat.setDuration(1500L);
                    // -1 is ValueAnimator.INFINITE, so the icon makes one full turn every 1500 ms
                    // until it is cancelled.
                    ofFloat.setRepeatCount(-1);
                    ofFloat.start();
                    // Stored so that the next render can cancel it, whichever state that render
                    // shows.
                    this.fragment.progressAnimator = ofFloat;
                } else {
                    BlockSettingsBinding blockSettingsBinding29 = this.fragment.binding;
                    if (blockSettingsBinding29 != null) {
                        // Rotation is reset to 0 so the icon does not stay at whatever angle the
                        // spin reached. The cancelled animator stays referenced in
                        // progressAnimator and is cancelled again on later non-updating calls.
                        blockSettingsBinding29.iconEleven.setRotation(0.0f);
                    }
                    Animator animator = this.fragment.progressAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The clicked View is not used; the click only forwards to openSetting with 1 and
                // true.
                View view2 = (View) obj;
                this.fragment.openSetting(1, true);
                return Unit.INSTANCE;
            }
        }
    }
}
