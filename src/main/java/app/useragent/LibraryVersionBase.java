/*
 * An abstract value type exposing a library's name and version string.
 */
package app.useragent;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersionBase {

  public abstract String getLibraryName();

  public abstract String getVersion();
}
