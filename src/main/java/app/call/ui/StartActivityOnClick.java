/*
 * Binder for a floating window's image view that dismisses the window and starts the stored
 * intent.
 */
package app.call.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvavo.contact.elbelio.MyApp;

import app.floating.FloatingWindow;
import app.floating.GenericViewBinder;

public final class StartActivityOnClick implements GenericViewBinder {
    public final Intent intent;

    public StartActivityOnClick(Intent intent) {
        this.intent = intent;
    }

    // Dismisses the floating window, then opens the intent from the app context
    @Override
    public final void bindTyped(FloatingWindow floatingHost, View view) {
        AppCompatImageView imageView = (AppCompatImageView) view;
        floatingHost.dismiss();
        // Starting an activity outside an activity context requires FLAG_ACTIVITY_NEW_TASK on the
        // intent, so callers must supply an intent that carries it.
        MyApp.getContext().startActivity(this.intent);
    }
}
