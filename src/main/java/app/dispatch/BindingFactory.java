/*
 * Builds view bindings for several layouts, formats ad cache keys as text, and tests thread
 * states, choosing the job by an integer kind fixed at construction. It acts as a one-argument
 * Kotlin function. invoke casts its argument to the type its kind expects (a LayoutInflater, a
 * CacheKey or a ThreadState), so callers must pair kind and argument correctly. Most binding paths
 * inflate a layout without a parent and fetch each required child through ViewFinder.find in a
 * fixed order. They build the binding only when every child is present; otherwise they throw a
 * NullPointerException naming the first missing child's resource. The object keeps no state
 * besides its kind.
 */
package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.CacheKey;

import app.viewbinding.ViewFinder;

import app.ui.binding.ContactItemBinding2;
import app.ui.binding.ProgressItemBinding2;
import app.ui.binding.RecyclerListBinding4;
import app.ui.binding.RowWithIconsBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.WheelPickerBinding;

import app.db.model.ThreadState;
import app.db.model.ThreadLoading;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;
import com.obvavo.contact.elbelio.views.wheel.WheelView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;


import kotlin.jvm.functions.Function1;

/**
 * Holds nothing but kind and never stores the views it creates, so one instance can serve every
 * call of its kind.
 */
public final class BindingFactory implements Function1 {
    /**
     * Selects the branch in invoke. Kinds 0, 2, 3, 5 and 7 build bindings here, 6 delegates, 1
     * formats a CacheKey and 4 throws. Every other value, negatives included, runs the ThreadState
     * test.
     */
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a binding, a String or a Boolean depending on kind. The argument must already have
     * the type that branch casts to, or a ClassCastException is thrown before any work is done.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Holds the ID reported as missing. Its starting value is also the ID that kind 5 looks up
        // second, so that branch reports the right child without assigning i when that lookup
        // fails.
        int i = 2131365342;
        // Prefix of every missing-view message. The resource name of the failing ID is appended,
        // so the exception text names the exact child the layout lacked.
        String str = "Missing required view with ID: ";
        switch (kind) {
            case 0:
                // Inflating with a null parent and attachToRoot false returns the layout root
                // unattached, for the binding to own. The root is later cast to ConstraintLayout,
                // so a different root type throws ClassCastException.
                View iViewInflate = ((LayoutInflater) obj).inflate(2131559566, null, false);
                // i is set before each lookup, so whichever lookup returns null, the fall-through
                // below reports that lookup's ID.
                i = 2131365939;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365939, iViewInflate);
                if (recyclerView != null) {
                    i = 2131366374;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131366374, iViewInflate);
                    if (appCompatTextView != null) {
                        // Reached only when both children exist; they become the binding's fields
                        // alongside the root.
                        return new RecyclerListBinding4((ConstraintLayout) iViewInflate, recyclerView, appCompatTextView);
                    }
                }
                // Reached only after a lookup returned null. getResourceName turns the recorded ID
                // into its resource name for the message.
                str = str.concat(iViewInflate.getResources().getResourceName(i));
                throw new NullPointerException(str);
            case 1:
                // Produces unitId-network-extra(SLOT): value. For example, slot 3 maps to NATIVE,
                // so the text ends with (NATIVE): followed by the value. The builder is local, so
                // each call yields a fresh string.
                CacheKey cacheKey = (CacheKey) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(cacheKey.unitId);
                sb.append('-');
                sb.append(cacheKey.network);
                sb.append('-');
                sb.append(cacheKey.extra);
                sb.append('(');
                // Slot codes 1 to 6 have labels; 0, negatives and anything above 6 print UNKNOWN.
                // Every arm overwrites str, so the missing-view prefix never appears in this text.
                switch (cacheKey.slot) {
                    case 1:
                        str = "BANNER";
                        break;
                    case 2:
                        str = "INTERSTITIAL";
                        break;
                    case 3:
                        str = "NATIVE";
                        break;
                    case 4:
                        str = "REWARDED";
                        break;
                    case 5:
                        str = "APP_OPEN_AD";
                        break;
                    case 6:
                        str = "REWARDED_INTERSTITIAL";
                        break;
                    default:
                        str = "UNKNOWN";
                        break;
                }
                sb.append(str);
                sb.append("): ");
                sb.append(cacheKey.value);
                return sb.toString();
            case 2:
                // Six children are required, but only two of the three text views reach
                // WheelPickerBinding, along with all three wheels. The text view looked up third
                // must exist even though it is not passed on.
                View iViewInflate2 = ((LayoutInflater) obj).inflate(2131559539, null, false);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(2131365340, iViewInflate2);
                if (appCompatTextView2 != null) {
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(2131365384, iViewInflate2);
                    if (appCompatTextView3 != null) {
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(2131366452, iViewInflate2);
                        if (appCompatTextView4 != null) {
                            WheelView wheelView = (WheelView) ViewFinder.find(2131366529, iViewInflate2);
                            if (wheelView != null) {
                                WheelView wheelView2 = (WheelView) ViewFinder.find(2131366532, iViewInflate2);
                                if (wheelView2 != null) {
                                    WheelView wheelView3 = (WheelView) ViewFinder.find(2131366533, iViewInflate2);
                                    if (wheelView3 != null) {
                                        return new WheelPickerBinding((LinearLayout) iViewInflate2, appCompatTextView2, appCompatTextView3, wheelView, wheelView2, wheelView3);
                                    }
                                    // The else arms record the lookup that failed, innermost
                                    // first, so exactly one ID is left in i when control reaches
                                    // the message below.
                                    i = 2131366533;
                                } else {
                                    i = 2131366532;
                                }
                            } else {
                                i = 2131366529;
                            }
                        } else {
                            i = 2131366452;
                        }
                    } else {
                        i = 2131365384;
                    }
                } else {
                    i = 2131365340;
                }
                str = str.concat(iViewInflate2.getResources().getResourceName(i));
                throw new NullPointerException(str);
            case 3:
                // The binding keeps only the root and the first text view. The image, the second
                // text view, the inner ConstraintLayout and the Lottie view are looked up only to
                // require that they exist.
                View iViewInflate3 = ((LayoutInflater) obj).inflate(2131559551, null, false);
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(2131364680, iViewInflate3);
                if (appCompatTextView5 != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131364717, iViewInflate3);
                    if (appCompatImageView != null) {
                        if (((AppCompatTextView) ViewFinder.find(2131364719, iViewInflate3)) != null) {
                            // i2 covers the last two lookups. It starts at the first one's ID and
                            // is advanced before the second, so copying it into i after either
                            // failure names the right child.
                            int i2 = 2131364757;
                            if (((ConstraintLayout) ViewFinder.find(2131364757, iViewInflate3)) != null) {
                                i2 = 2131365422;
                                if (((LottieAnimationView) ViewFinder.find(2131365422, iViewInflate3)) != null) {
                                    // Reached only once all five children exist; a root that is
                                    // not a LinearLayoutCompat throws ClassCastException here.
                                    return new TitleBarBinding((LinearLayoutCompat) iViewInflate3, appCompatTextView5);
                                }
                            }
                            i = i2;
                        } else {
                            i = 2131364719;
                        }
                    } else {
                        i = 2131364717;
                    }
                } else {
                    i = 2131364680;
                }
                str = str.concat(iViewInflate3.getResources().getResourceName(i));
                throw new NullPointerException(str);
            // Kind 4 was kotlinx.serialization-json's own JsonObject member formatter, merged here by
            // the shrinker; the library keeps its copy and nothing in the app asks for this kind.
            case 4:
                // Fails at once for this kind, without reading the argument.
                throw new IllegalStateException("kind 4 is a kotlinx.serialization lambda");
            /*
            case 4:
                // Formats one map entry as a JSON member: the key, quoted by ParamKeys, then a
                // colon, then the value's own toString. The key must be a String and the value a
                // JsonValue.
                Map.Entry entry = (Map.Entry) obj;
                String str2 = (String) entry.getKey();
                JsonValue jsonValue = (JsonValue) entry.getValue();
                StringBuilder sb2 = new StringBuilder();
                ParamKeys.appendQuoted(sb2, str2);
                sb2.append(':');
                sb2.append(jsonValue);
                return sb2.toString();
            */
            case 5:
                // The root must be a LinearLayoutCompat. If the second lookup fails, i keeps its
                // starting value, which is that lookup's ID. i3 covers the last three lookups the
                // same way i2 does in kind 3.
                View iViewInflate4 = ((LayoutInflater) obj).inflate(2131559528, null, false);
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(2131364671, iViewInflate4);
                if (appCompatTextView6 != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(2131365342, iViewInflate4);
                    if (appCompatImageView2 != null) {
                        int i3 = 2131366341;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.find(2131366341, iViewInflate4);
                        if (appCompatImageView3 != null) {
                            i3 = 2131366356;
                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.find(2131366356, iViewInflate4);
                            if (appCompatTextView7 != null) {
                                i3 = 2131366452;
                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.find(2131366452, iViewInflate4);
                                if (appCompatTextView8 != null) {
                                    return new RowWithIconsBinding((LinearLayoutCompat) iViewInflate4, appCompatTextView6, appCompatImageView2, appCompatImageView3, appCompatTextView7, appCompatTextView8);
                                }
                            }
                        }
                        i = i3;
                    }
                } else {
                    i = 2131364671;
                }
                str = str.concat(iViewInflate4.getResources().getResourceName(i));
                throw new NullPointerException(str);
            case 6:
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                // Builds its binding through ProgressItemBinding2.inflate instead of looking up
                // children here.
                return ProgressItemBinding2.inflate(layoutInflater);
            case 7:
                LayoutInflater layoutInflater2 = (LayoutInflater) obj;
                // The root and fifteen children go into ContactItemBinding2. Three more children,
                // a ConstraintLayout and two image views, are checked only for presence.
                View iViewInflate5 = layoutInflater2.inflate(2131559133, null, false);
                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.find(2131364718, iViewInflate5);
                if (appCompatTextView9 != null) {
                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewFinder.find(2131364719, iViewInflate5);
                    if (appCompatTextView10 != null) {
                        // i6 covers the next three lookups and i7 the rest. Each is advanced
                        // before its lookup, so the else arm that copies it into i names the
                        // missing child.
                        int i6 = 2131364755;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.find(2131364755, iViewInflate5);
                        if (linearLayoutCompat != null) {
                            i6 = 2131364759;
                            if (((ConstraintLayout) ViewFinder.find(2131364759, iViewInflate5)) != null) {
                                i6 = 2131365314;
                                if (((AppCompatImageView) ViewFinder.find(2131365314, iViewInflate5)) != null) {
                                    int i7 = 2131365342;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.find(2131365342, iViewInflate5);
                                    if (appCompatImageView4 != null) {
                                        i7 = 2131365370;
                                        if (((ImageFilterView) ViewFinder.find(2131365370, iViewInflate5)) != null) {
                                            i7 = 2131365464;
                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.find(2131365464, iViewInflate5);
                                            if (linearLayoutCompat2 != null) {
                                                i7 = 2131365498;
                                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewFinder.find(2131365498, iViewInflate5);
                                                if (linearLayoutCompat3 != null) {
                                                    i7 = 2131365783;
                                                    Native122View native122View = (Native122View) ViewFinder.find(2131365783, iViewInflate5);
                                                    if (native122View != null) {
                                                        i7 = 2131365814;
                                                        FixNestedScrollView fixNestedScrollView = (FixNestedScrollView) ViewFinder.find(2131365814, iViewInflate5);
                                                        if (fixNestedScrollView != null) {
                                                            i7 = 2131366254;
                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewFinder.find(2131366254, iViewInflate5);
                                                            if (appCompatTextView11 != null) {
                                                                i7 = 2131366275;
                                                                AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewFinder.find(2131366275, iViewInflate5);
                                                                if (appCompatTextView12 != null) {
                                                                    i7 = 2131366328;
                                                                    AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewFinder.find(2131366328, iViewInflate5);
                                                                    if (appCompatTextView13 != null) {
                                                                        i7 = 2131366345;
                                                                        AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewFinder.find(2131366345, iViewInflate5);
                                                                        if (appCompatTextView14 != null) {
                                                                            i7 = 2131366370;
                                                                            AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewFinder.find(2131366370, iViewInflate5);
                                                                            if (appCompatTextView15 != null) {
                                                                                i7 = 2131366488;
                                                                                // The last two children are typed only as View, so
                                                                                // any view class carrying those IDs satisfies the
                                                                                // binding.
                                                                                View extraView = ViewFinder.find(2131366488, iViewInflate5);
                                                                                if (extraView != null) {
                                                                                    i7 = 2131366495;
                                                                                    View extraView2 = ViewFinder.find(2131366495, iViewInflate5);
                                                                                    if (extraView2 != null) {
                                                                                        // Reached only when all eighteen lookups succeeded;
                                                                                        // the root must be a ConstraintLayout.
                                                                                        return new ContactItemBinding2((ConstraintLayout) iViewInflate5, appCompatTextView9, appCompatTextView10, linearLayoutCompat, appCompatImageView4, linearLayoutCompat2, linearLayoutCompat3, native122View, fixNestedScrollView, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, extraView, extraView2);
                                                                                    }
                                                                                    i = i7;
                                                                                }
                                                                                i = i7;
                                                                            } else {
                                                                                i = i7;
                                                                            }
                                                                        } else {
                                                                            i = i7;
                                                                        }
                                                                    } else {
                                                                        i = i7;
                                                                    }
                                                                } else {
                                                                    i = i7;
                                                                }
                                                            } else {
                                                                i = i7;
                                                            }
                                                        } else {
                                                            i = i7;
                                                        }
                                                    } else {
                                                        i = i7;
                                                    }
                                                } else {
                                                    i = i7;
                                                }
                                            } else {
                                                i = i7;
                                            }
                                        } else {
                                            i = i7;
                                        }
                                    } else {
                                        i = i7;
                                    }
                                } else {
                                    i = i6;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i6;
                        }
                    } else {
                        i = 2131364719;
                    }
                } else {
                    i = 2131364718;
                }
                str = str.concat(iViewInflate5.getResources().getResourceName(i));
                throw new NullPointerException(str);
            default:
                // Any kind not listed above lands here. The argument is cast to ThreadState and
                // the boxed result says whether it is a ThreadLoading. A null argument yields
                // false rather than an exception.
                return Boolean.valueOf(((ThreadState) obj) instanceof ThreadLoading);
        }
    }
}
