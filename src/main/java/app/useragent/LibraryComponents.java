/*
 * Builds components that contribute a LibraryVersionBase entry to a container, either from a fixed
 * name and version or from a version resolved later from the Android Context.
 */
package app.useragent;

import android.content.Context;

import com.applovin.impl.ma_2;

import components.Component;
import components.Dependency;

public final class LibraryComponents {
    public static Component<?> createVersionComponent(String libraryName, String version) {
        // The LibraryVersion constructor throws NullPointerException here, at registration time,
        // if version is null.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new ma_2(libraryVersion, 9);
        return builder.build();
    }

    public static Component<?> createVersionComponentWithContext(String libraryName, VersionSupplier<Context> versionSupplier) {
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        // Declaring Context lets the container pass it to AdCallbackHandler.create, which asks the
        // supplier for the version.
        builder.add(Dependency.of(Context.class));
        builder.factory = new AdCallbackHandler(libraryName, versionSupplier);
        return builder.build();
    }

    public interface VersionSupplier<T> {
        String getVersion(Context context);
    }
}
