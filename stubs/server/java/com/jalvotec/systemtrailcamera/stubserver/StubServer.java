package com.jalvotec.systemtrailcamera.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's cloud (its centre server, the regional servers and the web pages): a
 * small, stateful HTTPS server on this machine only. It keeps in memory what the app sends and
 * answers each endpoint in the JSON shape the app's own parsing reads, from that state and the
 * seed files (stubs/server/seed*.json).
 *
 * One runs per JVM (the tests' and the start run's): {@link StubServerListener} starts it before
 * the first test. It listens on the address of the setting "trailcam.server" (the one that
 * util/Constant reads; another port when that one is taken, and then the setting is changed
 * before the app reads it), and, where it may, on port 443 of a loopback address that the host
 * names the code names are mapped to (the file of -Djdk.net.hosts.file is rewritten for that).
 *
 * Endpoints come from the classes of the package ...stubserver.endpoints that implement
 * {@link Endpoints}: each part adds its own class there.
 *
 * The app runs in Robolectric's class loader, which holds its own copy of these classes: tests
 * reach the running stand-in through HTTP only (the static helpers at the bottom).
 */
public final class StubServer {

    /** The setting util/Constant reads. */
    public static final String SETTING = "trailcam.server";
    private static final String DEFAULT = "https://localhost:8443/";
    /** Set to the base URL once a stand-in runs in this JVM (whatever class loader started it). */
    private static final String RUNNING = "stub.server.running";

    private static StubServer instance;

    private final Map<String, Endpoints.Handler> routes = new LinkedHashMap<>();
    private final List<HttpsServer> servers = new ArrayList<>();
    private final Gson gson = new Gson();
    final StubState state;
    private String base;

    private StubServer(StubState state) {
        this.state = state;
    }

    /** Starts the stand-in of this JVM if none runs; returns its base URL (ending in "/"). */
    public static synchronized String start() {
        String running = System.getProperty(RUNNING);
        if (running != null) {
            return running;
        }
        try {
            instance = new StubServer(new StubState());
            instance.listen();
        } catch (Exception e) {
            throw new IllegalStateException("the cloud-server stand-in did not start", e);
        }
        System.setProperty(RUNNING, instance.base);
        return instance.base;
    }

    /** The base URL of the stand-in of this JVM, starting it when needed. */
    public static String base() {
        return start();
    }

    private void listen() throws Exception {
        SSLContext ssl = sslContext();
        loadEndpoints();
        state.setServer(this);

        URI setting = URI.create(System.getProperty(SETTING, DEFAULT));
        InetAddress loopback = InetAddress.getByName(setting.getHost());
        HttpsServer main;
        try {
            main = bind(ssl, new InetSocketAddress(loopback, setting.getPort() < 0 ? 443 : setting.getPort()));
        } catch (BindException taken) {
            // another JVM of this machine (another build) has it: take a free port
            main = bind(ssl, new InetSocketAddress(loopback, 0));
        }
        base = "https://" + setting.getHost() + ":" + main.getAddress().getPort() + "/";
        System.setProperty(SETTING, base);
        namedHosts(ssl);
        state.load();
        log("listening at " + base);
    }

