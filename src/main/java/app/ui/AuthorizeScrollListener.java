/*
 * Once the list stops scrolling, takes the first fully visible item position from the activity's
 * LinearLayoutManager. It then stores that position as the view model's current step.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;

import app.onboarding.PermissionStepsViewModel;

public final class AuthorizeScrollListener extends RecyclerView.OnScrollListener {

    public final AuthorizeActivity activity;


    public AuthorizeScrollListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is the idle scroll state
        if(newState == 0) {
            final LinearLayoutManager manager = (LinearLayoutManager) activity.layoutManager.getValue();
            // Returns -1 (RecyclerView.NO_POSITION) when no item is fully visible, and the range
            // check below rejects it.
            int position = manager.findFirstCompletelyVisibleItemPosition();
            PermissionStepsViewModel vm = activity.getViewModel();
            // Accepts positions from 0 through steps.size() inclusive. For example, with 3 steps,
            // positions 0 to 3 update currentStep.
            if(position >= 0 && position <= vm.steps.size()) {
                vm.currentStep.setValue(position);
            }
        }
    }
}
