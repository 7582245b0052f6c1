/*
 * Serves as a Function1 whose behaviour is fixed by the variant given at construction; the field
 * is final and is the class's only state, so calls on one instance share nothing else. Variants 1
 * and 2 each run one SELECT on the connection they receive, resolve every needed column by name,
 * map each row into a model object and return the list with the largest sort value first, closing
 * the statement on every exit path. The fallback variant inflates a layout, looks up each required
 * child in a fixed order, and either returns a MainLayoutBinding holding them or throws naming the
 * first id not found.
 */
package app.home;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.db.model.CallHistory;
import app.db.model.ContactQueryParams;
import app.db.util.CursorUtil;
import app.ui.binding.DetailListBinding;
import app.ui.binding.MainLayoutBinding;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.ads.view.Native100StyleView;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.views.ripple.RippleView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispatches on a fixed variant chosen at construction, so one class serves as several unrelated
 * callbacks. The argument type depends on the variant: nothing for 0, a SQLiteConnection for 1 and 2, a
 * LayoutInflater otherwise.
 */
public final class ViewBindingFunction implements Function1 {

    /**
     * Selects the branch of invoke: 0, 1 and 2 have their own branches, and every other value,
     * negatives included, falls to the layout inflation branch.
     */
    public final int variant;

    public ViewBindingFunction(int i) {
        this.variant = i;
    }

