/*
 * Builds analytics events as Gson JSON objects and hands each one to the EventReporter held in
 * AdManager.cachedPlacement, dropping the event when that reporter is null. Each event carries its
 * type name under the "nanx" key, a millisecond timestamp taken when the method runs, and fields
 * copied from the ad, its placement or AdManager.appKey. Placement ids are turned into numbers by
 * parseIdSuffix before they are sent. The creative bundle path encrypts the package name and the
 * serialized creative with AesCrypto and sends two events one after the other. Among the report
 * methods, only reportCreativeBundle catches errors; the others let any exception reach their
 * caller.
 */
package app.ads;

import kotlin.text.StringsKt;
import kotlin.Result;
import app.ads.EventReporter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.Unit;
import model.AdExtra;
import app.ads.model.AdInfo;
import org.jetbrains.annotations.NotNull;

public final class AnalyticsReporter {

    /**
     * Sends a creative_bundle event and then a creative_content event for one parsed creative. num
     * must be non-null because it is unboxed inside the try block.
     */
    public static void reportCreativeBundle(@NotNull ParsedAd creativeInfo, @NotNull String dspId, int price, int source, Integer num) {
        String packageName = creativeInfo.packageName;
        // Nothing is sent when the package name is null, empty or the text "null" in any letter
        // case, so a package name of "NULL" sends no events.
        if (packageName != null && packageName.length() != 0 && !"null".equalsIgnoreCase(creativeInfo.packageName)) {
            Object result;
            // Any exception from encryption, hashing, serialization or reporting is caught below
            // and kept only in the local result, so it does not reach the caller.
            try {
                Result.Companion companion = Result.Companion;
                com.google.gson.JsonObject reportJson = new com.google.gson.JsonObject();
                reportJson.addProperty("nanx", "creative_bundle");
                reportJson.addProperty("v2v9", source);
                reportJson.addProperty("c6s7", price);
                reportJson.addProperty("package_name", AesCrypto.encryptAes(creativeInfo.packageName));
                reportJson.addProperty("fs5j", dspId);
                reportJson.addProperty("timestamp", System.currentTimeMillis());
                reportJson.addProperty("mqt3", num.intValue());
                IdPredicate isValidId = new IdPredicate(0);
                String id = creativeInfo.getPrimaryId();
                result = null;
                // Use the first identifier that passes the check: primary, then secondary, then fallback.
                selectId:
                {
                    if (id != null) {
                        if (!(Boolean) isValidId.invoke(id)) {
                            id = null;
                        }
                        if (id != null) {
                            break selectId;
                        }
                    }
                    id = creativeInfo.getSecondaryId();
                    if (id == null || !(Boolean) isValidId.invoke(id)) {
                        id = null;
                    }
                    if (id == null) {
                        id = creativeInfo.getFallbackId();
                        if (id == null || !(Boolean) isValidId.invoke(id)) {
                            id = null;
                        }
                    }
                }
                // The md5 hash is added only when one of the three ids passed the check; otherwise
                // the bundle event is sent without md5_id.
                if (id != null) {
                    reportJson.addProperty("md5_id", DeviceInfo.md5(id));
                }
                // The whole creative is serialized to JSON text, encrypted, and sent in a separate
                // event that carries the same dspId as the bundle event.
                String encryptAes = AesCrypto.encryptAes(creativeInfo.toJson().toString());
                com.google.gson.JsonObject contentJson = new com.google.gson.JsonObject();
                contentJson.addProperty("nanx", "creative_content");
                contentJson.addProperty("content", encryptAes);
                contentJson.addProperty("fs5j", dspId);
                EventReporter placement = AdManager.cachedPlacement;
                if (placement != null) {
                    placement.report(reportJson);
                }
                // The reporter field is read again before the second send, so each event goes out
                // only if a reporter is set at that moment.
                EventReporter placement2 = AdManager.cachedPlacement;
                if (placement2 != null) {
                    placement2.report(contentJson);
                    result = Unit.INSTANCE;
                }
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = new Result.Failure(th);
            }
        }
    }

