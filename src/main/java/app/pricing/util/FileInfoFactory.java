/*
 * Turns a ResourceItem into a ChannelItem, defaulting a missing id to a random UUID, a missing
 * type to 1 and missing URLs to empty strings, then marks it downloaded by checking the phone
 * cache.
 */
package app.pricing.util;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import entity.ChannelItem;
import entity.ImageSourceResolver;

import app.consent.GlobalKt;

public final class FileInfoFactory {
    @NotNull
    public static final ChannelItem create(@NotNull ResourceItem data) {
        String eVar = data.getId();
        if (eVar == null) {
            eVar = UUID.randomUUID().toString();
        }
        String format = eVar;
        Integer typeValue = data.getType();
        int type = typeValue != null ? typeValue.intValue() : 1;
        String coverUrl = data.getCoverUrl();
        String resourceUrl2 = coverUrl == null ? "" : coverUrl;
        String resourceUrl = data.getResourceUrl();

        ChannelItem item = new ChannelItem(
                format,
                false,
                type,
                resourceUrl2,
                resourceUrl == null ? "" : resourceUrl,
                false,
                null,
                null,
                data.getPayStatus()
        );
        // Both cache paths are resolved from the built item, so the item must exist first;
        // downloaded is true only when both files exist, and the second check is skipped once the
        // first fails.
        item.downloaded = GlobalKt.getPhoneCacheFile(ImageSourceResolver.resolve(item, true), true).exists()
                && GlobalKt.getPhoneCacheFile(ImageSourceResolver.resolve(item, false), false).exists();
        return item;
    }
}
