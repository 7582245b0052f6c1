/*
 * Helpers for mediation pricing and for pulling ad data out of an SDK response object. roundPrice
 * buckets a price into coarse steps. resolveMediationAd reads the layout plan from ConfigManager
 * and uses extractString to walk its reflective paths until one names the mediation network. It
 * matches that name against two remote config values to pick a platform and a PlacementRule, then
 * follows that rule's steps to reach the ad body it hands to AdServiceProvider. Failures along the
 * way end in null or an empty string, not an exception.
 */
package app.ads;

import kotlin.text.StringsKt;
import com.selravan.cj.internal.config.ConfigManager;

import kotlin.Result;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MediationUtils {
    // Snaps the price down to a coarser step the higher it is, never below 0.01.
    public static double roundPrice(double amount) {
        double rounded;
        if (amount >= 80.0d) {
            // Worked buckets: 87.3 gives 80, 43 gives 40, 27 gives 24, 10 gives 9, 7.8 gives 7 and
            // 3.7 gives 3.5, since the int cast truncates toward zero.
            rounded = (((int) (amount / 10) * 10));
        } else if (amount >= 40.0d) {
            rounded = (((int) (amount / 5) * 5));
        } else if (amount >= 24.0d) {
            rounded = (((int) (amount / 4) * 4));
        } else {
            if (!(amount >= 9.0d)) {
                if (amount >= 5.0d) {
                    rounded = ((int) amount);
                } else {
                    rounded = (((int) (amount / 0.5d)) * 0.5d);
                }
            } else {
                rounded = (((int) (amount / 3) * 3));
            }
        }
        double result = rounded;
        if (result < 0.01d) {
            // Amounts under 0.5, zero and negatives all end here; for example, 0.3 truncates to
            // 0.0 and is raised to 0.01.
            result = 0.01d;
        }
        return result;
    }

    public static ParsedAd resolveMediationAd(@NotNull Object response, @NotNull AdFormat adType) {
        Object result;
        try {
            ConfigHolder configHolder = ConfigManager.config;
            LayoutPlan configCenter = configHolder != null ? configHolder.layoutPlan : null;
            // Without a layout plan or its path groups there is nothing to read, so the response
            // is ignored.
            if (configCenter == null || configCenter.getGroups() == null) {
                return null;
            }
            List<Integer> adTypes = configCenter.getTypeIds();
            // Only ad formats whose typeId is listed in the plan are resolved.
            if (adTypes == null || !adTypes.contains(adType.typeId)) {
                return null;
            }
            String mediationName = extractString(response, configCenter.getGroups());
            if (StringsKt.isBlank(mediationName)) {
                mediationName = null;
            }
            AdPlatform platform = null;
            PlacementRule ruleInfo = null;
            if (mediationName != null) {
                int typeId = adType.typeId;
                // Names are compared case-insensitively. The first config value selects the AdMob
                // platform and the primary rules, the second selects the Meta platform and the
                // secondary rules, and any other name leaves both null.
                if (StringsKt.equals(RemoteConfig2.configItem56, mediationName, true)) {
                    platform = AdPlatform.PLATFORM_ADMOB;
                    for (PlacementRule placementRule : configCenter.getPrimaryItems()) {
                        // The first rule whose priority equals the format's typeId wins.
                        if (placementRule.getPriority() == typeId) {
                            ruleInfo = placementRule;
                            break;
                        }
                    }
                } else if (StringsKt.equals(RemoteConfig2.configItem57, mediationName, true)) {
                    platform = AdPlatform.PLATFORM_META;
                    for (PlacementRule placementRule : configCenter.getSecondaryItems()) {
                        if (placementRule.getPriority() == typeId) {
                            ruleInfo = placementRule;
                            break;
                        }
                    }
                }
            }
            Object body = null;
            if (ruleInfo != null) {
                List<ReflectRequest> steps = ruleInfo.getRules();
                if (response != null) {
                    Object current = response;
                    try {
                        for (ReflectRequest step : steps) {
                            // A null intermediate value stops the walk early, which leaves body
                            // null.
                            if (current == null) {
                                break;
                            }
                            current = JsonPathReader.readReflective(current, step);
                        }
                    } catch (Throwable th) {
                        // A failed step becomes a Result.Failure marker, so the check below
                        // discards it instead of passing on a partial value.
                        current = new Result.Failure(th);
                    }
                    if (!(current instanceof Result.Failure)) {
                        body = current;
                    }
                }
            }
            // Both a body and a recognized platform are needed; otherwise the result is null.
            if (body != null && platform != null) {
                result = AdServiceProvider.INSTANCE.resolve(body, platform, adType);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Any exception, including one from config access or from resolve, makes the method
            // return null.
            result = new Result.Failure(th);
        }
        return result instanceof Result.Failure ? null : (ParsedAd) result;
    }

    // Returns the text of the first path that resolves to a value, or "" when none does.
    public static String extractString(Object obj, List list) {
        Object fallback = "";
        Object result;
        try {
            Iterator groups = list.iterator();
            result = null;
            while (groups.hasNext()) {
                // Each group is a list of reflective steps applied in order to the response.
                List path = (List) groups.next();
                Object value;
                if (obj != null) {
                    try {
                        Iterator steps = path.iterator();
                        value = obj;
                        while (steps.hasNext()) {
                            ReflectRequest step = (ReflectRequest) steps.next();
                            if (value == null) {
                                break;
                            }
                            value = JsonPathReader.readReflective(value, step);
                        }
                    } catch (Throwable th) {
                        // An exception inside one path discards only that path, and the loop moves
                        // on to the next group.
                        value = new Result.Failure(th);
                    }
                    if (value instanceof Result.Failure) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                // The first path whose final value is non-null wins, and its toString is the
                // result.
                result = value != null ? value.toString() : null;
                if (result != null) {
                    break;
                }
            }
            if (result == null) {
                result = "";
            }
        } catch (Throwable th) {
            // An error outside a single path, such as a group that is not a List, yields the empty
            // fallback.
            result = new Result.Failure(th);
        }
        return (String) (!(result instanceof Result.Failure) ? result : fallback);
    }
}
