package compat;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.Environment;
import android.os.ext.SdkExtensions;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.anythink.expressad.activity.ATBaseActivity;

import android.view.WindowInsetsAnimation;

/** Thin wrappers around newer platform API calls. */
public final class SdkCompat {

  public static int getSdkExtensionVersion() {
    // Asks for the extension level of the S release codename constant.
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);

  }

  public static InstallSourceInfo getInstallSourceInfo(
      PackageManager pkgManager, String packageName) {
    // Any failure, including the checked NameNotFoundException, is rethrown as is instead of being
    // wrapped.
    try {
      return pkgManager.getInstallSourceInfo(packageName);
    } catch (Throwable e) {
      // sneakyThrow never returns normally; the throw keyword only satisfies the compiler that
      // this path ends.
      throw sneakyThrow(e);
    }
  }

  public static Display getDisplay(ATBaseActivity activity) {
    return activity.getDisplay();
  }

  public static void setWindowInsetsAnimationCallback(View view, WindowInsetsAnimation.Callback callback) {
    view.setWindowInsetsAnimationCallback(callback);
  }

  public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }

  public static void addControllableInsetsListener(
      WindowInsetsController controller, WindowInsetsController.OnControllableInsetsChangedListener listener) {
    controller.addOnControllableInsetsChangedListener(listener);
  }

  public static boolean isExternalStorageManager() {
    return Environment.isExternalStorageManager();
  }

  public static int getDisplayCutoutType() {
    return WindowInsets.Type.displayCutout();
  }

  // Rethrows the given exception unchanged, without declaring or wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
