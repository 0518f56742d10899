package com.jalvotec.systemtrailcamera.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * What the cloud-server stand-in knows: one JSON tree, first read from the seed files
 * (stubs/server/seed.json, then every stubs/server/seed-*.json: their top-level lists are added
 * to the lists of the same name, other members set), then changed by what the app sends.
 * "${server}" in a seed string is the stand-in's base URL and "${domain}" its host:port.
 *
 * Lists are named by what they hold ("accounts", "cameras", "pictures", ...); each part keeps
 * its own things in lists or objects of its own name.
 */
public final class StubState {

    private JsonObject root = new JsonObject();
    private StubServer server;

    void setServer(StubServer server) {
        this.server = server;
    }

    /** Reads the seed files again: everything the app sent is forgotten. */
    public synchronized void load() throws IOException {
        File dir = new File(System.getProperty("stub.seed.dir", "stubs/server"));
        File[] files = dir.listFiles((d, name) -> name.equals("seed.json") || name.matches("seed-.+\\.json"));
        if (files == null || files.length == 0) {
            throw new IOException("no seed.json in " + dir.getAbsolutePath() + " (-Dstub.seed.dir)");
        }
        Arrays.sort(files, (a, b) -> a.getName().equals("seed.json") ? -1 : b.getName().equals("seed.json") ? 1 : a.compareTo(b));
        JsonObject merged = new JsonObject();
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .replace("${server}", server.baseUrl()).replace("${domain}", server.domainName());
            for (Map.Entry<String, JsonElement> e : new Gson().fromJson(text, JsonObject.class).entrySet()) {
                JsonElement old = merged.get(e.getKey());
                if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                    old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else {
                    merged.add(e.getKey(), e.getValue());
                }
            }
        }
        root = merged;
    }

    /** The whole tree. */
    public JsonObject root() {
        return root;
    }

    /** The list of this name, made empty when missing. */
    public JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The object of this name, made empty when missing. */
    public JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first member of the list whose field has this value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** A new id for the list: one more than the highest "field" in it (at least 1). */
    public int nextId(String list, String field) {
        int max = 0;
        for (JsonElement e : list(list)) {
            JsonElement id = e.getAsJsonObject().get(field);
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, id.getAsInt());
                } catch (NumberFormatException ignored) {
                    // not a number
                }
            }
        }
        return max + 1;
    }

    // ---- accounts: {uid, userEmail, userPwd, nickName, userToken, upgrade, areaId, coins, ...} ----

    public JsonObject accountByEmail(String email) {
        if (email == null) return null;
        for (JsonElement e : list("accounts")) {
            if (e.getAsJsonObject().get("userEmail").getAsString().equalsIgnoreCase(email.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject accountByToken(String token) {
        return token == null || token.isEmpty() ? null : find("accounts", "userToken", token);
    }

    public JsonObject accountByUid(int uid) {
        return uid < 0 ? null : find("accounts", "uid", uid);
    }

    /** Gives the account a new session token and returns it. */
    public String newToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("userToken", token);
        return token;
    }

    /** The base URL of the stand-in ("https://localhost:port/"). */
    public String serverUrl() {
        return server.baseUrl();
    }

    /** The name the stand-in gives itself where the app builds "https://" + domainName. */
    public String domainName() {
        return server.domainName();
    }

    /**
     * What the app encrypted with util/RSAUtil (passwords, amounts), read with the private key of
     * stubs/server/rsa-private-key.txt; a text that is not such a cipher comes back as sent.
     */
    public String decrypt(String sent) {
        if (sent == null || sent.length() < 100) return sent;
        try {
            File keyFile = new File(System.getProperty("stub.seed.dir", "stubs/server"), "rsa-private-key.txt");
            byte[] der = Base64.getDecoder().decode(new String(Files.readAllBytes(keyFile.toPath()), StandardCharsets.US_ASCII).trim());
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent.trim())), StandardCharsets.UTF_8);
        } catch (Exception notACipher) {
            return sent;
        }
    }

    // ---- answers ----

    /** The app's success shape: {"statu":"0","content":...}. */
    public static JsonObject ok(Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("statu", "0");
        o.addProperty("errCode", 0);
        o.addProperty("msg", "");
        o.add("content", content instanceof JsonElement ? (JsonElement) content : new Gson().toJsonTree(content));
        return o;
    }

    /** The app's error shape: {"statu":"1","errCode":code,"msg":...} (ErrorMsg maps the code). */
    public static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("statu", "1");
        o.addProperty("errCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }

    /** An answer that is not JSON (a file, a web page), with the response headers it needs. */
    public static final class Raw {
        final String type;
        final byte[] bytes;
        final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
