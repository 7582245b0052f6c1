package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;

/**
 * The agree row of the number report page: its icon is selected and tinted when the user agrees
 * with the shown report.
 */
public final class ReportAgreeBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageFilterView ivAgree;

    public ReportAgreeBinding(@NonNull LinearLayout rootLayout, @NonNull ImageFilterView ivAgree) {
        this.rootLayout = rootLayout;
        this.ivAgree = ivAgree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReportAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static ReportAgreeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivAgree;
            ImageFilterView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }
            return new ReportAgreeBinding((LinearLayout) rootView, ivAgree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
