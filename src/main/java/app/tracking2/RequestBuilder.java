package app.tracking2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import device.ConfigStore;
import storage.KeyValueStore;
import storage.TimeSource;

public final class RequestBuilder {
    public final com.google.gson.f_2 extraParams;
    public final int appId;

    public RequestBuilder(com.google.gson.f_2 extra, int appId) {
        this.extraParams = extra == null ? new com.google.gson.f_2() : extra;
        this.appId = appId;
    }

    public com.google.gson.j_2 cachedCommon;

    /**
     * Flattens JSON into key=value text for signing. At level 0 the keys are sorted and no braces
     * are written; nested objects keep insertion order and get braces.
     */
    public static void appendJson(StringBuilder sb, String key, com.google.gson.h_2 elem, int level) {
        if (key != null) {
            sb.append(key).append("=");
        }
        String value = "null";
        if (elem == null || elem instanceof com.google.gson.i_2) {
            value = "null";
        } else if (elem instanceof com.google.gson.k_2) {
            value = elem.c();
        } else if (elem instanceof com.google.gson.j_2) {
            com.google.gson.j_2 jsonObject = (com.google.gson.j_2) elem;
            com.google.gson.internal.n_2 members = jsonObject.b().n;
            Set<String> ks;
            if (level > 0) {
                sb.append("{");
                ks = members.keySet();
            } else {
                // A TreeSet copy orders the top-level keys, so the signature does not depend on
                // insertion order.
                ks = new TreeSet<>(members.keySet());
            }
            for (String k : ks) {
                com.google.gson.h_2 v = (com.google.gson.h_2) members.get(k);
                appendJson(sb, k, v, level + 1);
            }
            if (level > 0)
                value = "}";
            else
                return;
        } else if (elem instanceof com.google.gson.f_2) {
            sb.append("[");
            int idx = 0;
            com.google.gson.f_2 array = (com.google.gson.f_2) elem;
            for (com.google.gson.h_2 subElem : (ArrayList<com.google.gson.h_2>) array.n) {
                if (idx++ > 0) {
                    sb.append(",");
                }
                appendJson(sb, null, subElem, level + 1);
            }
            value = "]";
        }
        sb.append(value);
    }

    /**
     * 构建JSON字符串
     */
    public String build(Context context) {
        // 构建根JSON对象
        com.google.gson.j_2 rootJson = new com.google.gson.j_2();
        // 构建nd2a字段
        com.google.gson.j_2 commonJson = cachedCommon;
        // The common block is built once per builder and reused, so later changes to the device
        // id, region, network state or channel do not appear until a new builder is made.
        if (commonJson == null) {
            // 构建公共信息
            commonJson = new com.google.gson.j_2();
            commonJson.f("c2l8", ConfigStore.instance.getDeviceId());
            commonJson.f("clbu", String.valueOf(appId));
            if (TextUtils.isEmpty(NetworkUtil.brand)) {
                String brand = Build.BRAND;
                if (brand != null) NetworkUtil.brand = brand.toLowerCase();
            }
            commonJson.f("wqpr", NetworkUtil.brand);
            commonJson.f("pe0m", String.valueOf(Build.VERSION.SDK_INT));
            commonJson.f("hs1m", com.google.gson.internal.j_2.i());
            commonJson.f("ybkv", ConfigStore.instance.getDeviceId());
            commonJson.f("zz9b", NetworkUtil.getDeviceInfo());
            String region = Settings2.INSTANCE.region;
            // A null value triggers a lookup in the store; an empty string is cached and never
            // looked up again.
            if (region == null) Settings2.INSTANCE.region = region = KeyValueStore.getString("ITJJpdI4", "");
            commonJson.f("tuac", region);
            commonJson.e(1, "yubo");
            // 联网状态
            String networkState = null;
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    try {
                        // Reports the first connected network type; if the lookup throws, the
                        // value stays null.
                        for (NetworkInfo ni : connectivityManager.getAllNetworkInfo()) {
                            if (ni.getState() == NetworkInfo.State.CONNECTED) {
                                networkState = ni.getTypeName();
                                break;
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
            }
            commonJson.f("caa6", networkState);
            // 基础信息
            String buildId = Settings2.INSTANCE.buildId;
            if (buildId == null) Settings2.INSTANCE.buildId = buildId = KeyValueStore.getString("B0FlaxMDQ", "");
            commonJson.f("jksy", buildId);
            if (Settings2.INSTANCE.channel == null) Settings2.INSTANCE.channel = KeyValueStore.getString("HaxyEAtC", "");
            commonJson.f("zo9y", Settings2.INSTANCE.channel);

            this.cachedCommon = commonJson;
        }


        // 构建基础字段
        rootJson.f("n029", "1");
        // 构建app_id
        int applicationId = Settings2.INSTANCE.level;
        // Zero means not loaded yet, so a stored value of 0 causes the store to be read on every
        // build.
        if (applicationId == 0) {
            if (!TextUtils.isEmpty("NYQ2HSpC")) {
                try {
                    applicationId = KeyValueStore.getStore().getInt(0, "NYQ2HSpC");
                } catch (Throwable e) {
                    applicationId = 0;
                }
            } else {
                applicationId = 0;
            }
            Settings2.INSTANCE.level = applicationId;
        }
        rootJson.e(applicationId, "app_id");
        // 构建timestamp字段
        long deviceTime = TimeSource.now();
        rootJson.e(deviceTime, "timestamp");
        // 构建prdj字段
        String prdj = NetworkUtil.randomString(16);
        rootJson.f("prdj", prdj);
        // 拼接公共字段
        rootJson.d("nd2a", commonJson);
        // 签名方式
        rootJson.f("hpss", "md5");
        rootJson.f("v", "20312");
        // 构建签名
        String appId = Settings2.INSTANCE.appId;
        if (appId == null) {
            Settings2.INSTANCE.appId = appId = KeyValueStore.getString("AikDwgRJ", "");
        }
        // 构建sign字段内容
        StringBuilder sb = new StringBuilder();
        // The signature covers every field added so far, including nd2a; sign itself and kh1m are
        // added afterwards and are not signed.
        appendJson(sb, null, rootJson, 0);
        // The MD5 input is the flattened text with appId appended directly, with no separator.
        String sign = NetworkUtil.md5(sb.append(appId).toString());
        rootJson.f("sign", sign);
        // 拼接业务字段
        rootJson.d("kh1m", extraParams);

        return rootJson.toString();
    }
}
