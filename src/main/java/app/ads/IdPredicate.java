package app.ads;

import kotlin.jvm.functions.Function1;

/**
 * Tests a creative identifier before AnalyticsReporter hashes it into md5_id. Kind 0 (the only one
 * used) accepts an id that is not blank and not the literal text "null" in any letter case, the
 * same rule the report applies to the package name.
 */
public final class IdPredicate implements Function1<String, Boolean> {
    public final int kind;

    public IdPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(String id) {
        return id != null && !id.trim().isEmpty() && !"null".equalsIgnoreCase(id);
    }
}
