/*
 * Supplies four one-argument factories chosen by kind. Two inflate a layout and build a typed view
 * binding, one takes a view and returns Unit, and the default runs a count query on a SQLite
 * connection. The inflating branches look up each required child by id in a fixed order, keeping
 * the id being checked in a local. When a lookup returns null, control leaves the nested checks
 * and throws with that id's resource name. Some children are only checked for presence and are not
 * kept in the binding.
 */
package app.binding;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ButtonRowBinding;
import app.ui.binding.ContactDetailBinding;
import app.ui.binding.TabPagerBinding;

import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewBindingFactory implements Function1 {
    /**
     * 0 and 2 inflate bindings, 1 returns Unit, and any other value runs the database count.
     */
    public final int kind;

    public ViewBindingFactory(int i) {
        this.kind = i;
    }

    /**
     * The argument must be a LayoutInflater for kinds 0 and 2, a View for 1 and a SQLiteConnection
     * otherwise; a wrong type throws ClassCastException at the first cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // invoke variant 0
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int defaultValue = NumberReportDetailActivity.NONE;
                // Inflated with no parent and attachToRoot false, so the caller attaches the root;
                // the root is later cast to LinearLayoutCompat for the binding.
                View viewInflate = layoutInflater.inflate(2131559147, null, false);
                // id always holds the last id looked up, so the exception after the nested checks
                // names the first missing child. For example, if the second lookup fails, id still
                // holds the second id when the throw runs.
                int id = 2131364683;
                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                if (appCompatTextView != null) {
                    id = 2131364769;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                    if (constraintLayout != null) {
                        id = 2131364789;
                        View viewA = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                        if (viewA != null) {
                            // The included row is passed to ButtonRowBinding.bind, and the
                            // returned binding is not kept.
                            ButtonRowBinding.bind(viewA);
                            id = 2131365312;
                            ImageFilterView imageFilterView = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                            if (imageFilterView != null) {
                                id = 2131365466;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                if (linearLayoutCompat != null) {
                                    id = 2131365486;
                                    // Like several later lookups, this one only confirms that the
                                    // child exists; the child is not passed to
                                    // ContactDetailBinding.
                                    if ((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id) != null) {
                                        id = 2131365492;
                                        if ((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id) != null) {
                                            id = 2131365942;
                                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                            if (recyclerView != null) {
                                                id = 2131366246;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                if (appCompatTextView2 != null) {
                                                    id = 2131366247;
                                                    if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id) != null) {
                                                        id = 2131366252;
                                                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id) != null) {
                                                            id = 2131366285;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                            if (appCompatTextView3 != null) {
                                                                id = 2131366289;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                if (appCompatTextView4 != null) {
                                                                    id = 2131366305;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                    if (appCompatTextView5 != null) {
                                                                        id = 2131366371;
                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                        if (appCompatTextView6 != null) {
                                                                            id = 2131366379;
                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                            if (appCompatTextView7 != null) {
                                                                                id = 2131366386;
                                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                                if (appCompatTextView8 != null) {
                                                                                    id = 2131366417;
                                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                                    if (appCompatTextView9 != null) {
                                                                                        id = 2131366418;
                                                                                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id) != null) {
                                                                                            id = 2131366421;
                                                                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id);
                                                                                            if (appCompatTextView10 != null) {
                                                                                                id = 2131366422;
                                                                                                if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, id) != null) {
                                                                                                    // The constructor takes the root first, then the
                                                                                                    // kept children in the order they were looked up,
                                                                                                    // leaving out the presence-only ones; changing the
                                                                                                    // layout's children means updating both this list
                                                                                                    // and the nested checks.
                                                                                                    return new ContactDetailBinding((LinearLayoutCompat) viewInflate, appCompatTextView, constraintLayout, imageFilterView, linearLayoutCompat, recyclerView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10);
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
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the id into
                // its resource name for the message, and it throws Resources.NotFoundException
                // itself if the id is unknown.
                String resourceName = viewInflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Takes a View and returns Unit with no other effect.
            case 1:
                // invoke variant 1
                View view = (View) obj;
                int i = PhoneSettingActivity.DEFAULT_VALUE;
                return Unit.INSTANCE;
            case 2:
                // invoke variant 2
                LayoutInflater layoutInflater2 = (LayoutInflater) obj;
                int defaultValue2 = RingtonesActivity.DEFAULT_VALUE;
                // Same pattern as kind 0 with a smaller layout: a tab layout, a pager and an
                // included row are all required, and the root is cast to ConstraintLayout.
                View viewInflate2 = layoutInflater2.inflate(2131559153, null, false);
                int id2 = 2131365915;
                MyTabLayout2 myTabLayout2 = (MyTabLayout2) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, id2);
                if (myTabLayout2 != null) {
                    id2 = 2131365916;
                    ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, id2);
                    if (viewPager2 != null) {
                        id2 = 2131366124;
                        View viewA2 = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, id2);
                        if (viewA2 != null) {
                            // As in kind 0, the included row goes through ButtonRowBinding.bind,
                            // and only the tab layout and pager are kept in the result.
                            ButtonRowBinding.bind(viewA2);
                            return new TabPagerBinding((ConstraintLayout) viewInflate2, myTabLayout2, viewPager2);
                        }
                    }
                }
                // id2 names the first missing child, in the same way as in kind 0.
                String resourceName2 = viewInflate2.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                // invoke variant 3
                SQLiteStatement stmt = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM blocknumentity WHERE fromType = 1 and blockStatus=1");
                try {
                    Integer count;
                    // No result row, or NULL in the first column, gives null rather than 0;
                    // otherwise the long count is narrowed to int.
                    if (!stmt.step() || stmt.isNull(0)) {
                        count = null;
                    } else {
                        count = Integer.valueOf((int) stmt.getLong(0));
                    }
                    return count;
                } finally {
                    // close runs in finally, so the statement is released both on return and when
                    // step or a getter throws.
                    stmt.close();
                }
        }
    }
}
