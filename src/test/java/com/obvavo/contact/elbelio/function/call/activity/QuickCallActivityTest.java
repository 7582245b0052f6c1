package com.obvavo.contact.elbelio.function.call.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.CommSync;
import app.calllog.TableProvider;
import app.contact.ContactChildFragment;
import app.contact.ContactTabFragment;
import app.ui.binding.AvatarBinding2;
import app.ui.binding.SummaryCardBinding;
import call.model.ContactEntry;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.Touch;
import quickcall.QuickCallStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quick-dial screen: a slot gets the contact touched in the picker, then is emptied again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class QuickCallActivityTest {

    @Test
    public void slotIsFilledWithTheTappedContactAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        TableProvider.Companion.register(ContactsContract.AUTHORITY);
        contact(app, 1, "Anna Berg", "5550191");
        contact(app, 2, "Carl Dahl", "5550192");
        Thread sync = new Thread(() -> CommSync.syncContacts(app)); // off the main thread, as the app runs it
        sync.start();
        sync.join();
        QuickCallActivity activity = Robolectric.buildActivity(QuickCallActivity.class).setup().get();
        RecyclerView list = activity.requireBinding().recyclerView;
        Touch.idle();
        assertEquals(8, list.getAdapter().getItemCount());

        Touch.tap(slotButton(list, 0)); // slot 2: add
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactChooseActivity.class.getName(), pick.getComponent().getClassName());
        ContactChooseActivity chooser = Robolectric.buildActivity(ContactChooseActivity.class, pick).setup().get();
        Touch.idle();
        ContactTabFragment tab = (ContactTabFragment) chooser.getSupportFragmentManager()
                .findFragmentById(chooser.requireBinding().frameContainer.getId());
        RecyclerView contacts = ((ContactChildFragment) tab.getTabFragments().values().iterator().next()).requireBinding().recyclerView;
        Touch.idle();
        Touch.tap(row(contacts, "Carl Dahl").cardLayout);
        Touch.idle();
        assertEquals("5550192", slot(2).number);
        assertEquals("Carl Dahl", slot(2).name);

        Thread.sleep(600); // the buttons take one click at a time
        Touch.tap(slotButton(list, 0)); // slot 2: delete
        Touch.idle();
        assertEquals("", slot(2).number);
    }

    private static View slotButton(RecyclerView list, int position) {
        return ((AvatarBinding2) ((app.base2.BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding).fourthLabel;
    }

    private static SummaryCardBinding row(RecyclerView contacts, String name) {
        for (int i = 0; i < contacts.getAdapter().getItemCount(); i++) {
            SummaryCardBinding row = (SummaryCardBinding) ((app.base2.BindingViewHolder) contacts.findViewHolderForAdapterPosition(i)).binding;
            if (row.titleText.getText().toString().equals(name)) return row;
        }
        throw new AssertionError(name + " is not listed");
    }

    private static void contact(Application app, int id, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.CONTACT_ID, id);
        values.put(Phone.NUMBER, number);
        values.put(Phone.NORMALIZED_NUMBER, number);
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);
        values.put(ContactsContract.Data.DISPLAY_NAME, name);
        app.getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    private static ContactEntry slot(int digit) {
        for (ContactEntry entry : QuickCallStore.load()) if (entry.id == digit) return entry;
        return null;
    }
}
