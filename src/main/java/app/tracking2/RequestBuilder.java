/*
 * Builds the JSON body of an upload request. It adds a cached block of device fields, then app id,
 * timestamp and a random nonce at the top level. An MD5 signature is computed over appendJson's
 * canonical text of all this, followed by the settings appId string. The caller's extra array goes
 * in under kh1m only after signing, so it is not covered by the signature.
 */
package app.tracking2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import app.config.ConfigStore;
import storage.KeyValueStore;
import storage.TimeSource;

public final class RequestBuilder {
    public final com.google.gson.JsonArray extraParams;
    public final int appId;

    public RequestBuilder(com.google.gson.JsonArray extra, int appId) {
        // A null extra array becomes an empty one, so kh1m is always present.
        this.extraParams = extra == null ? new com.google.gson.JsonArray() : extra;
        this.appId = appId;
    }

    public com.google.gson.JsonObject cachedCommon;

    /**
     * Writes key=value pairs with no separator between object members. Only the root object (level
     * 0) sorts its keys and leaves out braces; nested objects keep Gson's insertion order inside
     * braces, and array elements are comma-separated in brackets. Example: root {b:1, a:{y:2,x:3}}
     * gives a={y=2x=3}b=1. Strings appear unquoted, and null or JsonNull as null.
     */
    public static void appendJson(StringBuilder sb, String key, com.google.gson.JsonElement elem, int level) {
        if (key != null) {
            sb.append(key).append("=");
        }
        String value = "null";
        if (elem == null || elem instanceof com.google.gson.JsonNull) {
            value = "null";
        } else if (elem instanceof com.google.gson.JsonPrimitive) {
            value = elem.getAsString();
        } else if (elem instanceof com.google.gson.JsonObject) {
            com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) elem;
            com.google.gson.JsonObject members = jsonObject;
            Set<String> ks;
            if (level > 0) {
                sb.append("{");
                ks = members.keySet();
            } else {
                ks = new TreeSet<>(members.keySet());
            }
            for (String k : ks) {
                com.google.gson.JsonElement v = (com.google.gson.JsonElement) members.get(k);
                appendJson(sb, k, v, level + 1);
            }
            if (level > 0)
                value = "}";
            else
                return;
        } else if (elem instanceof com.google.gson.JsonArray) {
            sb.append("[");
            int idx = 0;
            com.google.gson.JsonArray array = (com.google.gson.JsonArray) elem;
            for (com.google.gson.JsonElement subElem : array) {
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
        com.google.gson.JsonObject rootJson = new com.google.gson.JsonObject();
        // 构建nd2a字段
        com.google.gson.JsonObject commonJson = cachedCommon;
        // The common block is built once per instance and reused, so device, region, network and
        // channel values come from the first build.
        if (commonJson == null) {
            // 构建公共信息
            commonJson = new com.google.gson.JsonObject();
            commonJson.addProperty("c2l8", ConfigStore.instance.getDeviceId());
            commonJson.addProperty("clbu", String.valueOf(appId));
            // The lowercased brand is cached in a shared static and read from Build only while
            // that static is empty.
            if (TextUtils.isEmpty(NetworkUtil.brand)) {
                String brand = Build.BRAND;
                if (brand != null) NetworkUtil.brand = brand.toLowerCase();
            }
            commonJson.addProperty("wqpr", NetworkUtil.brand);
            commonJson.addProperty("pe0m", String.valueOf(Build.VERSION.SDK_INT));
            commonJson.addProperty("hs1m", NetworkUtil.getDeviceName());
            commonJson.addProperty("ybkv", ConfigStore.instance.getDeviceId());
            commonJson.addProperty("zz9b", NetworkUtil.getDeviceInfo());
            String region = Settings2.INSTANCE.region;
            // This and the following settings values are read from the store only while the cached
            // value is null, with an empty string as default; later store changes are not seen.
            if (region == null) Settings2.INSTANCE.region = region = KeyValueStore.getString("ITJJpdI4", "");
            commonJson.addProperty("tuac", region);
            commonJson.addProperty("yubo", 1);
            // 联网状态
            String networkState = null;
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    try {
                        // Takes the type name of the first connected network. Any error, or no
                        // connected network, leaves the value null, which Gson stores as JsonNull
                        // and appendJson prints as null.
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
            commonJson.addProperty("caa6", networkState);
            // 基础信息
            String buildId = Settings2.INSTANCE.buildId;
            if (buildId == null) Settings2.INSTANCE.buildId = buildId = KeyValueStore.getString("B0FlaxMDQ", "");
            commonJson.addProperty("jksy", buildId);
            if (Settings2.INSTANCE.channel == null) Settings2.INSTANCE.channel = KeyValueStore.getString("HaxyEAtC", "");
            commonJson.addProperty("zo9y", Settings2.INSTANCE.channel);

            this.cachedCommon = commonJson;
        }


        // 构建基础字段
        rootJson.addProperty("n029", "1");
        // 构建app_id
        int applicationId = Settings2.INSTANCE.level;
        // Zero also means not loaded, so a stored 0, or any read error, leads to the store being
        // read again on each build.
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
        rootJson.addProperty("app_id", applicationId);
        // 构建timestamp字段
        long deviceTime = TimeSource.now();
        rootJson.addProperty("timestamp", deviceTime);
        // 构建prdj字段
        String prdj = NetworkUtil.randomString(16);
        rootJson.addProperty("prdj", prdj);
        // 拼接公共字段
        rootJson.add("nd2a", commonJson);
        // 签名方式
        rootJson.addProperty("hpss", "md5");
        rootJson.addProperty("v", "20312");
        // 构建签名
        String appId = Settings2.INSTANCE.appId;
        if (appId == null) {
            Settings2.INSTANCE.appId = appId = KeyValueStore.getString("AikDwgRJ", "");
        }
        // 构建sign字段内容
        StringBuilder sb = new StringBuilder();
        // The signature covers only the fields added so far; sign and kh1m come afterwards, so
        // neither is part of the signed text.
        appendJson(sb, null, rootJson, 0);
        String sign = NetworkUtil.md5Hex(sb.append(appId).toString());
        rootJson.addProperty("sign", sign);
        // 拼接业务字段
        rootJson.add("kh1m", extraParams);

        return rootJson.toString();
    }
}
