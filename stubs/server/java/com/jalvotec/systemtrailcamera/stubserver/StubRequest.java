package com.jalvotec.systemtrailcamera.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call the app made to the cloud-server stand-in: its path, headers and parameters, read
 * from the query, a form body (url-encoded or multipart: the file parts are kept as bytes) or a
 * JSON body (its top-level members become parameters too).
 */
public final class StubRequest {

    private final HttpExchange exchange;
    private final StubState state;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private JsonElement json;
    private final byte[] body;

    StubRequest(HttpExchange exchange, StubState state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        java.net.URI uri = exchange.getRequestURI();
        String raw = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            raw = "//" + uri.getRawAuthority() + raw; // "//A/b" is read as host A: it is a path here
        }
        this.path = URLDecoder.decode(raw, "UTF-8");
        form(exchange.getRequestURI().getRawQuery());
        body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(body, type);
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                json = new Gson().fromJson(text, JsonElement.class);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
        } else {
            try {
                form(new String(body, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException notAForm) {
                // the bytes of a file (a storage upload): kept as the body only
            }
        }
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    private void multipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the file parts come back byte for byte
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The path as called, e.g. "/UserConsumer/user/newLogin". */
    public String path() {
        return path;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter, or the fallback when it is missing or empty. */
    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The uploaded files of a multipart call, by part name. */
    public Map<String, byte[]> files() {
        return files;
    }

    /** The body as sent. */
    public byte[] body() {
        return body;
    }

    /** The JSON body, or null when the call sent none. */
    public JsonElement json() {
        return json;
    }

    public StubState state() {
        return state;
    }

    /**
     * The account the call is made for: by its token (parameter or header "userToken"), else by
     * the parameter "uid". Null when none matches.
     */
    public JsonObject account() {
        JsonObject a = state.accountByToken(param("userToken", header("userToken")));
        if (a == null) {
            a = state.accountByUid(intParam("uid", -1));
        }
        return a;
    }
}
