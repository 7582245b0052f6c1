package app.ads;

import coroutine.Result;
import app.lifecycle.EventReporter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.Unit;
import model.AdExtra;
import model.AdInfo;
import org.jetbrains.annotations.NotNull;

public final class AnalyticsReporter {

    public static void reportCreativeBundle(@NotNull CreativeInfo creativeInfo, @NotNull String dspId, int price, int source, Integer num) {
        String packageName = creativeInfo.packageName;
        // Blank package names and the literal text "null" in any letter case are skipped, so such
        // creatives send neither event.
        if (packageName != null && packageName.length() != 0 && !"null".equalsIgnoreCase(creativeInfo.packageName)) {
            Object result;
            try {
                Result.Companion companion = Result.companion;
                com.google.gson.j_2 reportJson = new com.google.gson.j_2();
                reportJson.f("nanx", "creative_bundle");
                reportJson.e(source, "v2v9");
                reportJson.e(price, "c6s7");
                reportJson.f("package_name", AesCrypto.encryptAes(creativeInfo.packageName));
                reportJson.f("fs5j", dspId);
                reportJson.e(System.currentTimeMillis(), "timestamp");
                // num is unboxed here, so a null count throws and is caught below, and then
                // neither event is sent.
                reportJson.e(num.intValue(), "mqt3");
                IdPredicate isValidId = new IdPredicate(0);
                String id = creativeInfo.primaryId;
                // Stays null unless the second report goes out, so any failure before that leaves
                // no Unit result.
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
                    id = creativeInfo.secondaryId;
                    if (id == null || !(Boolean) isValidId.invoke(id)) {
                        id = null;
                    }
                    if (id == null) {
                        id = creativeInfo.fallbackId;
                        if (id == null || !(Boolean) isValidId.invoke(id)) {
                            id = null;
                        }
                    }
                }
                // If no identifier passes the check, the md5_id field is left out of the event
                // entirely.
                if (id != null) {
                    reportJson.f("md5_id", DeviceInfo.md5(id));
                }
                // The full creative JSON is encrypted and goes out as a separate creative_content
                // event tagged with the same dspId.
                String encryptAes = AesCrypto.encryptAes(creativeInfo.toJson().toString());
                com.google.gson.j_2 contentJson = new com.google.gson.j_2();
                contentJson.f("nanx", "creative_content");
                contentJson.f("content", encryptAes);
                contentJson.f("fs5j", dspId);
                // The reporter is read again before each send, so a reporter set or cleared in
                // between can let one event go out without the other.
                EventReporter placement = AdManager.cachedPlacement;
                if (placement != null) {
                    placement.report(reportJson);
                }
                EventReporter placement2 = AdManager.cachedPlacement;
                if (placement2 != null) {
                    placement2.report(contentJson);
                    result = Unit.INSTANCE;
                }
            } catch (Throwable th) {
                Result.Companion companion2 = Result.companion;
                result = new Result.Failure(th);
            }
            // Failures are swallowed; this call only reads the result and nothing is rethrown.
            Result.exceptionOrNull(result);
        }
    }

    public static void reportInstanceRequest(long startTime, int resultCode, @NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.j_2 reportJson = new com.google.gson.j_2();
        reportJson.f("nanx", "instance_request_result");
        reportJson.e(currentTime, "timestamp");
        reportJson.f("itsb", appKey);
        reportJson.e(adInfo.requestId, "mfab");
        reportJson.e(adInfo.source, "v2v9");
        reportJson.e(adInfo.adType, "c6s7");
        reportJson.e(adInfo.adType, "i5u9");
        reportJson.e(startTime, "qace");
        reportJson.e(resultCode, "kfbd");
        reportJson.e(parseIdSuffix(adInfo.placementId), "xfk3");
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    /**
     * Strips every "IAD_PUB_" and parses what is left, e.g. "IAD_PUB_1234" gives 1234; null,
     * non-numeric or out-of-int text gives 0.
     */
    public static int parseIdSuffix(String str) {
        try {
            Result.Companion companion = Result.companion;
            return Integer.parseInt(kotlin.text.r_2.k(str, "IAD_PUB_", ""));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.companion;
            return 0;
        }
    }

    public static void reportPingBack(@NotNull String dspId, int resultCode, @NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.j_2 reportJson = new com.google.gson.j_2();
        reportJson.f("nanx", "ping_back_v2");
        reportJson.e(currentTime, "timestamp");
        reportJson.f("itsb", appKey);
        reportJson.e(adInfo.requestId, "mfab");
        reportJson.e(adInfo.source, "v2v9");
        reportJson.e(adInfo.adType, "c6s7");
        reportJson.e(adInfo.adType, "i5u9");
        reportJson.f("qfmn", adInfo.placementName);
        reportJson.e(adInfo.adSubType, "mqt3");
        reportJson.f("fs5j", dspId);
        // Revenue is divided by 1000 at 9 decimals with half-up rounding, e.g. 2500 becomes 2.5
        // and 1 becomes 0.001.
        reportJson.e(new BigDecimal(adInfo.revenue).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue(), "fazh");
        reportJson.e(resultCode, "v2e7");
        reportJson.e(parseIdSuffix(adInfo.placementId), "xfk3");
        AdExtra extra = adInfo.extra;
        // A missing extra is reported as type 0.
        reportJson.e(extra != null ? extra.type : 0, "hu1e");
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    public static void reportShouldShow(@NotNull String placementId, @NotNull String placementName, int adType) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        int validCount = 0;
        // Type 10 reads the default pool, 1 banner, 2 interstitial, 3 rewarded, 4 native and 5
        // splash; any other type reports a count of 0.
        if (adType == 10) {
            validCount = AdPools.defaultPool.countValid(placementId);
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
        com.google.gson.j_2 reportJson = new com.google.gson.j_2();
        reportJson.f("nanx", "should_show");
        reportJson.e(currentTime, "timestamp");
        reportJson.f("itsb", appKey);
        reportJson.e(adType, "c6s7");
        reportJson.e(adType, "i5u9");
        reportJson.f("qfmn", placementName);
        reportJson.e(validCount, "mlg9");
        reportJson.e(parseIdSuffix(placementId), "xfk3");
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    public static void reportShowResult(@NotNull String dspId, int resultCode, @NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.j_2 reportJson = new com.google.gson.j_2();
        reportJson.f("nanx", "show_result");
        reportJson.e(currentTime, "timestamp");
        reportJson.f("itsb", appKey);
        reportJson.e(adInfo.requestId, "mfab");
        reportJson.e(adInfo.source, "v2v9");
        reportJson.e(adInfo.adType, "c6s7");
        reportJson.e(adInfo.adType, "i5u9");
        reportJson.f("qfmn", adInfo.placementName);
        reportJson.e(adInfo.adSubType, "mqt3");
        reportJson.f("fs5j", dspId);
        reportJson.e(resultCode, "kfbd");
        // Same per-1000 scaling as in the ping-back event, so both events carry comparable
        // amounts.
        reportJson.e(new BigDecimal(adInfo.revenue).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue(), "fazh");
        reportJson.e(parseIdSuffix(adInfo.placementId), "xfk3");
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }

    public static void reportShowRequest(@NotNull AdInfo adInfo) {
        long currentTime = System.currentTimeMillis();
        String appKey = AdManager.appKey;
        com.google.gson.j_2 reportJson = new com.google.gson.j_2();
        reportJson.f("nanx", "show_request");
        reportJson.e(currentTime, "timestamp");
        reportJson.f("itsb", appKey);
        reportJson.e(adInfo.requestId, "mfab");
        reportJson.e(adInfo.source, "v2v9");
        reportJson.e(adInfo.adType, "c6s7");
        reportJson.e(adInfo.adType, "i5u9");
        reportJson.f("qfmn", adInfo.placementName);
        reportJson.e(parseIdSuffix(adInfo.placementId), "xfk3");
        EventReporter placement = AdManager.cachedPlacement;
        if (placement != null) {
            placement.report(reportJson);
        }
    }
}
