/*
 * An immutable name and version pair used as a set element, with value equality against any
 * LibraryVersionBase.
 */
package app.useragent;


public final class LibraryVersion extends LibraryVersionBase {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is checked for null here.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Comparing against the abstract base means any implementation with a matching name and
    // version counts as equal.
    if (!(obj instanceof LibraryVersionBase)) {
      return false;
    }
    LibraryVersionBase that = (LibraryVersionBase) obj;
    return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
  }

  @Override
  public final int hashCode() {
    // Mixes both fields with the multiplier 1000003, so entries with equal name and version get
    // equal hashes, as equals requires.
    return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}").toString();
  }
}
