/*
 * Implements a single Kotlin Function1 whose behaviour is chosen by an integer kind fixed at
 * construction; invoke casts its one argument to whatever that kind expects. Most kinds take a
 * LayoutInflater, inflate a layout, look up each required child view in turn through ViewFinder
 * and wrap the found views in a typed binding object. When a view is missing they throw a
 * NullPointerException that names that view. Kind 3 reads call_histories rows from a SQLite
 * connection into CallHistory objects, kind 4 logs memory analytics from a PerfInfo, and kind 8
 * flips a shared on/off flag. Any Throwable raised in a branch leaves invoke unchanged through
 * sneakyThrow.
 */
package app.ui.actions;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsLogger;
import app.db.model.CallHistory;
import app.db.util.CursorUtil;
import app.helpers.PerfInfo;
import app.logging.KvStore;
import app.state.SwitchState;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CheckInBinding;
import app.ui.binding.FrameCardBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.ItemListBinding;
import app.ui.binding.NativeAdListBinding;
import app.ui.binding.SearchBinding;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.call.activity.ContactChooseActivity;
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity;
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity;
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity;
import com.obvavo.contact.elbelio.function.setting.activity.LanguageActivity;
import com.obvavo.contact.elbelio.views.text.MyEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state besides kind, so one instance can be called any number of times; a kind outside 0
 * to 9 falls through to the default branch, which expects a View.
 */
public final class BindingFactory implements Function1 {

