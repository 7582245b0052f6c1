/*
 * Acts as a two-argument callback whose first argument is a permission result. When it is true,
 * the view model's ringtone list is emptied and a coroutine is launched on the IO dispatcher. That
 * coroutine runs the local ringtone fetch against external audio media, using a fixed list of
 * columns. When it is false, nothing happens. Unit is returned either way.
 */
package app.calllog;

import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phone.ringtone.RingtoneLocalFetchKt;
import phone.ringtone.RingtoneSelectViewModel;

public final class AudioLibraryLoader implements Function2 {
    public final RingtoneLocalFragment model;
    public final FragmentActivity activity;

    public AudioLibraryLoader(RingtoneLocalFragment model, FragmentActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object granted, Object other) {
        boolean isGranted = (Boolean) granted;
        if (isGranted) {
            RingtoneSelectViewModel model = this.model.getViewModel();
            // The list is cleared on the calling thread, before the background fetch is launched.
            model.getRingtones().clear();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ArrayList<String> projection = CollectionsKt.arrayListOf(new String[]{"_id", "duration", "_data", "title", "artist", "album", "album_id", "artist_id", "track", "year", "date_added", "_size"});
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // The job runs in the view model's scope, so it is cancelled when that view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> RingtoneLocalFetchKt.RingtoneLocalFetch(model, this.activity, uri, projection, cont));
        }
        return Unit.INSTANCE;
    }
}
