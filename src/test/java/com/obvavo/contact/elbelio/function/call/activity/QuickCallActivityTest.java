package com.obvavo.contact.elbelio.function.call.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AvatarBinding2;
import call.model.BgSelectedEvent;
import call.model.ContactEntry;
import com.obvavo.contact.elbelio.MyApp;
import quickcall.QuickCallStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quick-dial screen: a slot gets the contact picked for it, then is emptied again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class QuickCallActivityTest {

    @Test
    public void slotIsFilledFromThePickerAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuickCallActivity activity = Robolectric.buildActivity(QuickCallActivity.class).setup().get();
        RecyclerView list = activity.requireBinding().recyclerView;
        idle(list);
        assertEquals(8, list.getAdapter().getItemCount());

        slotButton(list, 0).performClick(); // slot 2: add
        assertEquals(ContactChooseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new BgSelectedEvent("5550123", 7, "Ann"));
        idle(list);
        assertEquals("5550123", slot(2).number);
        assertEquals("Ann", slot(2).name);

        Thread.sleep(600); // the buttons take one click at a time
        slotButton(list, 0).performClick(); // slot 2: delete
        idle(list);
        assertEquals("", slot(2).number);
    }

    private static View slotButton(RecyclerView list, int position) {
        return ((AvatarBinding2) ((app.base2.BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding).fourthLabel;
    }

    private static ContactEntry slot(int digit) {
        for (ContactEntry entry : QuickCallStore.load()) if (entry.id == digit) return entry;
        return null;
    }

    private static void idle(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
