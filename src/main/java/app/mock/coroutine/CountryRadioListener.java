/*
 * Saves the country picked in the activity's radio group. Each change compares the checked id
 * against five radio buttons of the activity's binding and stores the matching two-letter code
 * under KEY_CHOOSE_COUNTRY in KvStore. The binding is read when the event fires, so it must exist
 * before the group can report a change.
 */
package app.mock.coroutine;

import android.widget.RadioGroup;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.ui.binding.HideMockBinding;

import app.logging.KvStore;

public final class CountryRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final HideMockActivity activity;

    public CountryRadioListener(HideMockActivity hideMockActivity) {
        this.activity = hideMockActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = HideMockActivity.INITIAL_MODE;
        HideMockActivity hideMockActivity = this.activity;
        // Ids are tested in the order US, BR, MX, PK, IN, and the first match wins. An id that
        // matches none of them leaves the stored country as it was. That includes -1, which
        // RadioGroup reports when the check is cleared.
        if (i == ((HideMockBinding) hideMockActivity.getBinding()).usRadio.getId()) {
            MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
            KvStore.INSTANCE.getClass();
            KvStore.putString("KEY_CHOOSE_COUNTRY", "US");
            return;
        }
        if (i == ((HideMockBinding) hideMockActivity.getBinding()).brRadio.getId()) {
            MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
            KvStore.INSTANCE.getClass();
            KvStore.putString("KEY_CHOOSE_COUNTRY", "BR");
            return;
        }
        if (i == ((HideMockBinding) hideMockActivity.getBinding()).mxRadio.getId()) {
            MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
            KvStore.INSTANCE.getClass();
            KvStore.putString("KEY_CHOOSE_COUNTRY", "MX");
        } else if (i == ((HideMockBinding) hideMockActivity.getBinding()).pkRadio.getId()) {
            MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
            KvStore.INSTANCE.getClass();
            KvStore.putString("KEY_CHOOSE_COUNTRY", "PK");
        } else if (i == ((HideMockBinding) hideMockActivity.getBinding()).inRadio.getId()) {
            MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
            KvStore.INSTANCE.getClass();
            KvStore.putString("KEY_CHOOSE_COUNTRY", "IN");
        }
    }
}
