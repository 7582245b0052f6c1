/*
 * Builds a user-agent string of name/version tokens separated by spaces. The versions supplied by
 * the container are formatted once at construction. Each getUserAgent call then appends the
 * current contents of the shared registry, if it has any.
 */
package app.useragent;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements ActivityCallback {
  public final String userAgentBase;
  public final LibraryRegistry registry;

  public UserAgentProvider(Set<LibraryVersionBase> libraryVersions, LibraryRegistry registry) {
    userAgentBase = buildUserAgent(libraryVersions);
    this.registry = registry;
  }

  @Override
  public final String getUserAgent() {
    LibraryRegistry registry = this.registry;
    Set knownLibraries;
    // Locks on the set itself, so code that changes the registry should synchronize on the same
    // object.
    synchronized (registry.libraries) {
      knownLibraries = Collections.unmodifiableSet(registry.libraries);
    }
    // With an empty registry the base is returned alone, without a trailing space.
    if (knownLibraries.isEmpty()) {
      return userAgentBase;
    }
    StringBuilder sb = new StringBuilder().append(userAgentBase).append(' ');
    Set currentLibraries;
    synchronized (registry.libraries) {
      currentLibraries = Collections.unmodifiableSet(registry.libraries);
    }
    return sb.append(buildUserAgent(currentLibraries)).toString();
  }

  /**
   * For example, {a/1, b/2} gives "a/1 b/2" with no trailing space; token order follows the set's
   * iterator, and an empty set yields no tokens.
   */
  public static String buildUserAgent(Set<LibraryVersionBase> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersionBase> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersionBase next = iterator.next();
      sb.append(next.getLibraryName());
      sb.append('/');
      sb.append(next.getVersion());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
