package com.obvavo.contact.elbelio.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LocaleManagerKt;
import app.logging.KvStore;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The language page: a language chosen and applied restarts the main screen in that language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class LanguageActivityTest {

    @Test
    public void chosenLanguageIsAppliedToTheRestartedMainScreen() {
        LanguageActivity page = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The rows follow LocaleManager's list: en, ar, es, de, ...
        RecyclerView list = page.getBinding().list;
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        page.getSubtitleView().performClick();

        assertEquals("de", KvStore.getStringOrEmpty(LocaleManagerKt.LANGUAGE_KEY));
        assertTrue(page.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).create().get();
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