    /**
     * Picks the switch branch in invoke; it is assigned once in the constructor and never changes.
     */
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The try covers the whole switch so that any Throwable, checked or not, passes through
        // sneakyThrow, since Function1.invoke declares no throws clause.
        try {
            switch (this.kind) {
                case 0: {
                    // Inflating with a null root and attachToRoot false returns a detached view
                    // tree whose root is the new layout itself, which the binding then casts to
                    // its expected root type.
                    View view = ((LayoutInflater) obj).inflate(2131559543, null, false);
                    // id always holds the resource id of the lookup being attempted, so when a
                    // lookup returns null the code after the nested ifs reports exactly that view.
                    int id = 2131365941;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365941, view);
                    if (recyclerView != null) {
                        id = 2131366283;
                        AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(2131366283, view);
                        if (textView != null) {
                            // The casts here decide the binding's shape: the layout's top element
                            // must be a LinearLayoutCompat, or a ClassCastException leaves invoke
                            // through the catch.
                            return new ItemListBinding((LinearLayoutCompat) view, recyclerView, textView);
                        }
                    }
                    // This is reached only after some lookup returned null; getResourceName turns
                    // the numeric id into its package:type/name text for the message.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 1: {
                    LayoutInflater inflater = (LayoutInflater) obj;
                    int flags = CheckInActivity.FLAGS;
                    // Checks a long chain of required views in document order and stops at the
                    // first one missing. For example, if the CoordinatorLayout lookup fails, id
                    // still holds its id and the message names it.
                    View view = inflater.inflate(2131559127, null, false);
                    int id = 2131364541;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.find(2131364541, view);
                    if (appBarLayout != null) {
                        id = 2131364753;
                        ConstraintLayout layout1 = (ConstraintLayout) ViewFinder.find(2131364753, view);
                        if (layout1 != null) {
                            id = 2131364770;
                            ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.find(2131364770, view);
                            if (layout2 != null) {
                                id = 2131364787;
                                // Some lookups, such as this one, only test that the view exists
                                // and keep no reference, so the layout must still contain them
                                // even though CheckInBinding never receives them.
                                if ((CollapsingToolbarLayout) ViewFinder.find(2131364787, view) != null) {
                                    id = 2131364808;
                                    if ((CoordinatorLayout) ViewFinder.find(2131364808, view) != null) {
                                        id = 2131365317;
                                        AppCompatImageView image1 = (AppCompatImageView) ViewFinder.find(2131365317, view);
                                        if (image1 != null) {
                                            id = 2131365318;
                                            AppCompatImageView image2 = (AppCompatImageView) ViewFinder.find(2131365318, view);
                                            if (image2 != null) {
                                                id = 2131365356;
                                                if ((AppCompatImageView) ViewFinder.find(2131365356, view) != null) {
                                                    id = 2131365381;
                                                    if ((AppCompatImageView) ViewFinder.find(2131365381, view) != null) {
                                                        id = 2131365487;
                                                        if ((LinearLayoutCompat) ViewFinder.find(2131365487, view) != null) {
                                                            id = 2131365873;
                                                            ConstraintLayout layout3 = (ConstraintLayout) ViewFinder.find(2131365873, view);
                                                            if (layout3 != null) {
                                                                id = 2131366248;
                                                                if ((AppCompatTextView) ViewFinder.find(2131366248, view) != null) {
                                                                    id = 2131366249;
                                                                    AppCompatTextView text1 = (AppCompatTextView) ViewFinder.find(2131366249, view);
                                                                    if (text1 != null) {
                                                                        id = 2131366329;
                                                                        AppCompatTextView text2 = (AppCompatTextView) ViewFinder.find(2131366329, view);
                                                                        if (text2 != null) {
                                                                            id = 2131366372;
                                                                            if ((AppCompatTextView) ViewFinder.find(2131366372, view) != null) {
                                                                                id = 2131366373;
                                                                                AppCompatTextView text3 = (AppCompatTextView) ViewFinder.find(2131366373, view);
                                                                                if (text3 != null) {
                                                                                    id = 2131366381;
                                                                                    AppCompatTextView text4 = (AppCompatTextView) ViewFinder.find(2131366381, view);
                                                                                    if (text4 != null) {
                                                                                        id = 2131366452;
                                                                                        AppCompatTextView text5 = (AppCompatTextView) ViewFinder.find(2131366452, view);
                                                                                        if (text5 != null) {
                                                                                            id = 2131366493;
                                                                                            View spacer = ViewFinder.find(2131366493, view);
                                                                                            if (spacer != null) {
                                                                                                // The root must be a ConstraintLayout; only the
                                                                                                // views kept in locals are handed to CheckInBinding,
                                                                                                // in this fixed argument order.
                                                                                                return new CheckInBinding((ConstraintLayout) view,
                                                                                                        appBarLayout, layout1, layout2, image1, image2,
                                                                                                        layout3, text1, text2, text3, text4,
                                                                                                        text5, spacer);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 2: {
                    // Same inflate-and-require pattern with two views; the root must be a
                    // ConstraintLayout.
                    View view = ((LayoutInflater) obj).inflate(2131559537, null, false);
                    int id = 2131365342;
                    ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.find(2131365342, view);
                    if (imageFilterView != null) {
                        id = 2131365938;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365938, view);
                        if (recyclerView != null) {
                            return new GalleryBinding((ConstraintLayout) view, imageFilterView, recyclerView);
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 3: {
                    // Selects every call_histories row whose type column equals the bound value,
                    // newest startTS first.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM call_histories WHERE type = ? ORDER BY startTS DESC");
                    ArrayList list;
                    try {
                        // Binds the single placeholder, which is parameter index 1, to the value
                        // 6.
                        statement.bindLong(1, 6);
                        // Each column index is resolved once by name before the row loop and
                        // reused for every row, so the query result must expose all of these
                        // columns.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "phoneNumber");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                        int photoUriIndex = CursorUtil.getColumnIndexOrThrow(statement, "photoUri");
                        int startTsIndex = CursorUtil.getColumnIndexOrThrow(statement, "startTS");
                        int durationIndex = CursorUtil.getColumnIndexOrThrow(statement, "duration");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
                        int simIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "simID");
                        int specificNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "specificNumber");
                        int specificTypeIndex = CursorUtil.getColumnIndexOrThrow(statement, "specificType");
                        int isUnknownNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "isUnknownNumber");
                        int isContactIndex = CursorUtil.getColumnIndexOrThrow(statement, "isContact");
                        list = new ArrayList<>();
                        // step moves to the next row and returns false when no rows remain, so an
                        // empty result gives an empty list, not null.
                        while (statement.step()) {
                            // id is the only column checked for NULL and becomes a nullable
                            // Integer; the other numeric columns are read with getLong and
                            // narrowed to int, and the text columns come straight from getText.
                            Integer id = statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex));
                            String phoneNumber = statement.getText(phoneNumberIndex);
                            String name = statement.getText(nameIndex);
                            String photoUri = statement.getText(photoUriIndex);
                            long startTs = statement.getLong(startTsIndex);
                            int duration = (int) statement.getLong(durationIndex);
                            int type = (int) statement.getLong(typeIndex);
                            int simId = (int) statement.getLong(simIdIndex);
                            String specificNumber = statement.getText(specificNumberIndex);
                            String specificType = statement.getText(specificTypeIndex);
                            // The two flags are stored as integers, and any nonzero value maps to
                            // true; for example, 1 gives true and 0 gives false.
                            boolean isUnknownNumber = (int) statement.getLong(isUnknownNumberIndex) != 0;
                            boolean isContact = (int) statement.getLong(isContactIndex) != 0;
                            list.add(new CallHistory(id, phoneNumber, name, photoUri, startTs, duration, type, simId, specificNumber, specificType, isUnknownNumber, isContact));
                        }
                    } finally {
                        // Closing in finally frees the prepared statement even when binding, a
                        // column lookup or a row read throws.
                        statement.close();
                    }
                    return list;
                }
                case 4: {
                    // When totalMemory is below 4000 this logs less_4gb_user, and it also logs
                    // less_4gb_system_mem_usage with the percentage as text when usage is above
                    // 70. For example, totalMemory 3500 with usage 82.5 logs both events, the
                    // second with "82.5"; totalMemory 6000 logs nothing.
                    PerfInfo perfInfo = (PerfInfo) obj;
                    float memoryUsage = perfInfo.systemMemUsagePercent;
                    if (perfInfo.totalMemory < 4000.0F) {
                        AnalyticsLogger.logEvent("less_4gb_user");
                        float usage = perfInfo.systemMemUsagePercent;
                        // The comparison is strict, so usage of exactly 70.0 logs only the first
                        // event.
                        if (usage > 70.0F) {
                            AnalyticsLogger.logEvent("less_4gb_system_mem_usage", String.valueOf(usage));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    LayoutInflater inflater = (LayoutInflater) obj;
                    int flags = SearchActivity.FLAGS;
                    // This is the longest chain after kind 1. The first ConstraintLayout and one
                    // image view are only checked for presence, while the edit text, second image,
                    // ad view, list, text and spacer go into SearchBinding.
                    View view = inflater.inflate(2131559154, null, false);
                    int id = 2131364848;
                    if ((ConstraintLayout) ViewFinder.find(2131364848, view) != null) {
                        id = 2131364965;
                        MyEditText editText = (MyEditText) ViewFinder.find(2131364965, view);
                        if (editText != null) {
                            id = 2131365317;
                            if ((AppCompatImageView) ViewFinder.find(2131365317, view) != null) {
                                id = 2131365369;
                                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.find(2131365369, view);
                                if (imageView != null) {
                                    id = 2131365783;
                                    NativeOrBannerView adView = (NativeOrBannerView) ViewFinder.find(2131365783, view);
                                    if (adView != null) {
                                        id = 2131365949;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365949, view);
                                        if (recyclerView != null) {
                                            id = 2131366374;
                                            AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(2131366374, view);
                                            if (textView != null) {
                                                id = 2131366493;
                                                View spacer = ViewFinder.find(2131366493, view);
                                                if (spacer != null) {
                                                    return new SearchBinding((ConstraintLayout) view, editText, imageView, adView,
                                                            recyclerView, textView, spacer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 6: {
                    LayoutInflater inflater = (LayoutInflater) obj;
                    int flags = LanguageActivity.FLAGS;
                    // The root must be a LinearLayout; the ad view and the list are the only
                    // children required and kept.
                    View view = inflater.inflate(2131559138, null, false);
                    int id = 2131365783;
                    NativeOrBannerView adView = (NativeOrBannerView) ViewFinder.find(2131365783, view);
                    if (adView != null) {
                        id = 2131365937;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365937, view);
                        if (recyclerView != null) {
                            return new NativeAdListBinding((LinearLayout) view, adView, recyclerView);
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 7: {
                    // The root must be a CardView. An image, an inner LinearLayoutCompat, a
                    // ProgressBar and one text view must exist, but only three text views and the
                    // divider are kept.
                    View view = ((LayoutInflater) obj).inflate(2131559550, null, false);
                    int id = 2131364685;
                    AppCompatTextView text1 = (AppCompatTextView) ViewFinder.find(2131364685, view);
                    if (text1 != null) {
                        id = 2131365360;
                        if ((AppCompatImageView) ViewFinder.find(2131365360, view) != null) {
                            id = 2131365490;
                            if ((LinearLayoutCompat) ViewFinder.find(2131365490, view) != null) {
                                id = 2131365506;
                                if ((ProgressBar) ViewFinder.find(2131365506, view) != null) {
                                    id = 2131366324;
                                    if ((AppCompatTextView) ViewFinder.find(2131366324, view) != null) {
                                        id = 2131366351;
                                        AppCompatTextView text2 = (AppCompatTextView) ViewFinder.find(2131366351, view);
                                        if (text2 != null) {
                                            id = 2131366390;
                                            AppCompatTextView text3 = (AppCompatTextView) ViewFinder.find(2131366390, view);
                                            if (text3 != null) {
                                                id = 2131366490;
                                                View divider = ViewFinder.find(2131366490, view);
                                                if (divider != null) {
                                                    return new CardItemBinding2((CardView) view, text1, text2, text3, divider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 8: {
                    // Toggles the stored switch state and publishes the new value
                    View view = (View) obj;
                    SwitchState.INSTANCE.getClass();
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) SwitchState.enabled;
                    Boolean value = (Boolean) liveData.getValue();
                    // A null current value counts as false, so the first toggle from an unset
                    // state stores and posts true; otherwise the stored boolean is inverted.
                    boolean enabled = !(value != null ? value.booleanValue() : false);
                    KvStore.INSTANCE.getClass();
                    // The new value is written to the store before it is posted, so the stored
                    // copy is already updated when observers are notified.
                    KvStore.putBoolean("Ig1Yvl0LWm3EipQb", enabled);
                    // postValue can be called from any thread and hands the value to the main
                    // thread later, so observers receive it on a later main-loop pass rather than
                    // during this call.
                    liveData.postValue(enabled);
                    return Unit.INSTANCE;
                }
                case 9: {
                    LayoutInflater inflater = (LayoutInflater) obj;
                    int flags = ContactChooseActivity.FLAGS;
                    View view = inflater.inflate(2131559128, null, false);
                    int id = 2131365317;
                    if ((AppCompatImageView) ViewFinder.find(2131365317, view) != null) {
                        id = 2131365920;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(2131365920, view);
                        if (frameLayout != null) {
                            id = 2131366124;
                            if ((LinearLayout) ViewFinder.find(2131366124, view) != null) {
                                id = 2131366493;
                                View spacer = ViewFinder.find(2131366493, view);
                                if (spacer != null) {
                                    return new FrameCardBinding((ConstraintLayout) view, frameLayout, spacer);
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                default: {
                    // Every kind not matched above ends here, and it returns Unit without doing
                    // anything else.
                    View view = (View) obj;
                    int flags = MessageSettingActivity.FLAGS;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable object
        // propagates unchanged. The method never returns normally; its RuntimeException return
        // type only lets callers write throw sneakyThrow(t) to end a branch.
        throw (T) thrown;
    }
}
