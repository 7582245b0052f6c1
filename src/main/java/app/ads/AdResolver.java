/*
 * Resolves ad details for a placement and format by walking a chain of objects reached through
 * reflection, with class and method names taken from RemoteConfig2. It goes on only if
 * ConfigManager's ad unit list contains the format's type id. It then gets a holder from a static
 * method, looks up the placement, reads a platform name, and picks the matching rule from the
 * primary list (AdMob) or the secondary list (Meta). It applies that rule's steps with
 * JsonPathReader and passes the final object to AdServiceProvider.buildAdInfo. Errors and missing
 * links inside the reflective chain yield null, not an exception.
 */
package app.ads;

import kotlin.text.StringsKt;
import com.selravan.cj.internal.config.ConfigManager;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class AdResolver {
    /**
     * Returns null when there is no config or no ad unit list, or when the format's type id is not
     * listed.
     */
    public static ParsedAd resolveAd(@NotNull String placement, @NotNull AdFormat adFormat) {
        ConfigHolder config = ConfigManager.config;
        ParsedAd result = null;
        Object value = null;
        if (config != null) {
            AdUnitList adUnits = config.adUnits;
            if (adUnits != null) {
                List<Integer> types = adUnits.getTypeIds();
                if (types != null && types.contains(adFormat.typeId)) {
                    Object outcome;
                    // Leaving the resolved block sets outcome to buildAdInfo's result; breaking
                    // out of failed sets error instead, so outcome becomes a Result.Failure and
                    // the method returns null.
                    resolved: {
                        Throwable error;
                        failed: {
                            Object target;
                            String platformName;
                            boolean isAdmob;
                            try {
                                try {
                                    String holderClassName = RemoteConfig2.configItem51;
                                    String holderGetterName = RemoteConfig2.configItem52;
                                    Object holder;
                                    try {
                                        // Calls the static no-argument method named by
                                        // configItem52 on the class named by configItem51. An
                                        // exception is wrapped in Result.Failure and then turned
                                        // into null, the same pattern used for each reflective
                                        // step below.
                                        Method declaredMethod = Class.forName(holderClassName).getDeclaredMethod(holderGetterName, null);
                                        declaredMethod.setAccessible(true);
                                        holder = declaredMethod.invoke(null, null);
                                    } catch (Throwable e) {
                                        holder = new Result.Failure(e);
                                    }
                                    if (holder instanceof Result.Failure) {
                                        holder = null;
                                    }
                                    Object lookup;
                                    if (holder != null) {
                                        // Looks up the placement on the holder through
                                        // configItem53, then reads the target from the lookup
                                        // through configItem54.
                                        lookup = ReflectUtil.invokeMethod(holder, RemoteConfig2.configItem53, placement);
                                    } else {
                                        lookup = null;
                                    }
                                    if (lookup != null) {
                                        target = ReflectUtil.invokeMethod(lookup, RemoteConfig2.configItem54, null);
                                    } else {
                                        target = null;
                                    }
                                } catch (Throwable e) {
                                    target = new Result.Failure(e);
                                }
                                if (target instanceof Result.Failure) {
                                    target = null;
                                }
                                if (target == null) {
                                    // result is still null at this point, so each early return
                                    // here yields null.
                                    return result;
                                }
                                Object platformValue;
                                try {
                                    Object raw = ReflectUtil.invokeMethod(target, RemoteConfig2.configItem55, null);
                                    if (raw != null) {
                                        // A value that is not a String counts as missing.
                                        if (!(raw instanceof String)) {
                                            raw = null;
                                        }
                                        if (raw != null) {
                                            platformValue = raw.toString();
                                        } else {
                                            platformValue = null;
                                        }
                                    } else {
                                        platformValue = null;
                                    }
                                } catch (Throwable e) {
                                    platformValue = new Result.Failure(e);
                                }
                                platformName = (String) (platformValue instanceof Result.Failure ? null : platformValue);
                                // A blank platform name counts as missing too.
                                if (platformName == null || StringsKt.isBlank(platformName)) {
                                    platformName = null;
                                }
                                if (platformName == null) {
                                    return result;
                                }
                                // Case-insensitive match against configItem56 selects the AdMob
                                // path.
                                isAdmob = StringsKt.equals(RemoteConfig2.configItem56, platformName, true);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            int targetTypeId = adFormat.typeId;
                            try {
                                AdPlatform adPlatform;
                                PlacementRule rule;
                                if (isAdmob) {
                                    adPlatform = AdPlatform.PLATFORM_ADMOB;
                                    // First primary rule whose getPriority equals the format's
                                    // type id, or null if none matches; for example, with type id
                                    // 3 and priorities 1, 3, 3 the first rule with 3 is taken.
                                    Iterator<PlacementRule> iterator = adUnits.getPrimaryItems().iterator();
                                    while (true) {
                                        Object candidate;
                                        if (iterator.hasNext()) {
                                            candidate = iterator.next();
                                            if (((PlacementRule) candidate).getPriority() != targetTypeId) {
                                                continue;
                                            }
                                        } else {
                                            candidate = null;
                                        }
                                        rule = (PlacementRule) candidate;
                                        break;
                                    }
                                } else if (StringsKt.equals(RemoteConfig2.configItem57, platformName, true)) {
                                    adPlatform = AdPlatform.PLATFORM_META;
                                    Iterator<PlacementRule> iterator = adUnits.getSecondaryItems().iterator();
                                    Object candidate;
                                    // The same first-match search, over the secondary rules.
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (((PlacementRule) candidate).getPriority() != targetTypeId);
                                    rule = (PlacementRule) candidate;
                                } else {
                                    // Any other platform name leaves both null, and the method
                                    // returns null.
                                    adPlatform = null;
                                    rule = null;
                                }
                                if (adPlatform != null && rule != null) {
                                    List<ReflectRequest> rules = rule.getRules();
                                    try {
                                        // Each step reads a new object from the previous one; a
                                        // null partway stops the walk, and the check below returns
                                        // null.
                                        for (ReflectRequest step : rules) {
                                            if (target == null) {
                                                break;
                                            }
                                            target = JsonPathReader.readReflective(target, step);
                                        }
                                    } catch (Throwable e) {
                                        target = new Result.Failure(e);
                                    }
                                    if (target instanceof Result.Failure) {
                                        target = null;
                                    }
                                    if (target == null) {
                                        return result;
                                    }
                                    // buildAdInfo's result leaves through the resolved label and
                                    // is cast to ParsedAd below.
                                    outcome = AdServiceProvider.INSTANCE.buildAdInfo(target, adPlatform, adFormat);
                                    break resolved;
                                }
                                return result;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        outcome = new Result.Failure(error);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        value = outcome;
                    }
                    result = (ParsedAd) value;
                    value = result;
                }
            }
        }
        return result;
    }
}
