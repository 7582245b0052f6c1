/*
 * Inflates a view binding for one of three layouts, chosen by layoutId, from the inflater, parent
 * and attach flag passed in that order. Case 0 wraps a single HorizontalRecyclerView in a
 * HorizontalListBinding. Case 1 builds a ContactListBinding from four required children. Any other
 * value delegates to ProfileItemBinding.inflate. A required child that cannot be found raises
 * NullPointerException naming its resource, so a layout edit that drops one fails at inflation.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import functions.TriFunction;
import app.ui.binding.ContactListBinding;
import app.ui.binding.HorizontalListBinding;
import app.ui.binding.ProfileItemBinding;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.views.recyclerview.HorizontalRecyclerView;

import np.NPFog;

public final class ViewBinderFactory implements TriFunction {
    /**
     * This value picks the switch case and is never passed to inflate itself. HomeAdapter passes
     * 0.
     */
    public final int layoutId;

    public ViewBinderFactory(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        Object binding;
        String missingId;
        switch (layoutId) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) layoutInflater;
                ViewGroup root = (ViewGroup) viewGroup;
                boolean attach = (Boolean) attachToParent;
                // Inflating with attachToParent false and adding the view by hand makes the
                // binding's root always the inflated view, never the parent.
                View view = inflater.inflate(NPFog.d(2145598703), root, false);
                if (attach) root.addView(view);
                // This child is required. If it is absent, the error message names its resource
                // instead of the code failing later with an anonymous null.
                HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) ViewFinder.find(2131365932, view);
                if (recyclerView == null) {
                    missingId = view.getResources().getResourceName(2131365932);
                    throw new NullPointerException("Missing required view with ID: " + missingId);
                }
                binding = new HorizontalListBinding((FrameLayout) view, recyclerView);
                break;
            case 1:
                LayoutInflater inflater1 = (LayoutInflater) layoutInflater;
                ViewGroup root1 = (ViewGroup) viewGroup;
                boolean attach1 = (Boolean) attachToParent;
                View view1 = inflater1.inflate(NPFog.d(2145598611), root1, false);
                if (attach1) root1.addView(view1);
                // id1 always holds the id of the lookup in progress. When one fails, the message
                // names the first missing child in the order avatar, header, list, tag_item.
                int id1 = R.id.avatar;
                AppCompatImageView avatar = (AppCompatImageView) ViewFinder.find(id1, view1);
                if (avatar != null) {
                    id1 = R.id.header;
                    LinearLayoutCompat header = (LinearLayoutCompat) ViewFinder.find(id1, view1);
                    if (header != null) {
                        id1 = 2131365929;
                        RecyclerView listView = (RecyclerView) ViewFinder.find(id1, view1);
                        if (listView != null) {
                            id1 = R.id.tag_item;
                            AppCompatTextView tagItem = (AppCompatTextView) ViewFinder.find(id1, view1);
                            if (tagItem != null) {
                                binding = new ContactListBinding((LinearLayoutCompat) view1, avatar, header, listView, tagItem);
                                // The break only runs when all four children were found, which is
                                // how it skips the throw below.
                                break;
                            }
                        }
                    }
                }
                missingId = view1.getResources().getResourceName(id1);
                throw new NullPointerException("Missing required view with ID: " + missingId);
            default:
                LayoutInflater inflater2 = (LayoutInflater) layoutInflater;
                ViewGroup root2 = (ViewGroup) viewGroup;
                boolean attach2 = (Boolean) attachToParent;
                // Any layoutId other than 0 or 1, including negative values, passes the same three
                // arguments to ProfileItemBinding.inflate.
                binding = ProfileItemBinding.inflate(inflater2, root2, attach2);
                break;
        }
        return binding;
    }
}