    /**
     * The code names some hosts in full (https://host/...). The hosts file of the JVM maps them to
     * this machine; here they get port 443 on a loopback address of their own, so that two JVMs
     * of this machine do not meet.
     */
    private void namedHosts(SSLContext ssl) throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        if (file == null || !new File(file).exists()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(new File(file).toPath())) {
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                if (!parts[i].equals("localhost")) names.add(parts[i]);
            }
        }
        Random random = new Random();
        for (int attempt = 0; attempt < 20 && !names.isEmpty(); attempt++) {
            String ip = "127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (1 + random.nextInt(250));
            try {
                bind(ssl, new InetSocketAddress(InetAddress.getByName(ip), 443));
            } catch (BindException e) {
                continue; // taken, or no right to port 443: try another address
            } catch (IOException e) {
                break;
            }
            Files.write(new File(file).toPath(), ("127.0.0.1 localhost\n" + ip + " " + String.join(" ", names) + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            log("the code's host names answer at " + ip + ":443");
            return;
        }
        log("port 443 could not be had: calls to the host names the code names fail");
    }

    private HttpsServer bind(SSLContext ssl, InetSocketAddress address) throws IOException {
        HttpsServer server = HttpsServer.create(address, 16);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::exchange);
        server.start();
        servers.add(server);
        return server;
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("stub.keystore");
        if (file == null) {
            throw new IllegalStateException("-Dstub.keystore is not set (see stub.jvm.args in pom.xml)");
        }
        char[] password = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** Every class of the package ...stubserver.endpoints that implements Endpoints adds its routes. */
    private void loadEndpoints() throws Exception {
        String pkg = StubServer.class.getPackage().getName() + ".endpoints";
        URL dir = StubServer.class.getClassLoader().getResource(pkg.replace('.', '/'));
        if (dir == null) {
            return;
        }
        File[] files = new File(dir.toURI()).listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files);
        for (File f : files) {
            String name = f.getName();
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
            if (Endpoints.class.isAssignableFrom(c) && !c.isInterface()) {
                ((Endpoints) c.getDeclaredConstructor().newInstance()).register(this::route);
            }
        }
    }

    private void route(String path, Endpoints.Handler handler) {
        String key = normalize(path);
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("two stand-in endpoints for " + key);
        }
    }

    /** "/A//b/c\n" and "A/b/c" name the same endpoint. */
    static String normalize(String path) {
        return path.trim().replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object answer;
        int code = 200;
        String type = "application/json;charset=utf-8";
        try {
            StubRequest request = new StubRequest(ex, state);
            Endpoints.Handler handler = routes.get(normalize(request.path()));
            if (handler == null) {
                handler = prefixed(request.path());
            }
            if (handler == null) {
                log("no endpoint for " + ex.getRequestMethod() + " " + request.path() + " " + request.params());
                code = 404;
                answer = StubState.error(404, "no stand-in endpoint for " + request.path());
            } else {
                synchronized (state) {
                    answer = handler.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = StubState.error(500, String.valueOf(e));
        }
        byte[] body;
        if (answer instanceof StubState.Raw) {
            type = ((StubState.Raw) answer).type;
            body = ((StubState.Raw) answer).bytes;
        } else if (answer instanceof String) {
            body = ((String) answer).getBytes(StandardCharsets.UTF_8);
        } else {
            body = gson.toJson(answer instanceof JsonElement ? answer : gson.toJsonTree(answer)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (answer instanceof StubState.Raw) {
            for (Map.Entry<String, String> h : ((StubState.Raw) answer).headers.entrySet()) {
                exactHeader(ex.getResponseHeaders(), h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Sets a response header with its name written as given: the JDK's Headers writes "Etag" for
     * "ETag", and some clients (the OSS SDK) read header names case by case.
     */
    @SuppressWarnings("unchecked")
    private static void exactHeader(com.sun.net.httpserver.Headers headers, String name, String value) {
        headers.remove(name);
        try {
            java.lang.reflect.Field map = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(headers)).put(name, new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A route ending in "/*" answers every path under it (files, web pages). */
    private Endpoints.Handler prefixed(String path) {
        String p = normalize(path);
        for (Map.Entry<String, Endpoints.Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/*") && p.startsWith(k.substring(0, k.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The name this stand-in gives itself where the app builds "https://" + domainName: host:port. */
    String domainName() {
        return URI.create(base).getAuthority();
    }

    String baseUrl() {
        return base;
    }

    static void log(String line) {
        System.err.println("[cloud stand-in] " + line);
    }

    // ---- for tests and the start run: calls that only they make, over HTTP ----

    /** Puts coins on an account of the stand-in (accounts start with none). */
    public static void addCoins(String email, int coins) {
        control("stub/coins", "userEmail", email, "coins", String.valueOf(coins));
    }

    /** Sets one field of an account of the stand-in, e.g. ("upgrade", "0"). */
    public static void setAccountField(String email, String field, String value) {
        control("stub/account", "userEmail", email, "field", field, "value", value);
    }

    /** Forgets everything the app sent: the state is the seed's again. */
    public static void reset() {
        control("stub/reset");
    }

    /** POSTs a form to the stand-in and returns the "content" of its answer. */
    public static JsonElement control(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            String text;
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject answer = new Gson().fromJson(text, JsonObject.class);
            if (!"0".equals(answer.get("statu").getAsString())) {
                throw new IllegalStateException(path + ": " + text);
            }
            return answer.get("content");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
