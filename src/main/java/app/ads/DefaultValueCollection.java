package app.ads;

import org.jetbrains.annotations.NotNull;

public final class DefaultValueCollection extends ValueCollection {

    @NotNull
    public static final DefaultValueCollection INSTANCE = new DefaultValueCollection();
}
