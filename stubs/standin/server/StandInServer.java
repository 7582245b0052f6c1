package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's server (https://api.backend.example, the POST endpoints of app/api's AppApi, ContactApi,
 * UserApi and PaymentApi): a plain HTTP server on the JDK's com.sun.net.httpserver that speaks the app's protocol
 * and answers from its own {@link Store} and its data file (server-data.json and files/ beside this file).
 * Protocol, as the app's code applies it: every answer is the envelope {code, msg, data} (code 0 = success);
 * a request body may be the hybrid encryption of call.model.toEncrypt ({data: Base64 AES/CBC of the JSON,
 * secret_key: Base64 RSA of iv+key}), which this server opens with its own RSA key pair (the app takes the
 * public key from the system property elbelio.server.key); lookup answers are an EncryptedPayload whose
 * plain secret_key holds a fresh IV (chars 0-15) and AES key (chars 16-31). The caller is told apart by the
 * token header (after register) or else the device-id header of CommonParamsInterceptor.
 * Also answers the ad server's POST /shell/ga/dinit with the ad layers of ad-config.json: the app's placements, each
 * with one unit of the ad network stand-ins, no bidding, no revenue.
 * Also serves GET /files/... (backgrounds, ringtones, spam-data packages) and PUT /upload/... (kept), and
 * GET /submissions: what the app submitted (Store.submissions), and PUT /data/SECTION: a section of the data file
 * replaced (latest_version, say), for tests, whose classes Robolectric loads apart.
 */
public final class StandInServer {

    /** The base URL NetworkModule uses instead of the real server's. */
    public static final String URL_PROPERTY = "elbelio.server";
    /** The Base64 (X.509) RSA public key call.model.toEncrypt wraps its AES key with. */
    public static final String KEY_PROPERTY = "elbelio.server.key";

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final KeyPair keys;
    final File dataDir;
    final JsonObject data;
    final Store store = new Store(this);
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private StandInServer(int port, File dataDir) throws Exception {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "server-data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        keys = gen.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on [port] (0: a free one) with the data of [dataDir]. */
    public static StandInServer start(int port, File dataDir) throws Exception {
        return new StandInServer(port, dataDir);
    }

    /**
     * Starts the server for the app in this JVM on a free port, unless one already runs here (the property is
     * set), and sets the two properties NetworkModule and toEncrypt read. Returns the base URL.
     */
    public static synchronized String startForApp() throws Exception {
        String running = System.getProperty(URL_PROPERTY);
        if (running != null) return running;
        StandInServer server = start(0, findDataDir());
        System.setProperty(KEY_PROPERTY, server.publicKey());
        System.setProperty(URL_PROPERTY, server.url());
        return server.url();
    }

    /** java -cp app/target/classes:GSON_JAR standin.server.StandInServer [port] */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, findDataDir());
        System.out.println("Stand-in server at " + server.url());
        System.out.println("App settings: -D" + URL_PROPERTY + "=" + server.url() + " -D" + KEY_PROPERTY + "=" + server.publicKey());
    }

    /** This file's folder, from the repository root or from app/ (where Maven runs the tests). */
    static File findDataDir() {
        for (String path : new String[]{"stubs/standin/server", "../stubs/standin/server"}) {
            if (new File(path, "server-data.json").isFile()) return new File(path);
        }
        throw new IllegalStateException("server-data.json not found under stubs/standin/server");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public void stop() {
        http.stop(0);
    }

    /** An answer other than success: the envelope's code and msg. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                byte[] file = fileOf(path.substring("files/".length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
            } else if ("GET".equals(ex.getRequestMethod()) && path.equals("submissions")) {
                synchronized (store) {
                    send(ex, 200, GSON.toJson(store.submissions).getBytes(StandardCharsets.UTF_8));
                }
            } else if ("PUT".equals(ex.getRequestMethod()) && path.startsWith("data/")) {
                synchronized (store) {
                    data.add(path.substring("data/".length()), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
                }
                send(ex, 200, new byte[0]);
            } else if ("PUT".equals(ex.getRequestMethod()) && path.startsWith("upload/")) {
                uploads.put(path.substring("upload/".length()), body);
                send(ex, 200, new byte[0]);
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("shell/ga/dinit")) {
                // The ad server's init (app/ads/ApiService): its data file's ad layers as they are, outside the envelope.
                System.out.println("stand-in server: " + path);
                send(ex, 200, Files.readAllBytes(new File(dataDir, "ad-config.json").toPath()));
            } else if ("POST".equals(ex.getRequestMethod())) {
                JsonObject request = open(body.length == 0 ? new JsonObject() : JsonParser.parseString(
                        new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                String token = ex.getRequestHeaders().getFirst("token");
                String device = ex.getRequestHeaders().getFirst("device-id");
                String caller = token != null && !token.isEmpty() ? token : "device:" + (device == null ? "" : device);
                JsonObject envelope = new JsonObject();
                try {
                    JsonElement answer = store.answer(path, request, caller, ex.getRequestHeaders().getFirst("version-code"));
                    envelope.addProperty("code", 0);
                    envelope.addProperty("msg", "ok");
                    envelope.add("data", answer);
                } catch (Refusal r) {
                    envelope.addProperty("code", r.code);
                    envelope.addProperty("msg", r.getMessage());
                }
                System.out.println("stand-in server: " + path + " -> " + envelope.get("code"));
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file of files/, a spam-data package (files/spam/VERSION) or an upload (files/uploads/NAME). */
    private byte[] fileOf(String name) throws Exception {
        if (name.startsWith("spam/")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write(GSON.toJson(store.spamPackage(Long.parseLong(name.substring(5)))).getBytes(StandardCharsets.UTF_8));
            }
            return GSON.toJson(seal(zipped.toByteArray())).getBytes(StandardCharsets.UTF_8);
        }
        if (name.startsWith("uploads/")) return uploads.get(name.substring(8));
        File file = new File(new File(dataDir, "files"), name);
        return name.contains("..") || !file.isFile() ? null : Files.readAllBytes(file.toPath());
    }

    /** The plain request: a toEncrypt body opened with this server's private key, else the body itself. */
    private JsonObject open(JsonObject body) throws Exception {
        if (!body.has("secret_key") || !body.has("data")) return body;
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        String ivKey = new String(rsa.doFinal(Base64.getMimeDecoder().decode(body.get("secret_key").getAsString())),
                StandardCharsets.UTF_8);
        byte[] plain = aes(Cipher.DECRYPT_MODE, ivKey, Base64.getMimeDecoder().decode(body.get("data").getAsString()));
        return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An EncryptedPayload of [json]'s text. */
    static JsonObject seal(JsonElement json) throws Exception {
        return seal(GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject seal(byte[] plain) throws Exception {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder secret = new StringBuilder();
        for (int i = 0; i < 32; i++) secret.append(chars.charAt(RANDOM.nextInt(chars.length())));
        JsonObject payload = new JsonObject();
        payload.addProperty("secret_key", secret.toString());
        payload.addProperty("data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, secret.toString(), plain)));
        return payload;
    }

    /** AES/CBC/PKCS5Padding with the IV in chars 0-15 of [ivKey] and the key in chars 16-31. */
    private static byte[] aes(int mode, String ivKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(ivKey.substring(16, 32).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(ivKey.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    /** [items] of the data file with their relative file addresses made absolute on this server. */
    JsonArray withUrls(String section) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(section)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"cover_url", "resource_url"}) {
                String v = item.has(key) ? item.get(key).getAsString() : "";
                if (v.startsWith("files/")) item.addProperty(key, url() + v);
            }
            out.add(item);
        }
        return out;
    }
}
