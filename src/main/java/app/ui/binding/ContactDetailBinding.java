package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.RootViewHolder;
import com.obvavo.contact.elbelio.R;

/**
 * Views of the number report detail page: the report button, header, back image, info rows, the
 * report list and the country, location and carrier texts with their neighbours.
 */
public final class ContactDetailBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView btnReport;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageFilterView ivBack;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final RecyclerView rvReport;

    @NonNull
    public final AppCompatTextView tvCarrier;

    @NonNull
    public final AppCompatTextView tvCountry;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView tvLocation;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textEight;

    @NonNull
    public final AppCompatTextView textNine;

    /** Spam-type row, shown when the number has spam info, and its text. */
    @NonNull
    public final LinearLayoutCompat layoutSpamInfo;

    @NonNull
    public final AppCompatTextView tvSpamType;

    /** Title over the report list; the list itself is rvReport. */
    @NonNull
    public final AppCompatTextView tvReportListTitle;

    @NonNull
    public final RecyclerView rvReportList;

    /** The user's own report: its row (hidden until there is one), divider, date, type and count. */
    @NonNull
    public final LinearLayoutCompat layoutMyReport;

    @NonNull
    public final View dividerMyReport;

    @NonNull
    public final AppCompatTextView tvReportDate;

    @NonNull
    public final AppCompatTextView tvReportType;

    @NonNull
    public final AppCompatTextView tvReportCount;

    /** The views in the order of their ids, as the page's factory looks them up. */
    public ContactDetailBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView btnReport,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageFilterView ivBack,
            @NonNull LinearLayoutCompat infoLayout, @NonNull RecyclerView rvReport,
            @NonNull AppCompatTextView tvCarrier, @NonNull AppCompatTextView tvCountry,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
            @NonNull AppCompatTextView textNine) {
        this.rootLayout = rootLayout;
        this.btnReport = btnReport;
        this.headerLayout = headerLayout;
        this.ivBack = ivBack;
        this.infoLayout = infoLayout;
        this.rvReport = rvReport;
        this.tvCarrier = tvCarrier;
        this.tvCountry = tvCountry;
        this.textThree = textThree;
        this.textFour = textFour;
        this.tvLocation = tvLocation;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.layoutSpamInfo = rootLayout.findViewById(R.id.layoutSpamInfo);
        this.tvSpamType = rootLayout.findViewById(R.id.tvSpamType);
        this.tvReportListTitle = rootLayout.findViewById(R.id.tvReportListTitle);
        this.rvReportList = rvReport;
        this.layoutMyReport = rootLayout.findViewById(R.id.layoutMyReport);
        this.dividerMyReport = rootLayout.findViewById(R.id.dividerMyReport);
        this.tvReportDate = rootLayout.findViewById(R.id.tvReportDate);
        this.tvReportType = rootLayout.findViewById(R.id.tvReportType);
        this.tvReportCount = rootLayout.findViewById(R.id.tvReportCount);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the page. If a required child is absent, it throws a NullPointerException naming
     * the first missing ID.
     */
    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(2131559147, null, false);
        int[] ids = {2131364683, 2131364769, 2131365312, 2131365466, 2131365942, 2131366246, 2131366285,
                2131366289, 2131366305, 2131366371, 2131366379, 2131366386, 2131366417, 2131366421};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ContactDetailBinding((LinearLayoutCompat) root, (AppCompatTextView) views[0],
                (ConstraintLayout) views[1], (ImageFilterView) views[2], (LinearLayoutCompat) views[3],
                (RecyclerView) views[4], (AppCompatTextView) views[5], (AppCompatTextView) views[6],
                (AppCompatTextView) views[7], (AppCompatTextView) views[8], (AppCompatTextView) views[9],
                (AppCompatTextView) views[10], (AppCompatTextView) views[11], (AppCompatTextView) views[12],
                (AppCompatTextView) views[13]);
    }
}
