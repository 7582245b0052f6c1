package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's server's tables: the marks, blocks and call reports the app sends (kept in memory for as
 * long as the server runs), its users and their profiles, and what it submits; each endpoint of app/api answers
 * from them and from the server's data file, in the shapes of the app's response models (app/network/model,
 * app/pricing/util, app/model).
 */
final class Store {

    /** One mark the app posted: a number, a mark type, who and when. */
    private static final class Mark {
        final String cc, tel, caller;
        final int type;
        final long time;

        Mark(String[] number, int type, String caller, long time) {
            this.cc = number[0];
            this.tel = number[1];
            this.type = type;
            this.caller = caller;
            this.time = time;
        }
    }

    private final StandInServer server;
    private final List<Mark> marks = new ArrayList<>();
    private final Map<String, Integer> blocks = new HashMap<>();
    private final Map<String, Integer> callReports = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Set<String> rewarded = new HashSet<>();
    /** Feedback, push tokens, deep links, finished uploads, error numbers, number matches, orders, events: kept as sent. */
    final List<JsonObject> submissions = new ArrayList<>();
    private long lastTime;

    Store(StandInServer server) {
        this.server = server;
    }

    synchronized JsonElement answer(String path, JsonObject req, String caller, String versionCode) throws Exception {
        JsonObject data = server.data;
        switch (path) {
            case "app/getConfig": {
                // base_url: where this server serves its files (the app joins it and "/" before a file's name)
                JsonObject config = data.getAsJsonObject("config").deepCopy();
                config.addProperty("base_url", server.url() + config.get("base_url").getAsString());
                return config;
            }
            case "app/fetchConfig": return data.get("remote_config");
            case "app/submitDeepLink": keep(path, req, caller); return data.get("deep_link");
            case "app/getPhoneBgs": return listOf(server.withUrls("backgrounds"));
            case "app/getRingtones": return listOf(server.withUrls("ringtones"));
            case "app/applyFileUpload": return applyUpload(req);
            case "app/checkVersion": return version(versionCode);
            case "app/uploadFcmToken": case "app/submitFeedback": case "app/uploadFinish":
            case "contact/submitErrorNumber": case "contact/nuisanceTelMatch": case "event/upload":
                keep(path, req, caller);
                return new JsonObject();
            case "contact/contactCheck": return StandInServer.seal(contactCheck(numberOf(req)));
            case "contact/getBlockInfo": return StandInServer.seal(blockInfo(numberOf(req), caller));
            case "contact/getMultiTelInfo": {
                JsonArray list = new JsonArray();
                for (JsonElement e : listIn(req, "list")) list.add(blockInfo(numberOf(e.getAsJsonObject()), caller));
                return StandInServer.seal(listOf(list));
            }
            case "contact/getPhoneDetails": {
                JsonArray results = new JsonArray();
                for (JsonElement e : listIn(req, "list")) {
                    JsonObject result = new JsonObject();
                    result.addProperty("code", 0);
                    result.add("nuisance_info", nuisanceInfo(numberOf(e.getAsJsonObject())));
                    results.add(result);
                }
                JsonObject body = new JsonObject();
                body.add("results", results);
                return StandInServer.seal(body);
            }
            case "contact/getLatestNuisanceTels": return StandInServer.seal(listOf(nuisanceList(0, 20)));
            case "contact/getMyMarkHistory": return listOf(markHistory(caller));
            case "contact/getNuisanceCount": return nuisanceCount();
            case "contact/getNewBlockNum": return newBlockNum(req.has("version") ? req.get("version").getAsLong() : 0);
            case "contact/markTypes": return listOf(data.getAsJsonArray("mark_types"));
            case "contact/getServiceCategory": return listOf(data.getAsJsonArray("categories"));
            case "contact/getAllService": case "contact/incrementalUpdateLocalService":
                return StandInServer.seal(listOf(services(req.has("version") ? req.get("version").getAsLong() : 0, null, null)));
            case "contact/searchLocalService": {
                JsonObject found = listOf(services(-1, text(req, "keyword"), text(req, "country")));
                found.add("token", JsonNull.INSTANCE);
                return StandInServer.seal(found);
            }
            case "contact/getTelNoMarkData": return markStats(caller);
            case "contact/telNoMarkMultiType":
                for (JsonElement e : listIn(req, "list")) {
                    JsonObject entry = e.getAsJsonObject();
                    marks.add(new Mark(numberOf(entry), entry.get("mark_type").getAsInt(), caller, now()));
                }
                return markStats(caller);
            case "contact/tellMark": case "contact/submitBlockNumber": {
                boolean block = path.endsWith("submitBlockNumber");
                keep(path, req, caller);
                for (JsonElement e : listIn(req, block ? "block_tels" : "mark_tels")) {
                    String[] number = numberOf(e.getAsJsonObject());
                    if (req.has("mark_type")) marks.add(new Mark(number, req.get("mark_type").getAsInt(), caller, now()));
                    if (block) blocks.merge(key(number), 1, Integer::sum);
                }
                return new JsonObject();
            }
            case "contact/submitSystemBlockNumbers":
                for (JsonElement e : listIn(req, "list")) blocks.merge(key(numberOf(e.getAsJsonObject())), 1, Integer::sum);
                return new JsonObject();
            case "contact/submitIncomingCalls":
                for (JsonElement e : listIn(req, "list")) callReports.merge(key(numberOf(e.getAsJsonObject())), 1, Integer::sum);
                return new JsonObject();
            case "contact/submitShortRingingCall": case "contact/shortTimeTel":
                callReports.merge(key(numberOf(req)), 1, Integer::sum);
                return new JsonObject();
            case "contact/telNoMarkTaskReward": return reward(caller);
            case "pay/getItems": return listOf(data.getAsJsonArray("pay_items"));
            case "pay/verifyOrder": keep(path, req, caller); throw new StandInServer.Refusal(1, "order not verified");
            case "pay/recoveryOrder": throw new StandInServer.Refusal(1, "no order to recover");
            case "user/register": return user(caller);
            case "user/threeLogin": {
                JsonObject user = user("login:" + text(req, "access_token"));
                user.addProperty("login_type", req.has("type") ? req.get("type").getAsInt() : 3);
                return user;
            }
            case "user/getUserInfo": return user(caller);
            case "user/updateUser": {
                JsonObject user = user(caller);
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("token") && !e.getKey().equals("status")) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
                return user;
            }
            case "user/toggleUserInfo": profile(caller).add("is_public", req.get("is_public")); return user(caller);
            case "user/setContactInfo":
                for (Map.Entry<String, JsonElement> e : req.entrySet()) profile(caller).add(e.getKey(), e.getValue());
                // the check-in status follows the switch the request sets
                if (req.has("enable_alarm")) profile(caller).add("status", req.get("enable_alarm"));
                return new JsonObject();
            case "user/getStatus": return profile(caller);
            case "user/signIn": profile(caller).addProperty("time", System.currentTimeMillis()); return new JsonObject();
            default: throw new StandInServer.Refusal(404, "no such endpoint: " + path);
        }
    }

    // ---- numbers ----

    /** [country calling code digits, national number digits] of a request entry, under any name the app uses. */
    static String[] numberOf(JsonObject o) {
        String cc = digits(text(o, "country_code", "countryCode"));
        String raw = text(o, "tel_no", "telNo", "phone", "phone_number", "phoneNumber").trim();
        String tel = digits(raw);
        if (raw.startsWith("+") && !cc.isEmpty() && tel.startsWith(cc)) tel = tel.substring(cc.length());
        return new String[]{cc, tel.replaceFirst("^0+", "")};
    }

    private static String key(String[] number) {
        return number[0] + ":" + number[1];
    }

    /** Whether a kept [cc, tel] is the asked number; an asked number without country code matches any. */
    private static boolean same(String cc, String tel, String[] asked) {
        return tel.equals(asked[1]) && (asked[0].isEmpty() || cc.isEmpty() || cc.equals(asked[0]));
    }

    private List<Mark> marksOf(String[] number) {
        List<Mark> out = new ArrayList<>();
        for (Mark m : marks) if (same(m.cc, m.tel, number)) out.add(m);
        return out;
    }

    private int counted(Map<String, Integer> counts, String[] number) {
        int n = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String[] kept = e.getKey().split(":", -1);
            if (same(kept[0], kept[1], number)) n += e.getValue();
        }
        return n;
    }

    /** Mark type -> how often the number got it. */
    private Map<Integer, Integer> countsOf(List<Mark> of) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Mark m : of) counts.merge(m.type, 1, Integer::sum);
        return counts;
    }

    private static int topType(Map<Integer, Integer> counts) {
        int top = 0, best = 0;
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            if (e.getValue() > best) {
                best = e.getValue();
                top = e.getKey();
            }
        }
        return top;
    }

    private JsonObject markType(int type) {
        for (JsonElement e : server.data.getAsJsonArray("mark_types")) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    /** The NuisanceInfo of a number the app marked or blocked, else JSON null. */
    private JsonElement nuisanceInfo(String[] number) {
        List<Mark> of = marksOf(number);
        int blocked = counted(blocks, number);
        if (of.isEmpty() && blocked == 0) return JsonNull.INSTANCE;
        Map<Integer, Integer> counts = countsOf(of);
        int top = topType(counts);
        JsonObject type = markType(top);
        JsonObject info = new JsonObject();
        info.addProperty("id", key(number));
        info.addProperty("country_code", "+" + number[0]);
        info.addProperty("tel_no", number[1]);
        info.addProperty("mark_type", top);
        info.addProperty("block_level", type == null ? 0 : type.get("block_level").getAsInt());
        info.addProperty("mark_count", of.size());
        info.addProperty("version", of.isEmpty() ? 0 : of.get(of.size() - 1).time);
        info.addProperty("deleted", 0);
        info.addProperty("verified", 0);
        return info;
    }

    /** The decrypted answer of contactCheck (BlockPayload): the number with its marks, labelled. */
    private JsonObject contactCheck(String[] number) {
        JsonObject payload = new JsonObject();
        List<Mark> of = marksOf(number);
        if (of.isEmpty()) return payload;
        JsonArray labelled = new JsonArray();
        for (Map.Entry<Integer, Integer> e : countsOf(of).entrySet()) {
            JsonObject type = markType(e.getKey());
            JsonObject mark = new JsonObject();
            mark.addProperty("mark_count", e.getValue());
            mark.addProperty("mark_label", type == null ? String.valueOf(e.getKey()) : type.get("type_name").getAsString());
            labelled.add(mark);
        }
        JsonObject found = new JsonObject();
        found.addProperty("country", countryOf(number[0]));
        found.addProperty("country_code", "+" + number[0]);
        found.addProperty("id", key(number));
        found.add("marks", labelled);
        found.addProperty("tel_no", number[1]);
        payload.add("data", found);
        return payload;
    }

    /** BlockInfoResponse: report count and tags of the number, and the caller's own last mark of it. */
    private JsonObject blockInfo(String[] number, String caller) {
        List<Mark> of = marksOf(number);
        int hits = counted(blocks, number) + counted(callReports, number);
        JsonObject answer = new JsonObject();
        answer.addProperty("exist", of.isEmpty() && hits == 0 ? 0 : 1);
        Map<Integer, Integer> counts = countsOf(of);
        JsonObject info = new JsonObject();
        info.addProperty("tel_no", number[1]);
        info.addProperty("country_code", "+" + number[0]);
        info.addProperty("mark_type", topType(counts));
        info.addProperty("report_count", of.size());
        info.addProperty("hit_count", hits);
        JsonArray details = new JsonArray();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("type_id", e.getKey());
            item.addProperty("count", e.getValue());
            item.addProperty("status", 0);
            details.add(item);
        }
        info.add("details", details);
        answer.add("data", info);
        Mark mine = null;
        for (Mark m : of) if (m.caller.equals(caller)) mine = m;
        JsonObject extra = new JsonObject();
        if (mine != null) {
            JsonObject last = new JsonObject();
            last.addProperty("mark_type", mine.type);
            last.addProperty("create_time", mine.time);
            extra.add("my_last_mark", last);
        }
        answer.add("extra_data", extra);
        return answer;
    }

    /** NuisanceInfo of every marked or blocked number newer than [since], latest first, at most [limit]. */
    private JsonArray nuisanceList(long since, int limit) {
        Map<String, String[]> numbers = new LinkedHashMap<>();
        for (int i = marks.size() - 1; i >= 0; i--) numbers.putIfAbsent(key(new String[]{marks.get(i).cc, marks.get(i).tel}), new String[]{marks.get(i).cc, marks.get(i).tel});
        for (String k : blocks.keySet()) numbers.putIfAbsent(k, k.split(":", -1));
        JsonArray out = new JsonArray();
        for (String[] number : numbers.values()) {
            JsonElement info = nuisanceInfo(number);
            if (out.size() < limit && info.isJsonObject() && info.getAsJsonObject().get("version").getAsLong() > since) out.add(info);
        }
        return out;
    }

    /** The decrypted content of a spam-data package: the numbers marked since [version]. */
    JsonObject spamPackage(long version) {
        synchronized (this) {
            return listOf(nuisanceList(version, Integer.MAX_VALUE));
        }
    }

    private JsonObject newBlockNum(long version) {
        JsonArray newer = nuisanceList(version, Integer.MAX_VALUE);
        JsonObject answer = new JsonObject();
        answer.addProperty("new_num", newer.size());
        answer.addProperty("update_type", newer.size() > 0 ? 0 : 1);
        JsonArray packages = new JsonArray();
        if (newer.size() > 0) {
            JsonObject item = new JsonObject();
            item.addProperty("version", newer.get(0).getAsJsonObject().get("version").getAsLong());
            item.addProperty("url", "spam/" + version);
            packages.add(item);
        }
        answer.add("list", packages);
        return answer;
    }

    private JsonObject nuisanceCount() {
        JsonArray all = nuisanceList(-1, Integer.MAX_VALUE);
        int high = 0;
        for (JsonElement e : all) if (e.getAsJsonObject().get("block_level").getAsInt() >= 2) high++;
        JsonObject counts = new JsonObject();
        counts.addProperty("all", all.size());
        counts.addProperty("high_risk", high);
        counts.addProperty("yellow_page", server.data.getAsJsonArray("services").size());
        counts.addProperty("other", all.size() - high);
        return counts;
    }

    /** MyReportListModel rows: the caller's marked numbers, latest first. */
    private JsonArray markHistory(String caller) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (int i = marks.size() - 1; i >= 0; i--) {
            Mark m = marks.get(i);
            String[] number = {m.cc, m.tel};
            if (!m.caller.equals(caller) || !seen.add(key(number))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("country_code", "+" + m.cc);
            row.addProperty("tel_no", m.tel);
            row.addProperty("create_time", m.time);
            row.add("nuisance_info", nuisanceInfo(number));
            out.add(row);
        }
        return out;
    }

    /** MarkStats of the caller's marking task: marks given, numbers marked, the target and an unclaimed reward. */
    private JsonObject markStats(String caller) {
        Set<String> numbers = new HashSet<>();
        int total = 0;
        for (Mark m : marks) {
            if (m.caller.equals(caller)) {
                total++;
                numbers.add(key(new String[]{m.cc, m.tel}));
            }
        }
        int target = server.data.getAsJsonObject("remote_config").get("mark_target").getAsInt();
        JsonObject stats = new JsonObject();
        stats.addProperty("total_mark_count", total);
        stats.addProperty("valid_mark_count", numbers.size());
        stats.addProperty("target_mark_count", target);
        stats.addProperty("has_reward", numbers.size() >= target && !rewarded.contains(caller) ? 1 : 0);
        return stats;
    }

    /** RewardResponse once the caller's task is done; a second claim or an unfinished task is refused. */
    private JsonObject reward(String caller) {
        if (markStats(caller).get("has_reward").getAsInt() != 1) {
            throw new StandInServer.Refusal(1, "no reward to receive");
        }
        rewarded.add(caller);
        int days = server.data.getAsJsonObject("remote_config").get("mark_reward_days").getAsInt();
        long now = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("user_id", String.valueOf(user(caller).get("id").getAsLong()));
        data.addProperty("reward_day", days);
        data.addProperty("receive_time", now);
        data.addProperty("expire_time", now + days * 86_400_000L);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", data);
        return answer;
    }

    // ---- services, users, uploads ----

    /** Service entries newer than [version], or (keyword given) those whose name, text or number hold it. */
    private JsonArray services(long version, String keyword, String country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            if (keyword != null) {
                String k = keyword.toLowerCase(Locale.ROOT);
                String hay = (text(s, "service_name") + " " + text(s, "service_desc") + " " + text(s, "tel_no")).toLowerCase(Locale.ROOT);
                boolean inCountry = country == null || country.isEmpty() || country.equalsIgnoreCase(text(s, "country"));
                if (k.isEmpty() || !hay.contains(k) || !inCountry) continue;
                out.add(s);
            } else if (s.get("version").getAsLong() > version) {
                out.add(s);
            }
        }
        return out;
    }

    private String countryOf(String cc) {
        for (JsonElement e : server.data.getAsJsonArray("services")) {
            if (digits(text(e.getAsJsonObject(), "country_code")).equals(cc)) return text(e.getAsJsonObject(), "country");
        }
        return "";
    }

    /** The caller's UserInfo; a caller first seen is registered as a guest with a token of its own. */
    private JsonObject user(String caller) {
        JsonObject user = users.get(caller);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", users.size() + 1L);
            user.addProperty("type", 0);
            user.addProperty("status", 0);
            user.addProperty("login_type", 0);
            user.addProperty("updated_at", System.currentTimeMillis());
            user.addProperty("token", caller.startsWith("device:") ? UUID.randomUUID().toString() : caller);
            users.put(caller, user);
            users.put(user.get("token").getAsString(), user);
        }
        return user;
    }

    /** The caller's ProfileData. */
    private JsonObject profile(String caller) {
        return profiles.computeIfAbsent(user(caller).get("token").getAsString(), k -> {
            JsonObject p = new JsonObject();
            p.addProperty("status", 0);
            p.addProperty("enable_alarm", 0);
            return p;
        });
    }

    /** FileListResponse: where each announced file goes (PUT), kept under files/uploads/. */
    private JsonObject applyUpload(JsonObject req) {
        JsonArray files = new JsonArray();
        for (JsonElement e : listIn(req, "files")) {
            JsonObject f = e.getAsJsonObject();
            String name = text(f, "hash") + (text(f, "suffix").isEmpty() ? "" : "." + text(f, "suffix"));
            JsonObject info = f.deepCopy();
            info.addProperty("exists", server.uploads.containsKey(name) ? 1 : 0);
            info.addProperty("bucket", "stand-in");
            info.addProperty("path", "uploads/" + name);
            info.addProperty("file_name", name);
            info.addProperty("upload_url", server.url() + "upload/" + name);
            files.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", UUID.randomUUID().toString());
        answer.add("files", files);
        return answer;
    }

    /** UpdateInfo: the data file's latest version, and whether the asking app has it. */
    private JsonObject version(String versionCode) {
        JsonObject latest = server.data.getAsJsonObject("latest_version").deepCopy();
        long have = versionCode == null || versionCode.isEmpty() ? 0 : Long.parseLong(versionCode);
        latest.addProperty("is_latest", have >= latest.get("version_code").getAsLong() ? 1 : 0);
        return latest;
    }

    // ---- helpers ----

    private void keep(String path, JsonObject req, String caller) {
        JsonObject kept = req.deepCopy();
        kept.addProperty("_endpoint", path);
        kept.addProperty("_caller", caller);
        submissions.add(kept);
    }

    /** A distinct, increasing time for each mark, so versions order the marks. */
    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static JsonArray listIn(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String text(JsonObject o, String... names) {
        for (String name : names) {
            if (o.has(name) && o.get(name).isJsonPrimitive()) return o.get(name).getAsString();
        }
        return "";
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }
}
