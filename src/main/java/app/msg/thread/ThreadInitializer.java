/*
 * Acts on a boolean result for a ThreadActivity: false closes the activity, and true sets up the
 * header's click and text listeners, fills the input from the intent and starts background
 * loading. Two IO coroutines are launched on the activity's lifecycle scope, ConversationSetup and
 * CachedMessagesLoader, and the latter is given a ThreadOpenedAction to run. Both are cancelled
 * along with the lifecycle. Between the two launches, the view model receives a copy of the
 * activity's numbers as its participants.
 */
package app.msg.thread;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import app.helpers2.ConfigurableClickListener;
import app.helpers2.ParamKeys;
import app.helpers2.ThreadClickListener;
import app.ui.binding.DetailBinding;
import app.ui.binding.HomeFragmentBinding;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import elbelio.thread.vm.ThreadViewModel;

public final class ThreadInitializer implements Function2 {
    public final ThreadActivity this$0;

    public ThreadInitializer(ThreadActivity threadActivity) {
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((Boolean) obj2).booleanValue();
        ThreadActivity threadActivity = this.this$0;
        if (booleanValue) {
            HomeFragmentBinding homeBinding = threadActivity.getBinding();
            DetailBinding binding = threadActivity.getBinding().headerBinding;
            View descriptionText = binding.descriptionText;
            descriptionText.setOnClickListener(new ConfigurableClickListener(threadActivity, 1));
            // This must come after setOnClickListener, because that call makes a view clickable.
            // Swapping the two lines would leave the description tappable.
            descriptionText.setClickable(false);
            ThreadInputCounter callerActionFunction = new ThreadInputCounter(threadActivity, binding);
            TextView inputEdit = binding.inputEdit;
            // The watcher is attached before setText, so the initial text from the intent also
            // passes through ThreadInputCounter.
            inputEdit.addTextChangedListener(new ParamKeys(callerActionFunction));
            // A missing thread_text extra gives null, which leaves the field empty.
            inputEdit.setText(threadActivity.getIntent().getStringExtra("thread_text"));
            binding.imageView.setOnClickListener(new ThreadInputToggleListener(binding, threadActivity));
            LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(threadActivity.getLifecycle());
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConversationSetup(threadActivity, null));
            ThreadViewModel viewModel = threadActivity.getViewModel();
            ArrayList numbers = threadActivity.getNumbers();
            // A new list is passed, so later changes to the activity's numbers list do not alter
            // the view model's participants.
            viewModel.setParticipants(new ArrayList<>(numbers));
            ThreadOpenedAction taskRunner = new ThreadOpenedAction(threadActivity);
            BuildersKt.launch(LifecycleKt.getCoroutineScope(threadActivity.getLifecycle()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CachedMessagesLoader(threadActivity, taskRunner, null));
        } else {
            // A false first argument ends the screen without any setup.
            threadActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
