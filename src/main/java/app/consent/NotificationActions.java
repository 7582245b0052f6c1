/*
 * Builds notification action strings by appending ".action." and a name to the app's package name,
 * so ACTION_REPLY becomes "<package>.action.reply". The app context must be available when the
 * class loads. enabled and requestCode are mutable statics that are not set here.
 */
package app.consent;

import org.jetbrains.annotations.NotNull;

import app.text.StringUtils;

public final class NotificationActions {
   @NotNull
   public static final String ACTION_ACCEPT_CALL;
   @NotNull
   public static final String ACTION_DECLINE_CALL;
   @NotNull
   public static final String ACTION_MARK_AS_READ;
   @NotNull
   public static final String ACTION_REPLY;
   public static boolean enabled;
   public static int requestCode;

   static {
      String prefix = StringUtils.concat(com.blankj.utilcode.util.Utils.getApp().getPackageName(), ".action.");
      ACTION_ACCEPT_CALL = StringUtils.concat(prefix, "accept_call");
      ACTION_DECLINE_CALL = StringUtils.concat(prefix, "decline_call");
      ACTION_MARK_AS_READ = StringUtils.concat(prefix, "mark_as_read");
      ACTION_REPLY = StringUtils.concat(prefix, "reply");
   }
}
