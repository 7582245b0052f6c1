/*
 * Builds the recycler_list_2 layout and returns typed references to its header row, RecyclerView,
 * and title and subtitle texts. Unlike the ViewBindings-based classes, inflate does the lookups
 * itself through ViewFinder.find inside nested null checks. It throws a NullPointerException
 * naming the first ID that yields null, and getRoot returns the LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class RecyclerListBinding2 implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final LinearLayoutCompat headerRow;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;

    public RecyclerListBinding2(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull LinearLayoutCompat headerRow,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.headerRow = headerRow;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, and the caller must
        // attach it.
        View root = inflater.inflate(R.layout.recycler_list_2, null, false);
        // Id of the child view being looked up, reported if it is missing
        int missingId = R.id.row_header;
        LinearLayoutCompat headerRow = (LinearLayoutCompat) ViewFinder.find(R.id.row_header, root);
        // Each level sets missingId before its lookup, so when any check fails the throw below
        // reports that ID; for example, a null lbl_title leaves missingId at R.id.lbl_title.
        if (headerRow != null) {
            missingId = R.id.lst_target;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.lst_target, root);
            if (recyclerView != null) {
                missingId = R.id.lbl_title;
                AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(R.id.lbl_title, root);
                if (titleText != null) {
                    missingId = R.id.lbl_subtitle;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.find(R.id.lbl_subtitle, root);
                    if (subtitleText != null) {
                        // Reached only when all four lookups succeed; the root is cast to
                        // LinearLayoutCompat without a check.
                        return new RecyclerListBinding2(
                                (LinearLayoutCompat) root,
                                headerRow,
                                recyclerView,
                                titleText,
                                subtitleText);
                    }
                }
            }
        }
        // Reached from any failed level; getResourceName expands the ID into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
