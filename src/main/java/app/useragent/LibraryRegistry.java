/*
 * Holds a process-wide set of library entries behind a lazily created singleton.
 */
package app.useragent;

import java.util.HashSet;

public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;
  public final HashSet libraries = new HashSet();
}
