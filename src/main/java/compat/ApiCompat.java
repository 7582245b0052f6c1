package compat;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.os.ext.SdkExtensions;
import android.util.SparseArray;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.io.IOException;
import java.io.InputStream;


/**
 * One-line forwards to platform calls, kept apart so callers need not reference the newer APIs
 * directly.
 */
public final class ApiCompat {

  public static int getSdkExtensionVersion() {
    // The extension id is passed as the literal 1000000 rather than a named release constant.
    return SdkExtensions.getExtensionVersion(1000000);
  }

  public static Context createWindowContext(Context context) {
    // Creates a window context for window type 1001 with no options bundle.
    return context.createWindowContext(1001, /* options= */ null);
  }

  public static WindowInsetsAnimation createWindowInsetsAnimation(
      int typeMask, Interpolator interpolator, long duration) {
    return new WindowInsetsAnimation(typeMask, interpolator, duration);
  }

  public static InputStream getTraceInputStream(ApplicationExitInfo applicationExitInfo)
      throws IOException {
    // Forwards the platform call; an IOException from opening the trace reaches the caller
    // unchanged.
    return applicationExitInfo.getTraceInputStream();
  }

  public static String getInstallingPackageName(InstallSourceInfo input) {
    return input.getInstallingPackageName();
  }

  public static void removeControllableInsetsListener(
      WindowInsetsController controller, WindowInsetsController.OnControllableInsetsChangedListener listener) {
    controller.removeOnControllableInsetsChangedListener(listener);
  }

  public static boolean containsKey(SparseArray inputMap, int dispatchId) {
    // Tests for the key only; a key mapped to a null value still counts as contained.
    return inputMap.contains(dispatchId);
  }
}
