/*
 * Combines two UserInfo records field by field, and builds a usable avatar URL from a record.
 * merge returns the other argument when either is null; otherwise it builds a new UserInfo in
 * which each non-null override field replaces the base value. resolveUrl returns the avatar
 * unchanged when it looks like an absolute URL with a scheme, and otherwise joins it onto the
 * configured base URL. The two methods are independent and keep no state.
 */
package app.pricing.util;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.TextChecks;

import app.analytics.AppConfigManager;

import app.util.StringUtils;

public final class RecordMerger {
    /**
     * Returns null only when both arguments are null; when exactly one is non-null, that same
     * reference is returned rather than a new record.
     */
    @Nullable
    public static final UserInfo merge(@Nullable UserInfo base, @Nullable UserInfo override) {
        UserInfo result;
        if (override == null) {
            result = base;
        } else {
            if (base == null) {
                result = override;
            } else {
                // Each field of the override wins unless it is null
                Long valueOf = override.getId();
                // Example: an override id of null with a base id of 42 gives 42, while an override
                // id of 7 gives 7 whatever the base holds.
                Long valueOf3 = valueOf == null ? base.getId() : valueOf;
                Integer valueOf4 = override.getType();
                Integer valueOf6 = valueOf4 == null ? base.getType() : valueOf4;
                Long valueOf7 = override.getUpdatedAt();
                Long valueOf9 = valueOf7 == null ? base.getUpdatedAt() : valueOf7;
                Integer valueOf10 = override.getStatus();
                Integer valueOf12 = valueOf10 == null ? base.getStatus() : valueOf10;
                // Only null counts as missing, so an empty string in the override still replaces a
                // non-empty base value.
                String valueOf13 = override.getAvatar();
                String valueOf15 = valueOf13 == null ? base.getAvatar() : valueOf13;
                String valueOf16 = override.getName();
                String valueOf18 = valueOf16 == null ? base.getName() : valueOf16;
                String valueOf19 = override.getEmail();
                String valueOf21 = valueOf19 == null ? base.getEmail() : valueOf19;
                String valueOf22 = override.getPhone();
                String valueOf24 = valueOf22 == null ? base.getPhone() : valueOf22;
                String valueOf25 = override.getCountry();
                String valueOf27 = valueOf25 == null ? base.getCountry() : valueOf25;
                String valueOf28 = override.getRemark();
                String valueOf30 = valueOf28 == null ? base.getRemark() : valueOf28;
                String valueOf31 = override.getExtra();
                String valueOf33 = valueOf31 == null ? base.getExtra() : valueOf31;
                // Arguments are positional and must stay in the constructor's field order; the
                // last seven fields are merged inline with the same null rule.
                result = new UserInfo(
                        valueOf3,
                        valueOf6,
                        valueOf9,
                        valueOf12,
                        valueOf15,
                        valueOf18,
                        valueOf21,
                        valueOf24,
                        valueOf27,
                        valueOf30,
                        valueOf33,
                        override.getLoginType() == null ? base.getLoginType() : override.getLoginType(),
                        override.getFirstName() == null ? base.getFirstName() : override.getFirstName(),
                        override.getLastName() == null ? base.getLastName() : override.getLastName(),
                        override.getFamilyName() == null ? base.getFamilyName() : override.getFamilyName(),
                        override.getGivenName() == null ? base.getGivenName() : override.getGivenName(),
                        override.getAddress() == null ? base.getAddress() : override.getAddress(),
                        override.getTelNo() == null ? base.getTelNo() : override.getTelNo(),
                        override.getToken() == null ? base.getToken() : override.getToken()
                );
            }
        }
        return result;
    }

    /**
     * Returns null when the record has no avatar; otherwise returns a non-null string built from
     * it.
     */
    @Nullable
    public static final String resolveUrl(@NotNull UserInfo info) {
        String b = info.getAvatar();
        if (b == null) {
            return null;
        }
        Object resultUrl;
        String b2 = info.getAvatar();
        int pattern = TextChecks.flags;
        // Relative paths are prefixed with the base URL
        if (b2 == null || b2.length() <= 0 || !Pattern.matches("[a-zA-z]+://[^\\s]*", b2)) {
            AppConfigManager config = AppConfigManager.INSTANCE;
            // An empty avatar also takes this branch, because only non-empty strings are tested
            // against the pattern.
            resultUrl = StringUtils.join(AppConfigManager.getBaseUrl(), "/", info.getAvatar());
        } else {
            resultUrl = info.getAvatar();
        }
        return (String) resultUrl;
    }
}
