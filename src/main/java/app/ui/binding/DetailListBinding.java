/*
 * Gives typed access to a detail screen: a ConstraintLayout holding numbered rows, each a
 * LinearLayoutCompat with text views for a label and, for most rows, a value. bind is the entry
 * point. It searches the inflated root for 35 ids in one fixed order, casts each hit to its
 * expected widget class, and on full success hands the root and the found rows and text views to
 * the constructor. The constructor only assigns fields. After that, callers read the fields and
 * getRoot, and nothing in the binding changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.ViewFinder;

public final class DetailListBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    /**
     * The object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Row containers are LinearLayoutCompat, and their labels and values are AppCompatTextView.
     * Field order follows bind's lookup order, with the first row's label listed ahead of the row
     * itself.
     */
    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final AppCompatTextView firstValue;

    /**
     * The second row is held with a label but no value field, and the eleventh and thirteenth rows
     * follow the same pattern.
     */
    @NonNull
    public final LinearLayoutCompat secondRow;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * From the third row through the tenth, each row is held as a row, label and value triple in
     * that order.
     */
    @NonNull
    public final LinearLayoutCompat thirdRow;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final AppCompatTextView thirdValue;

    @NonNull
    public final LinearLayoutCompat fourthRow;

    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final AppCompatTextView fourthValue;

    @NonNull
    public final LinearLayoutCompat fifthRow;

    @NonNull
    public final AppCompatTextView fifthLabel;

    @NonNull
    public final AppCompatTextView fifthValue;

    @NonNull
    public final LinearLayoutCompat sixthRow;

    @NonNull
    public final AppCompatTextView sixthLabel;

    @NonNull
    public final AppCompatTextView sixthValue;

    @NonNull
    public final LinearLayoutCompat seventhRow;

    @NonNull
    public final AppCompatTextView seventhLabel;

    @NonNull
    public final AppCompatTextView seventhValue;

    @NonNull
    public final LinearLayoutCompat eighthRow;

    @NonNull
    public final AppCompatTextView eighthLabel;

    @NonNull
    public final AppCompatTextView eighthValue;

    @NonNull
    public final LinearLayoutCompat ninthRow;

    @NonNull
    public final AppCompatTextView ninthLabel;

    @NonNull
    public final AppCompatTextView ninthValue;

    @NonNull
    public final LinearLayoutCompat tenthRow;

    @NonNull
    public final AppCompatTextView tenthLabel;

    @NonNull
    public final AppCompatTextView tenthValue;

    @NonNull
    public final LinearLayoutCompat eleventhRow;

    @NonNull
    public final AppCompatTextView eleventhLabel;

    @NonNull
    public final LinearLayoutCompat twelfthRow;

    @NonNull
    public final LinearLayoutCompat thirteenthRow;

    @NonNull
    public final AppCompatTextView thirteenthLabel;

    public DetailListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstLabel,
            @NonNull LinearLayoutCompat firstRow,
            @NonNull AppCompatTextView firstValue,
            @NonNull LinearLayoutCompat secondRow,
            @NonNull AppCompatTextView secondLabel,
            @NonNull LinearLayoutCompat thirdRow,
            @NonNull AppCompatTextView thirdLabel,
            @NonNull AppCompatTextView thirdValue,
            @NonNull LinearLayoutCompat fourthRow,
            @NonNull AppCompatTextView fourthLabel,
            @NonNull AppCompatTextView fourthValue,
            @NonNull LinearLayoutCompat fifthRow,
            @NonNull AppCompatTextView fifthLabel,
            @NonNull AppCompatTextView fifthValue,
            @NonNull LinearLayoutCompat sixthRow,
            @NonNull AppCompatTextView sixthLabel,
            @NonNull AppCompatTextView sixthValue,
            @NonNull LinearLayoutCompat seventhRow,
            @NonNull AppCompatTextView seventhLabel,
            @NonNull AppCompatTextView seventhValue,
            @NonNull LinearLayoutCompat eighthRow,
            @NonNull AppCompatTextView eighthLabel,
            @NonNull AppCompatTextView eighthValue,
            @NonNull LinearLayoutCompat ninthRow,
            @NonNull AppCompatTextView ninthLabel,
            @NonNull AppCompatTextView ninthValue,
            @NonNull LinearLayoutCompat tenthRow,
            @NonNull AppCompatTextView tenthLabel,
            @NonNull AppCompatTextView tenthValue,
            @NonNull LinearLayoutCompat eleventhRow,
            @NonNull AppCompatTextView eleventhLabel,
            @NonNull LinearLayoutCompat twelfthRow,
            @NonNull LinearLayoutCompat thirteenthRow,
            @NonNull AppCompatTextView thirteenthLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
        this.thirdRow = thirdRow;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
        this.fourthRow = fourthRow;
        this.fourthLabel = fourthLabel;
        this.fourthValue = fourthValue;
        this.fifthRow = fifthRow;
        this.fifthLabel = fifthLabel;
        this.fifthValue = fifthValue;
        this.sixthRow = sixthRow;
        this.sixthLabel = sixthLabel;
        this.sixthValue = sixthValue;
        this.seventhRow = seventhRow;
        this.seventhLabel = seventhLabel;
        this.seventhValue = seventhValue;
        this.eighthRow = eighthRow;
        this.eighthLabel = eighthLabel;
        this.eighthValue = eighthValue;
        this.ninthRow = ninthRow;
        this.ninthLabel = ninthLabel;
        this.ninthValue = ninthValue;
        this.tenthRow = tenthRow;
        this.tenthLabel = tenthLabel;
        this.tenthValue = tenthValue;
        this.eleventhRow = eleventhRow;
        this.eleventhLabel = eleventhLabel;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.thirteenthLabel = thirteenthLabel;
    }

    /**
     * Returns the stored ConstraintLayout root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Resolves every view in a fixed sequence and returns only if all of them are found. The first
     * null result from ViewFinder.find leaves the nesting and falls through to the throw with id naming that
     * view.
     */
    @NonNull
    public static DetailListBinding bind(@NonNull View rootView) {
        // Left without a value here, which Java's definite-assignment rule allows: the next
        // statement sets it, and every path to the throw passes that assignment.
        int id;
        id = R.id.firstLabel;
        // The cast runs before the null check. A null result casts without error and is caught
        // below, while a view of another class throws ClassCastException on this line.
        AppCompatTextView firstLabel = (AppCompatTextView) ViewFinder.find(R.id.firstLabel, rootView);
        // Each nesting level guards one lookup. A null result drops out through all the enclosing
        // blocks at once and reaches the throw after the closing braces.
        if (firstLabel != null) {
            id = R.id.firstRow;
            LinearLayoutCompat firstRow = (LinearLayoutCompat) ViewFinder.find(R.id.firstRow, rootView);
            if (firstRow != null) {
                id = R.id.firstValue;
                AppCompatTextView firstValue = (AppCompatTextView) ViewFinder.find(R.id.firstValue, rootView);
                if (firstValue != null) {
                    id = R.id.secondRow;
                    // Worked case: if secondRow is absent, id already holds R.id.secondRow, the
                    // three views found before it are dropped, and the exception message names
                    // secondRow.
                    LinearLayoutCompat secondRow = (LinearLayoutCompat) ViewFinder.find(R.id.secondRow, rootView);
                    if (secondRow != null) {
                        id = R.id.secondLabel;
                        AppCompatTextView secondLabel = (AppCompatTextView) ViewFinder.find(R.id.secondLabel, rootView);
                        if (secondLabel != null) {
                            id = R.id.thirdRow;
                            // From here on, rows three through ten are checked in the same triple
                            // pattern: row, then label, then value.
                            LinearLayoutCompat thirdRow = (LinearLayoutCompat) ViewFinder.find(R.id.thirdRow, rootView);
                            if (thirdRow != null) {
                                id = R.id.thirdLabel;
                                AppCompatTextView thirdLabel = (AppCompatTextView) ViewFinder.find(R.id.thirdLabel, rootView);
                                if (thirdLabel != null) {
                                    id = R.id.thirdValue;
                                    AppCompatTextView thirdValue = (AppCompatTextView) ViewFinder.find(R.id.thirdValue, rootView);
                                    if (thirdValue != null) {
                                        id = R.id.fourthRow;
                                        LinearLayoutCompat fourthRow = (LinearLayoutCompat) ViewFinder.find(R.id.fourthRow, rootView);
                                        if (fourthRow != null) {
                                            id = R.id.fourthLabel;
                                            AppCompatTextView fourthLabel = (AppCompatTextView) ViewFinder.find(R.id.fourthLabel, rootView);
                                            if (fourthLabel != null) {
                                                id = R.id.fourthValue;
                                                AppCompatTextView fourthValue = (AppCompatTextView) ViewFinder.find(R.id.fourthValue, rootView);
                                                if (fourthValue != null) {
                                                    id = R.id.fifthRow;
                                                    // Because lookups are sequential, only the first
                                                    // absent view is reported. If both fifthRow and
                                                    // ninthValue were missing, the message would name
                                                    // fifthRow alone, since nothing after it is
                                                    // searched.
                                                    LinearLayoutCompat fifthRow = (LinearLayoutCompat) ViewFinder.find(R.id.fifthRow, rootView);
                                                    if (fifthRow != null) {
                                                        id = R.id.fifthLabel;
                                                        AppCompatTextView fifthLabel = (AppCompatTextView) ViewFinder.find(R.id.fifthLabel, rootView);
                                                        if (fifthLabel != null) {
                                                            id = R.id.fifthValue;
                                                            AppCompatTextView fifthValue = (AppCompatTextView) ViewFinder.find(R.id.fifthValue, rootView);
                                                            if (fifthValue != null) {
                                                                id = R.id.sixthRow;
                                                                LinearLayoutCompat sixthRow = (LinearLayoutCompat) ViewFinder.find(R.id.sixthRow, rootView);
                                                                if (sixthRow != null) {
                                                                    id = R.id.sixthLabel;
                                                                    AppCompatTextView sixthLabel = (AppCompatTextView) ViewFinder.find(R.id.sixthLabel, rootView);
                                                                    if (sixthLabel != null) {
                                                                        id = R.id.sixthValue;
                                                                        AppCompatTextView sixthValue = (AppCompatTextView) ViewFinder.find(R.id.sixthValue, rootView);
                                                                        if (sixthValue != null) {
                                                                            id = R.id.seventhRow;
                                                                            // Worked case: if seventhRow is missing, the 17
                                                                            // earlier lookups have succeeded and id holds
                                                                            // R.id.seventhRow when control falls through to the
                                                                            // throw.
                                                                            LinearLayoutCompat seventhRow = (LinearLayoutCompat) ViewFinder.find(R.id.seventhRow, rootView);
                                                                            if (seventhRow != null) {
                                                                                id = R.id.seventhLabel;
                                                                                AppCompatTextView seventhLabel = (AppCompatTextView) ViewFinder.find(R.id.seventhLabel, rootView);
                                                                                if (seventhLabel != null) {
                                                                                    id = R.id.seventhValue;
                                                                                    AppCompatTextView seventhValue = (AppCompatTextView) ViewFinder.find(R.id.seventhValue, rootView);
                                                                                    if (seventhValue != null) {
                                                                                        id = R.id.eighthRow;
                                                                                        LinearLayoutCompat eighthRow = (LinearLayoutCompat) ViewFinder.find(R.id.eighthRow, rootView);
                                                                                        if (eighthRow != null) {
                                                                                            id = R.id.eighthLabel;
                                                                                            // Worked case: a missing eighthLabel is the 22nd
                                                                                            // lookup, so 21 views were found and then discarded
                                                                                            // before the exception names eighthLabel.
                                                                                            AppCompatTextView eighthLabel = (AppCompatTextView) ViewFinder.find(R.id.eighthLabel, rootView);
                                                                                            if (eighthLabel != null) {
                                                                                                id = R.id.eighthValue;
                                                                                                AppCompatTextView eighthValue = (AppCompatTextView) ViewFinder.find(R.id.eighthValue, rootView);
                                                                                                if (eighthValue != null) {
                                                                                                    id = R.id.ninthRow;
                                                                                                    LinearLayoutCompat ninthRow = (LinearLayoutCompat) ViewFinder.find(R.id.ninthRow, rootView);
                                                                                                    if (ninthRow != null) {
                                                                                                        id = R.id.ninthLabel;
                                                                                                        AppCompatTextView ninthLabel = (AppCompatTextView) ViewFinder.find(R.id.ninthLabel, rootView);
                                                                                                        if (ninthLabel != null) {
                                                                                                            id = R.id.ninthValue;
                                                                                                            AppCompatTextView ninthValue = (AppCompatTextView) ViewFinder.find(R.id.ninthValue, rootView);
                                                                                                            if (ninthValue != null) {
                                                                                                                id = R.id.tenthRow;
                                                                                                                LinearLayoutCompat tenthRow = (LinearLayoutCompat) ViewFinder.find(R.id.tenthRow, rootView);
                                                                                                                if (tenthRow != null) {
                                                                                                                    id = R.id.tenthLabel;
                                                                                                                    AppCompatTextView tenthLabel = (AppCompatTextView) ViewFinder.find(R.id.tenthLabel, rootView);
                                                                                                                    if (tenthLabel != null) {
                                                                                                                        id = R.id.tenthValue;
                                                                                                                        AppCompatTextView tenthValue = (AppCompatTextView) ViewFinder.find(R.id.tenthValue, rootView);
                                                                                                                        if (tenthValue != null) {
                                                                                                                            id = R.id.eleventhRow;
                                                                                                                            // The eleventh row is checked only as a row and a
                                                                                                                            // label before the twelfth row's lookups begin.
                                                                                                                            LinearLayoutCompat eleventhRow = (LinearLayoutCompat) ViewFinder.find(R.id.eleventhRow, rootView);
                                                                                                                            if (eleventhRow != null) {
                                                                                                                                id = R.id.eleventhLabel;
                                                                                                                                AppCompatTextView eleventhLabel = (AppCompatTextView) ViewFinder.find(R.id.eleventhLabel, rootView);
                                                                                                                                if (eleventhLabel != null) {
                                                                                                                                    id = R.id.twelfthRow;
                                                                                                                                    LinearLayoutCompat twelfthRow = (LinearLayoutCompat) ViewFinder.find(R.id.twelfthRow, rootView);
                                                                                                                                    if (twelfthRow != null) {
                                                                                                                                        // The root is cast here, after 32 successful
                                                                                                                                        // lookups, not at the start. A root that is not a
                                                                                                                                        // ConstraintLayout therefore throws
                                                                                                                                        // ClassCastException only when every earlier view is
                                                                                                                                        // present.
                                                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                                                        id = R.id.twelfthValue;
                                                                                                                                        // This lookup must succeed like all the others for
                                                                                                                                        // bind to return.
                                                                                                                                        AppCompatTextView twelfthValue = (AppCompatTextView) ViewFinder.find(R.id.twelfthValue, rootView);
                                                                                                                                        if (twelfthValue != null) {
                                                                                                                                            id = R.id.thirteenthRow;
                                                                                                                                            LinearLayoutCompat thirteenthRow = (LinearLayoutCompat) ViewFinder.find(R.id.thirteenthRow, rootView);
                                                                                                                                            if (thirteenthRow != null) {
                                                                                                                                                id = R.id.thirteenthLabel;
                                                                                                                                                // This is the last of the 35 lookups, and only its
                                                                                                                                                // success leads to construction.
                                                                                                                                                AppCompatTextView thirteenthLabel = (AppCompatTextView) ViewFinder.find(R.id.thirteenthLabel, rootView);
                                                                                                                                                if (thirteenthLabel != null) {
                                                                                                                                                    // The root argument is the cast rootLayout, not a
                                                                                                                                                    // found child. Every other argument is a local that
                                                                                                                                                    // has already passed its null check.
                                                                                                                                                    return new DetailListBinding(rootLayout, firstLabel, firstRow, firstValue, secondRow, secondLabel, thirdRow, thirdLabel, thirdValue, fourthRow, fourthLabel, fourthValue, fifthRow, fifthLabel, fifthValue, sixthRow, sixthLabel, sixthValue, seventhRow, seventhLabel, seventhValue, eighthRow, eighthLabel, eighthValue, ninthRow, ninthLabel, ninthValue, tenthRow, tenthLabel, tenthValue, eleventhRow, eleventhLabel, twelfthRow, thirteenthRow, thirteenthLabel);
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
        // getResourceName maps the numeric id to a package:type/entry string. For an id that is
        // not a known resource it throws Resources.NotFoundException, which would surface in place
        // of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name. For a missing thirdValue it
        // reads "Missing required view with ID: " followed by the package, ":id/" and thirdValue.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
