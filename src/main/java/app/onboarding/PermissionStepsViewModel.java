/*
 * Holds the fixed sequence of permission guide steps, each a Pair of a drawable resource ID and a
 * string resource ID, plus the index of the step on screen. There are five steps, in the order
 * they are added, and currentStep starts at 0, so valid values run from 0 to 4.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;

import viewmodel.BaseViewModel;

import com.obvavo.contact.elbelio.R;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PermissionStepsViewModel extends BaseViewModel {
    @NotNull
    public final ArrayList steps;
    @NotNull
    public final MutableLiveData<Integer> currentStep;

    public PermissionStepsViewModel() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair(Integer.valueOf(R.drawable.perm_flow_a_c), Integer.valueOf(R.string.join_phone_default)));
        arrayList.add(new Pair(Integer.valueOf(R.drawable.perm_flow_a_s), Integer.valueOf(R.string.kh_media_button_env_name)));
        arrayList.add(new Pair(Integer.valueOf(R.drawable.perm_flow_b_c), Integer.valueOf(R.string.crowdfunding_parent_base_testcase1_name)));
        arrayList.add(new Pair(Integer.valueOf(R.drawable.perm_flow_b_n), Integer.valueOf(R.string.join_phone_recommend)));
        arrayList.add(new Pair(Integer.valueOf(R.drawable.perm_flow_b_s), Integer.valueOf(R.string.show_all_contact_des)));
        this.steps = arrayList;
        // Created with an initial value, so observers receive step 0 right away, before anything
        // is posted.
        this.currentStep = new MutableLiveData<>(Integer.valueOf(0));
    }
}
