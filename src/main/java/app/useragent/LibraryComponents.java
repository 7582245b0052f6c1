/*
 * Builds Firebase components that each add one LibraryVersion to the set collected under
 * LibraryVersionBase, either with a fixed version or with one computed from the app Context when
 * the component is created.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryComponents {
    public static Component<?> createVersionComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionBase.class);
        builder.factory((ComponentFactory) container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> createVersionComponentWithContext(String libraryName, VersionSupplier<Context> versionSupplier) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionBase.class);
        // Declaring Context as required lets AdCallbackHandler.create fetch it from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new AdCallbackHandler(libraryName, versionSupplier));
        return builder.build();
    }

    public interface VersionSupplier<T> {
        String getVersion(Context context);
    }
}
