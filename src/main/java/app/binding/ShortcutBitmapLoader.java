/*
 * Produces the bitmap used for a contact's launcher shortcut, inside a coroutine body that does
 * not suspend. An empty avatarUrl turns the default avatar drawable into a bitmap. Otherwise the
 * avatar URI is opened through the content resolver, decoded, and scaled to 192x192. The result is
 * null when the drawable is missing, the stream is null or decoding fails. Any thrown error is
 * rethrown unchecked through sneakyThrow.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.helpers2.DrawableBitmapUtils;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import np.NPFog;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity$getLaunchContactShortcut$bmp$1", f = "ContactDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class ShortcutBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactDetailActivity this$0;

    public ShortcutBitmapLoader(ContactDetailActivity contactDetailActivity, Continuation<? super ShortcutBitmapLoader> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShortcutBitmapLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ShortcutBitmapLoader) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            ContactDetailActivity contactDetailActivity = this.this$0;
            // avatarUrl must not be null; its length decides between the default drawable and the
            // URI.
            int length = contactDetailActivity.avatarUrl.length();
            Bitmap bitmap = null;
            if (length == 0) {
                // no photo set: use the default avatar drawable
                Resources resources = contactDetailActivity.getResources();
                Drawable drawable = resources.getDrawable(NPFog.d(2147366946), null);
                if (drawable != null) {
                    bitmap = DrawableBitmapUtils.toBitmap(drawable);
                }
            } else {
                Uri uri = Uri.parse(contactDetailActivity.avatarUrl);
                // Errors from openInputStream, such as a missing file, pass to the outer catch and
                // are rethrown.
                InputStream stream = contactDetailActivity.getContentResolver().openInputStream(uri);
                if (stream != null) {
                    try {
                        Bitmap decoded = BitmapFactory.decodeStream(stream);
                        if (decoded != null) {
                            // Scaling ignores the aspect ratio, so a 400x300 image becomes a
                            // distorted 192x192 bitmap, with filtering turned on.
                            bitmap = Bitmap.createScaledBitmap(decoded, 192, 192, true);
                        }
                    } catch (Throwable e1) {
                        try {
                            throw e1;
                        } finally {
                            // If decoding or scaling throws, the stream is closed with that error
                            // attached, and the error is then rethrown.
                            kotlin.io.CloseableKt.closeFinally(stream, e1);
                        }
                    }
                    // On the normal path the stream is closed after decoding, whether or not a
                    // bitmap was produced.
                    kotlin.io.CloseableKt.closeFinally(stream, null);
                }
            }
            return bitmap;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler, and
            // the original throwable leaves unchanged, even when it is a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    // The cast to T is erased at run time, so the original throwable is thrown as is, without
    // wrapping and without a throws clause on invokeSuspend.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