    /**
     * Reports the outcome of an instance request. startTime and resultCode are passed through
     * unchanged, while the event's own timestamp is taken when this method runs.
     */
    public static void reportInstanceRequest(long startTime, int resultCode, @NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.JsonObject reportJson = new com.google.gson.JsonObject();
        reportJson.addProperty("nanx", "instance_request_result");
        reportJson.addProperty("timestamp", currentTime);
        reportJson.addProperty("itsb", appKey);
        reportJson.addProperty("mfab", adInfo.appId);
        reportJson.addProperty("v2v9", adInfo.type);
        reportJson.addProperty("c6s7", adInfo.format);
        reportJson.addProperty("i5u9", adInfo.format);
        reportJson.addProperty("qace", startTime);
        reportJson.addProperty("kfbd", resultCode);
        reportJson.addProperty("xfk3", parseIdSuffix(adInfo.placementId));
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    /**
     * Removes every case-sensitive "IAD_PUB_" and parses what is left as an int. For example,
     * "IAD_PUB_1024" gives 1024, while "", "IAD_PUB_abc" and a number too large for an int, such
     * as "IAD_PUB_99999999999", end in the catch and give 0.
     */
    public static int parseIdSuffix(String str) {
        try {
            Result.Companion companion = Result.Companion;
            return Integer.parseInt(StringsKt.replace(str, "IAD_PUB_", "", false));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            return 0;
        }
    }

    /**
     * Reports a ping-back for an ad with its dsp id, result code and scaled price. The ad extra's
     * type is sent, or 0 when the ad has no extra.
     */
    public static void reportPingBack(@NotNull String dspId, int resultCode, @NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.JsonObject reportJson = new com.google.gson.JsonObject();
        reportJson.addProperty("nanx", "ping_back_v2");
        reportJson.addProperty("timestamp", currentTime);
        reportJson.addProperty("itsb", appKey);
        reportJson.addProperty("mfab", adInfo.appId);
        reportJson.addProperty("v2v9", adInfo.type);
        reportJson.addProperty("c6s7", adInfo.format);
        reportJson.addProperty("i5u9", adInfo.format);
        reportJson.addProperty("qfmn", adInfo.id);
        reportJson.addProperty("mqt3", adInfo.adSourceId);
        reportJson.addProperty("fs5j", dspId);
        // The price is divided by 1000, kept to nine decimals and rounded half up, so an
        // effectivePrice of 2500 is sent as 2.5.
        reportJson.addProperty("fazh", new BigDecimal(adInfo.effectivePrice()).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue());
        reportJson.addProperty("v2e7", resultCode);
        reportJson.addProperty("xfk3", parseIdSuffix(adInfo.placementId));
        AdExtra extra = adInfo.extra;
        reportJson.addProperty("hu1e", extra != null ? extra.type : 0);
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    /**
     * Reports a should-show check together with the number of valid pooled ads that the placement
     * has at that moment.
     */
    public static void reportShouldShow(@NotNull String placementId, @NotNull String placementName, int adType) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        int validCount = 0;
        // adType selects the pool: 10 is open, 1 is banner, 2 is interstitial, 3 is rewarded, 4 is
        // native and 5 is splash. Any other value, such as 7, leaves the count at 0.
        if (adType == 10) {
            validCount = AdPools.openPool.countValid(placementId);
        } else if (adType != 1) {
            if (adType == 2) {
                validCount = AdPools.interstitialPool.countValid(placementId);
            } else if (adType == 3) {
                validCount = AdPools.rewardedPool.countValid(placementId);
            } else if (adType == 4) {
                validCount = AdPools.nativePool.countValid(placementId);
            } else if (adType == 5) {
                validCount = AdPools.splashPool.countValid(placementId);
            }
        } else {
            validCount = AdPools.bannerPool.countValid(placementId);
        }
        com.google.gson.JsonObject reportJson = new com.google.gson.JsonObject();
        reportJson.addProperty("nanx", "should_show");
        reportJson.addProperty("timestamp", currentTime);
        reportJson.addProperty("itsb", appKey);
        reportJson.addProperty("c6s7", adType);
        reportJson.addProperty("i5u9", adType);
        reportJson.addProperty("qfmn", placementName);
        reportJson.addProperty("mlg9", validCount);
        reportJson.addProperty("xfk3", parseIdSuffix(placementId));
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    /**
     * Carries the same fields as the ping-back except the extra type, and puts resultCode under
     * kfbd instead of v2e7. The price is scaled by 1000 in the same way.
     */
    public static void reportShowResult(@NotNull String dspId, int resultCode, @NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.JsonObject reportJson = new com.google.gson.JsonObject();
        reportJson.addProperty("nanx", "show_result");
        reportJson.addProperty("timestamp", currentTime);
        reportJson.addProperty("itsb", appKey);
        reportJson.addProperty("mfab", adInfo.appId);
        reportJson.addProperty("v2v9", adInfo.type);
        reportJson.addProperty("c6s7", adInfo.format);
        reportJson.addProperty("i5u9", adInfo.format);
        reportJson.addProperty("qfmn", adInfo.id);
        reportJson.addProperty("mqt3", adInfo.adSourceId);
        reportJson.addProperty("fs5j", dspId);
        reportJson.addProperty("kfbd", resultCode);
        reportJson.addProperty("fazh", new BigDecimal(adInfo.effectivePrice()).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue());
        reportJson.addProperty("xfk3", parseIdSuffix(adInfo.placementId));
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    /**
     * Reports a request to show an ad using only identity fields, with no price or result code.
     */
    public static void reportShowRequest(@NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.JsonObject reportJson = new com.google.gson.JsonObject();
        reportJson.addProperty("nanx", "show_request");
        reportJson.addProperty("timestamp", currentTime);
        reportJson.addProperty("itsb", appKey);
        reportJson.addProperty("mfab", adInfo.appId);
        reportJson.addProperty("v2v9", adInfo.type);
        reportJson.addProperty("c6s7", adInfo.format);
        reportJson.addProperty("i5u9", adInfo.format);
        reportJson.addProperty("qfmn", adInfo.id);
        reportJson.addProperty("xfk3", parseIdSuffix(adInfo.placementId));
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }
}
