/*
 * A singleton that returns the SDK extension version through ApiCompat, so callers can hold an
 * instance instead of making the static call.
 */
package compat;

import org.jetbrains.annotations.NotNull;

public final class ExtensionVersionProvider {

  @NotNull
  public static final ExtensionVersionProvider INSTANCE = new ExtensionVersionProvider();
  public final int getExtensionVersion() {
    return ApiCompat.getSdkExtensionVersion();
  }
}
