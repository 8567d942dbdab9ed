// Stand-in for the app's backend, which can't be reached here: a JDK HTTP(S) server plus a proxy front.
package com.elrenor.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Answers {@code /app/<Name>} POSTs from a {@link Store}, whatever the host. Loopback ports: plain
 * HTTP, HTTPS (stub.p12 names every host in the app's URLs) and a proxy front ({@link #port()})
 * relaying plain requests to the first and tunnelling CONNECT to the second.
 */
public final class BackendServer {
    /** Password of stub.p12, both key store and trust store. */
    public static final String PASSWORD = "changeit";

    private static final InetAddress LOOPBACK = loopback();

    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SSLContext ssl;
    private final ExecutorService pool;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket front;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> served = new ConcurrentHashMap<>();
    private final Map<String, String> savedProps = new LinkedHashMap<>();
    private SSLSocketFactory savedFactory;
    private SSLContext savedContext;
    private volatile boolean stopped;

    /** Adds every endpoint group; a new group adds one line here. */
    static void registerAll(Map<String, Endpoint> m) {
        AccountEndpoints.register(m);
        ThirdPartyEndpoints.register(m);
        HomeEndpoints.register(m);
        SearchEndpoints.register(m);
        HouseEndpoints.register(m);
        MiscEndpoints.register(m);
        ProfileEndpoints.register(m);
        ServiceEndpoints.register(m);
        OrderEndpoints.register(m);
        ListingEndpoints.register(m);
        ViewingEndpoints.register(m);
        PaymentEndpoints.register(m);
        DealEndpoints.register(m);
    }

    /** The folder holding data.json and stub.p12: system property stub.dir, else stubs/server. */
    public static File dir() {
        return new File(System.getProperty("stub.dir", "stubs/server"));
    }

    public static File keyStoreFile() {
        return new File(dir(), "stub.p12");
    }

    /** Starts the servers on free loopback ports, leaving the JVM's settings alone. */
    public static BackendServer start() {
        try {
            return new BackendServer(Store.load());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the servers and routes the JVM's http and https traffic through them. */
    public static BackendServer startForApp() {
        BackendServer s = start();
        s.routeJvm();
        return s;
    }

    private BackendServer(Store store) throws IOException, GeneralSecurityException {
        this.store = store;
        registerAll(endpoints);
        ssl = sslContext();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 50);
        https = HttpsServer.create(new InetSocketAddress(LOOPBACK, 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", ex -> exchange(ex, "http"));
        https.createContext("/", ex -> exchange(ex, "https"));
        http.setExecutor(pool);
        https.setExecutor(pool);
        http.start();
        https.start();
        front = new ServerSocket(0, 50, LOOPBACK);
        pool.execute(this::acceptLoop);
        System.out.println("[backend stand-in] proxy 127.0.0.1:" + port() + ", http " + httpPort()
                + ", https " + httpsPort());
    }

    /** The proxy port, for both http.proxyPort and https.proxyPort; plain requests to it work too. */
    public int port() {
        return front.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Starts a session for a user and returns its accesstoken (as a login would). */
    public String issueSession(String userId) {
        return store.issueSession(userId);
    }

    /** How many calls of the endpoint name this server has answered. */
    public int served(String name) {
        return served.getOrDefault(name, 0);
    }

    /** The answer to one call, as the servers give it. */
    public Answer answer(Request req) {
        served.merge(req.name, 1, Integer::sum);
        Endpoint e = endpoints.get(req.name);
        if (e == null) return Answer.fail("404", "没有这个接口: " + req.path);
        try {
            synchronized (store) {
                return e.handle(req, store);
            }
        } catch (RuntimeException x) {
            x.printStackTrace();
            return Answer.fail("500", "服务器出错: " + x);
        }
    }

    /**
     * Points http(s).proxyHost/Port at the front, empties http.nonProxyHosts, sets
     * javax.net.ssl.trustStore* to stub.p12 and makes a context trusting it the default, also for
     * HttpsURLConnection (the JVM's default context may have been made already).
     */
    public void routeJvm() {
        setProp("http.proxyHost", "127.0.0.1");
        setProp("http.proxyPort", String.valueOf(port()));
        setProp("https.proxyHost", "127.0.0.1");
        setProp("https.proxyPort", String.valueOf(port()));
        setProp("http.nonProxyHosts", "");
        setProp("javax.net.ssl.trustStore", keyStoreFile().getAbsolutePath());
        setProp("javax.net.ssl.trustStorePassword", PASSWORD);
        setProp("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            savedContext = SSLContext.getDefault();
        } catch (GeneralSecurityException e) {
            savedContext = null;
        }
        savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext.setDefault(ssl);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /** Stops all ports, closes tunnels and undoes {@link #routeJvm()}. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        close(front);
        http.stop(0);
        https.stop(0);
        for (Socket s : sockets) close(s);
        pool.shutdownNow();
        for (Map.Entry<String, String> e : savedProps.entrySet()) {
            if (e.getValue() == null) System.clearProperty(e.getKey());
            else System.setProperty(e.getKey(), e.getValue());
        }
        savedProps.clear();
        if (savedContext != null) SSLContext.setDefault(savedContext);
        if (savedFactory != null) HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
    }

    private void setProp(String key, String value) {
        if (!savedProps.containsKey(key)) savedProps.put(key, System.getProperty(key));
        System.setProperty(key, value);
    }

    private void exchange(HttpExchange ex, String scheme) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path == null ? "/" : path.replaceAll("/{2,}", "/");
            if (servePicture(ex, path)) return;
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request req = new Request(path, ex.getRequestURI().getRawQuery(), body);
            String json = answer(req).toJson();
            String host = ex.getRequestHeaders().getFirst("Host");
            System.out.println("[backend stand-in] " + ex.getRequestMethod() + " " + scheme + "://" + host
                    + path + " data=" + req.data + "\n    -> " + shorten(json));
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** A GET of a picture an endpoint kept (the list images: path, file in Base64) answers its bytes. */
    private boolean servePicture(HttpExchange ex, String path) throws IOException {
        JsonObject picture;
        synchronized (store) {
            picture = "GET".equals(ex.getRequestMethod()) ? store.find("images", "path", path) : null;
        }
        if (picture == null) return false;
        byte[] out = Base64.getMimeDecoder().decode(picture.get("file").getAsString());
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        return true;
    }

    private static String shorten(String s) {
        return s.length() <= 1500 ? s : s.substring(0, 1500) + "…(" + s.length() + " chars)";
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket client = front.accept();
                sockets.add(client);
                pool.execute(() -> proxy(client));
            } catch (IOException e) {
                if (!stopped) e.printStackTrace();
                return;
            }
        }
    }

    /** CONNECT: tunnel to the HTTPS port; anything else: relay to the HTTP port as it came. */
    private void proxy(Socket client) {
        Socket up = null;
        try {
            InputStream in = client.getInputStream();
            String line = readLine(in);
            if (line == null) {
                close(client);
                return;
            }
            if (line.regionMatches(true, 0, "CONNECT ", 0, 8)) {
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) continue;
                up = connect(httpsPort());
                client.getOutputStream().write(
                        "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
            } else {
                up = connect(httpPort());
                up.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            relay(client, in, up);
        } catch (IOException e) {
            close(client);
            close(up);
        }
    }

    private Socket connect(int port) throws IOException {
        Socket s = new Socket(LOOPBACK, port);
        sockets.add(s);
        return s;
    }

    /** Copies both ways; closes both sockets once both directions have ended. */
    private void relay(Socket a, InputStream aIn, Socket b) throws IOException {
        AtomicInteger open = new AtomicInteger(2);
        InputStream bIn = b.getInputStream();
        pool.execute(() -> pipe(bIn, a, b, open));
        pipe(aIn, b, a, open);
    }

    private void pipe(InputStream in, Socket to, Socket other, AtomicInteger open) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
            if (open.decrementAndGet() > 0) return;
        } catch (IOException e) {
            // one side went away: end both
        }
        close(to);
        close(other);
    }

    /** A line up to LF, without CR/LF, byte for byte; null at end. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0; ) {
            if (c == '\n') {
                String s = line.toString(StandardCharsets.ISO_8859_1);
                return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
            }
            if (line.size() > 65536) throw new IOException("line too long");
            line.write(c);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    private void close(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
        if (c instanceof Socket) sockets.remove(c);
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] pw = PASSWORD.toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile())) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx;
    }

    private static InetAddress loopback() {
        try {
            return InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