    /**
     * Casts obj to the type its variant expects without checking it first, so a LayoutInflater
     * passed to variant 1 throws ClassCastException. Variant 0 ignores obj entirely, so null is
     * acceptable there.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // SELECT * returns every column; index 0 of the resulting list holds the row with
                // the largest startTS, and rows with equal values come back in an order SQLite
                // leaves unspecified.
                SQLiteStatement statement = database.prepare("SELECT * FROM call_histories ORDER BY startTS DESC");
                try {
                    // Every index is resolved once, by name, before the loop, so the mapping does
                    // not depend on the table's column order and each row costs only the typed
                    // reads.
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
                    // An empty table leaves this list empty; the branch never returns null.
                    ArrayList callHistories = new ArrayList();
                    // step() moves to the next result row and returns false once the rows run out,
                    // so the first call is also what positions the statement on the first row.
                    while (statement.step()) {
                        // id is the only column here checked for NULL. Checking isNull first keeps
                        // a NULL id as null, because getLong on a NULL value yields 0, which could
                        // not be told apart from a real id of 0.
                        Integer id = statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex));
                        String phoneNumber = statement.getText(phoneNumberIndex);
                        String name = statement.getText(nameIndex);
                        String photoUri = statement.getText(photoUriIndex);
                        // Integer columns are read as long; startTS stays a long while duration,
                        // type and simID are narrowed to int. The two flags use the SQLite
                        // convention that any non-zero value means true, so 0 gives false and both
                        // 1 and 5 give true. The argument order must match the CallHistory
                        // constructor.
                        callHistories.add(new CallHistory(id, phoneNumber, name, photoUri, statement.getLong(startTsIndex), (int) statement.getLong(durationIndex), (int) statement.getLong(typeIndex), (int) statement.getLong(simIdIndex), statement.getText(specificNumberIndex), statement.getText(specificTypeIndex), ((int) statement.getLong(isUnknownNumberIndex)) != 0, ((int) statement.getLong(isContactIndex)) != 0));
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return callHistories;
                } finally {
                    // Closes only the statement, including when a column lookup or a row read
                    // throws; the connection passed in stays open and remains the caller's to
                    // manage.
                    statement.close();
                }
            }
            case 2: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // Follows the same pattern as variant 1, here on the conversations table, with the
                // largest date value first.
                SQLiteStatement statement = database.prepare("SELECT * FROM conversations ORDER BY date DESC");
                try {
                    int threadIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "thread_id");
                    int snippetIndex = CursorUtil.getColumnIndexOrThrow(statement, "snippet");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(statement, "date");
                    int readIndex = CursorUtil.getColumnIndexOrThrow(statement, "read");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
                    int photoUriIndex = CursorUtil.getColumnIndexOrThrow(statement, "photo_uri");
                    int isGroupConversationIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_group_conversation");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "phone_number");
                    int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_scheduled");
                    int usesCustomTitleIndex = CursorUtil.getColumnIndexOrThrow(statement, "uses_custom_title");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(statement, "archived");
                    int starIndex = CursorUtil.getColumnIndexOrThrow(statement, "star");
                    ArrayList conversations = new ArrayList();
                    while (statement.step()) {
                        // thread_id is kept as a full long, unlike date on the next line, which is
                        // narrowed to int.
                        long threadId = statement.getLong(threadIdIndex);
                        String snippet = statement.getText(snippetIndex);
                        int date = (int) statement.getLong(dateIndex);
                        // read and the other flags below map 0 to false and any other value to
                        // true.
                        boolean read = ((int) statement.getLong(readIndex)) != 0;
                        String title = statement.getText(titleIndex);
                        String photoUri = statement.getText(photoUriIndex);
                        boolean isGroupConversation = ((int) statement.getLong(isGroupConversationIndex)) != 0;
                        String phoneNumber = statement.getText(phoneNumberIndex);
                        boolean isScheduled = ((int) statement.getLong(isScheduledIndex)) != 0;
                        boolean usesCustomTitle = ((int) statement.getLong(usesCustomTitleIndex)) != 0;
                        boolean archived = ((int) statement.getLong(archivedIndex)) != 0;
                        // star is three-valued: NULL stays null, 0 becomes Boolean.FALSE, and any
                        // other value, such as 1, becomes Boolean.TRUE. The conversion to Boolean
                        // is done inline in the constructor call below.
                        Integer star = statement.isNull(starIndex) ? null : Integer.valueOf((int) statement.getLong(starIndex));
                        conversations.add(new ContactQueryParams(threadId, snippet, date, read, title, photoUri, isGroupConversation, phoneNumber, isScheduled, usesCustomTitle, archived, star == null ? null : Boolean.valueOf(star.intValue() != 0)));
                    }
                    return conversations;
                } finally {
                    // Released on every exit path, exactly as in variant 1.
                    statement.close();
                }
            }
            default: {
                // Reached by any variant outside 0 to 2.
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int stableFlags = CallActivity.stableFlags;
                // Inflated with no parent and attachToRoot false, so the root comes back detached
                // and takes no layout parameters from a container.
                View root = layoutInflater.inflate(2131559124, null, false);
                // Each lookup records its id first, so a missing view can be named in the exception below.
                int missingId = 2131364104;
                // ViewFinder.find searches the inflated hierarchy for the id. Each non-null result
                // opens the next nested check, so the first null skips every later lookup and
                // falls through to the throw at the end.
                Native100StyleView native100StyleView = (Native100StyleView) ViewFinder.find(2131364104, root);
                if (native100StyleView != null) {
                missingId = 2131364697;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131364697, root);
                if (appCompatImageView != null) {
                missingId = 2131364698;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(2131364698, root);
                if (appCompatImageView2 != null) {
                missingId = 2131364699;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.find(2131364699, root);
                if (appCompatImageView3 != null) {
                missingId = 2131364700;
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.find(2131364700, root);
                if (appCompatImageView4 != null) {
                missingId = 2131364701;
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.find(2131364701, root);
                if (appCompatImageView5 != null) {
                missingId = 2131364702;
                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.find(2131364702, root);
                if (appCompatImageView6 != null) {
                missingId = 2131364703;
                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewFinder.find(2131364703, root);
                if (appCompatImageView7 != null) {
                missingId = 2131364704;
                AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewFinder.find(2131364704, root);
                if (appCompatImageView8 != null) {
                missingId = 2131364705;
                AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewFinder.find(2131364705, root);
                if (appCompatImageView9 != null) {
                // The root is cast only after the first nine children are found. If the layout's
                // root is not a ConstraintLayout, this line throws ClassCastException instead of
                // the missing-view exception.
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                missingId = 2131364707;
                AppCompatImageView appCompatImageView10 = (AppCompatImageView) ViewFinder.find(2131364707, root);
                if (appCompatImageView10 != null) {
                missingId = 2131364708;
                AppCompatImageView appCompatImageView11 = (AppCompatImageView) ViewFinder.find(2131364708, root);
                if (appCompatImageView11 != null) {
                missingId = 2131364710;
                // Looked up only to confirm the view exists. The result is not stored, so a
                // missing view still fails the binding, but the view is not passed to
                // MainLayoutBinding.
                if ((AppCompatTextView) ViewFinder.find(2131364710, root) != null) {
                missingId = 2131364711;
                if ((AppCompatImageView) ViewFinder.find(2131364711, root) != null) {
                missingId = 2131364712;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(2131364712, root);
                if (appCompatTextView2 != null) {
                missingId = 2131364713;
                AppCompatImageView appCompatImageView13 = (AppCompatImageView) ViewFinder.find(2131364713, root);
                if (appCompatImageView13 != null) {
                missingId = 2131364714;
                AppCompatImageView appCompatImageView14 = (AppCompatImageView) ViewFinder.find(2131364714, root);
                if (appCompatImageView14 != null) {
                missingId = 2131364715;
                AppCompatImageView appCompatImageView15 = (AppCompatImageView) ViewFinder.find(2131364715, root);
                if (appCompatImageView15 != null) {
                missingId = 2131364716;
                AppCompatImageView appCompatImageView16 = (AppCompatImageView) ViewFinder.find(2131364716, root);
                if (appCompatImageView16 != null) {
                missingId = 2131364717;
                ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.find(2131364717, root);
                if (imageFilterView != null) {
                missingId = 2131364719;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(2131364719, root);
                if (appCompatTextView3 != null) {
                missingId = 2131364756;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.find(2131364756, root);
                if (constraintLayout2 != null) {
                missingId = 2131364805;
                Group group = (Group) ViewFinder.find(2131364805, root);
                if (group != null) {
                missingId = 2131364806;
                Group group2 = (Group) ViewFinder.find(2131364806, root);
                if (group2 != null) {
                missingId = 2131364909;
                AppCompatImageView appCompatImageView17 = (AppCompatImageView) ViewFinder.find(2131364909, root);
                if (appCompatImageView17 != null) {
                missingId = 2131364914;
                // Kept as a plain View because it goes straight to DetailListBinding.bind, which
                // binds the included layout's own children as a nested binding.
                View detailView = ViewFinder.find(2131364914, root);
                if (detailView != null) {
                DetailListBinding detailListBinding = DetailListBinding.bind(detailView);
                missingId = 2131364915;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.find(2131364915, root);
                if (appCompatEditText != null) {
                missingId = 2131364919;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.find(2131364919, root);
                if (constraintLayout3 != null) {
                missingId = 2131365028;
                Group group3 = (Group) ViewFinder.find(2131365028, root);
                if (group3 != null) {
                missingId = 2131365029;
                Group group4 = (Group) ViewFinder.find(2131365029, root);
                if (group4 != null) {
                missingId = 2131365030;
                Group group5 = (Group) ViewFinder.find(2131365030, root);
                if (group5 != null) {
                missingId = 2131365031;
                Group group6 = (Group) ViewFinder.find(2131365031, root);
                if (group6 != null) {
                missingId = 2131365039;
                // Presence check only, like the other lookups whose result is not kept.
                if ((Guideline) ViewFinder.find(2131365039, root) != null) {
                missingId = 2131365048;
                if ((AppCompatTextView) ViewFinder.find(2131365048, root) != null) {
                missingId = 2131365069;
                if ((AppCompatImageView) ViewFinder.find(2131365069, root) != null) {
                missingId = 2131365074;
                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.find(2131365074, root);
                if (constraintLayout4 != null) {
                missingId = 2131365075;
                ImageFilterView imageFilterView2 = (ImageFilterView) ViewFinder.find(2131365075, root);
                if (imageFilterView2 != null) {
                missingId = 2131365076;
                ImageFilterView imageFilterView3 = (ImageFilterView) ViewFinder.find(2131365076, root);
                if (imageFilterView3 != null) {
                missingId = 2131365077;
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(2131365077, root);
                if (appCompatTextView5 != null) {
                missingId = 2131365078;
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(2131365078, root);
                if (appCompatTextView6 != null) {
                missingId = 2131365079;
                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.find(2131365079, root);
                if (appCompatTextView7 != null) {
                missingId = 2131365080;
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.find(2131365080, root);
                if (appCompatTextView8 != null) {
                missingId = 2131365081;
                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.find(2131365081, root);
                if (appCompatTextView9 != null) {
                missingId = 2131365319;
                AppCompatImageView appCompatImageView19 = (AppCompatImageView) ViewFinder.find(2131365319, root);
                if (appCompatImageView19 != null) {
                missingId = 2131365320;
                AppCompatImageView appCompatImageView20 = (AppCompatImageView) ViewFinder.find(2131365320, root);
                if (appCompatImageView20 != null) {
                missingId = 2131365353;
                AppCompatImageView appCompatImageView21 = (AppCompatImageView) ViewFinder.find(2131365353, root);
                if (appCompatImageView21 != null) {
                missingId = 2131365354;
                AppCompatImageView appCompatImageView22 = (AppCompatImageView) ViewFinder.find(2131365354, root);
                if (appCompatImageView22 != null) {
                missingId = 2131365405;
                // Presence check only; the later numbered image views skip this index when passed
                // to the binding.
                if ((AppCompatImageView) ViewFinder.find(2131365405, root) != null) {
                missingId = 2131365407;
                AppCompatImageView appCompatImageView24 = (AppCompatImageView) ViewFinder.find(2131365407, root);
                if (appCompatImageView24 != null) {
                missingId = 2131365422;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.find(2131365422, root);
                if (lottieAnimationView != null) {
                missingId = 2131365423;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.find(2131365423, root);
                if (lottieAnimationView2 != null) {
                missingId = 2131365451;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.find(2131365451, root);
                if (linearLayoutCompat != null) {
                missingId = 2131365822;
                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewFinder.find(2131365822, root);
                if (appCompatTextView10 != null) {
                missingId = 2131365823;
                if ((AppCompatTextView) ViewFinder.find(2131365823, root) != null) {
                missingId = 2131365824;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.find(2131365824, root);
                if (constraintLayout5 != null) {
                missingId = 2131365825;
                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.find(2131365825, root);
                if (constraintLayout6 != null) {
                missingId = 2131365917;
                // Presence check only; a missing view of this kind still stops the binding here.
                if ((RippleView) ViewFinder.find(2131365917, root) != null) {
                missingId = 2131366339;
                AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewFinder.find(2131366339, root);
                if (appCompatTextView12 != null) {
                missingId = 2131366343;
                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewFinder.find(2131366343, root);
                if (appCompatTextView13 != null) {
                missingId = 2131366398;
                AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewFinder.find(2131366398, root);
                if (appCompatTextView14 != null) {
                missingId = 2131366414;
                AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewFinder.find(2131366414, root);
                if (appCompatTextView15 != null) {
                missingId = 2131366440;
                if ((AppCompatTextView) ViewFinder.find(2131366440, root) != null) {
                missingId = 2131366441;
                AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewFinder.find(2131366441, root);
                if (appCompatTextView17 != null) {
                missingId = 2131366466;
                AppCompatTextView appCompatTextView18 = (AppCompatTextView) ViewFinder.find(2131366466, root);
                if (appCompatTextView18 != null) {
                missingId = 2131366490;
                // The last six ids are fetched as plain View with no cast, so any view class at
                // those ids is accepted.
                View view = ViewFinder.find(2131366490, root);
                if (view != null) {
                missingId = 2131366493;
                View view2 = ViewFinder.find(2131366493, root);
                if (view2 != null) {
                missingId = 2131366494;
                View view3 = ViewFinder.find(2131366494, root);
                if (view3 != null) {
                missingId = 2131366495;
                View view4 = ViewFinder.find(2131366495, root);
                if (view4 != null) {
                missingId = 2131366496;
                View view5 = ViewFinder.find(2131366496, root);
                if (view5 != null) {
                missingId = 2131366497;
                View view6 = ViewFinder.find(2131366497, root);
                if (view6 != null) {
                    // Arguments follow the lookup order, with the root first and the presence-only
                    // views left out. Reordering a lookup or adding a view means updating this
                    // constructor call to match, in the same order.
                    return new MainLayoutBinding(constraintLayout, native100StyleView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, appCompatImageView9, appCompatImageView10, appCompatImageView11, appCompatTextView2, appCompatImageView13, appCompatImageView14, appCompatImageView15, appCompatImageView16, imageFilterView, appCompatTextView3, constraintLayout2, group, group2, appCompatImageView17, detailListBinding, appCompatEditText, constraintLayout3, group3, group4, group5, group6, constraintLayout4, imageFilterView2, imageFilterView3, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatImageView19, appCompatImageView20, appCompatImageView21, appCompatImageView22, appCompatImageView24, lottieAnimationView, lottieAnimationView2, linearLayoutCompat, appCompatTextView10, constraintLayout5, constraintLayout6, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView17, appCompatTextView18, view, view2, view3, view4, view5, view6);
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                }}}}}}}}}}
                // Reached only when some lookup returned null. Each id is stored in missingId
                // before its lookup, so it holds the one that failed: if the third lookup fails,
                // missingId is 2131364698. getResourceName turns the id into package:type/name
                // form for the message, and it throws Resources.NotFoundException itself if the
                // resources do not know the id.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
        }
    }
}
