/*
 * Holds one static Ringtone slot shared across the app, null until assigned.
 */
package app.callhelper;

import android.media.Ringtone;

// 保存铃声对象
public final class RingtoneHolder {

    public static Ringtone ringtone;
}
