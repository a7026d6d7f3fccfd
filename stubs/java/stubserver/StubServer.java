// Stands in for the retailer's servers: the REST API (www.retailer.example/mobileapi/...), the cart
// service (www.retailer.example/api/mobile_service/index_v2.php, form POST with "method"), the inbox
// service (mobileadmin.retailer.example/messages), the bank's payment page
// (retailer.example/api/mobile_service/bbl.php) and every image URL on those hosts.
// It is reached as an HTTP proxy (http.proxyHost / http.proxyPort), so requests arrive with absolute
// URIs and are routed by host and path. The app's hosts are https: the https proxy port
// (https.proxyHost / https.proxyPort) answers CONNECT, ends TLS with a certificate made for those host
// names (sslContext() trusts it) and hands the requests on to the same routes. The shop itself (data
// and state) is in Shop.
// Seed member: member@example.com, password secret123. Coupon: SAVE10.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class StubServer {

    private static final byte[] PNG = png(8, 8, 0xCC, 0xCC, 0xCC);

    private final HttpServer server;
    private final ServerSocket tunnel;
    private SSLContext ssl;
    private final Shop shop;

    /** Prints the http proxy port and the https proxy port. */
    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.port() + " " + stub.tlsPort());
    }

    /**
     * Starts a server on the loopback address with a fresh shop from the seed; port 0 takes a free
     * port.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        shop = new Shop(Shop.loadSeed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::tunnel);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The https proxy port: it answers CONNECT, then ends TLS and hands the requests on. */
    public int tlsPort() {
        return tunnel.getLocalPort();
    }

    /**
     * Holds the stub's certificate as key and as trust, so a client using it trusts the stub. It is
     * made at the first call, with the security providers of that time.
     */
    public synchronized SSLContext sslContext() {
        if (ssl == null) {
            try {
                ssl = selfSigned();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return ssl;
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * A self-signed certificate for the retailer's host names, made by the JDK's keytool into a
     * temporary PKCS12 store.
     */
    private static SSLContext selfSigned() throws IOException {
        String pass = "stubpass";
        Path store = Files.createTempFile("stub", ".p12");
        Files.delete(store);
        try {
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=retailer.example",
                    "-ext", "SAN=dns:retailer.example,dns:www.retailer.example,dns:mobileadmin.retailer.example",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", pass)
                    .redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + out);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, pass.toCharArray());
            }
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass.toCharArray());
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(store);
        }
    }

    private void tunnel() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the CONNECT request, answers 200, then ends TLS and copies bytes both ways to the routes. */
    private void connect(Socket client) {
        try (client; Socket side = new Socket(InetAddress.getLoopbackAddress(), port())) {
            InputStream in = client.getInputStream();
            // the request's head ends with an empty line
            for (int seen = 0; seen < 4; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                seen = b == "\r\n\r\n".charAt(seen) ? seen + 1 : b == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket tls = (SSLSocket) sslContext().getSocketFactory().createSocket(client, null, client.getPort(), true);
            tls.setUseClientMode(false);
            daemon(() -> {
                copy(tls, side);
                try {
                    side.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            copy(side, tls);
        } catch (IOException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            }
            String path = uri.getRawPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String lower = path.toLowerCase();

            if (lower.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.endsWith("/api/mobile_service/bbl.php")) {
                Map<String, String> params = form(uri.getRawQuery());
                params.putAll(form(body));
                bankPage(ex, params);
            } else if (host.startsWith("mobileadmin.") && path.startsWith("/messages")) {
                JsonElement reply = shop.inbox(path.substring("/messages".length()).replaceAll("^/|/$", ""));
                if (reply == null) {
                    sendJson(ex, 404, Shop.fail("Message not found."));
                } else {
                    sendJson(ex, 200, reply);
                }
            } else if (path.endsWith("/api/mobile_service/index_v2.php")) {
                sendJson(ex, 200, shop.cart(form(body)));
            } else if (path.startsWith("/mobileapi/")) {
                sendJson(ex, 200, shop.api(path.substring("/mobileapi/".length()), jsonBody(body)));
            } else {
                sendJson(ex, 404, Shop.fail("No such page: " + host + path));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, Shop.fail(String.valueOf(e)));
        }
    }

    /**
     * The payment page names the order and amount it was handed and links back to the given
     * success, failure and cancel URLs.
     */
    private void bankPage(HttpExchange ex, Map<String, String> p) throws IOException {
        String order = p.getOrDefault("orderRef", "");
        if (order.isEmpty()) {
            send(ex, 400, "text/html; charset=UTF-8", "<html><body><p>No order reference given.</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"UTF-8\"><title>Card payment</title></head><body>"
                + "<h1>Card payment</h1>"
                + "<p>Merchant: " + esc(p.getOrDefault("merchantId", "")) + "</p>"
                + "<p>Order: " + esc(order) + "</p>"
                + "<p>Amount: " + esc(p.getOrDefault("amount", "")) + " (currency " + esc(p.getOrDefault("currCode", "")) + ")</p>"
                + "<p><a id=\"pay\" href=\"" + esc(p.getOrDefault("successUrl", "")) + "\">Pay</a></p>"
                + "<p><a id=\"fail\" href=\"" + esc(p.getOrDefault("failUrl", "")) + "\">Decline</a></p>"
                + "<p><a id=\"cancel\" href=\"" + esc(p.getOrDefault("cancelUrl", "")) + "\">Cancel</a></p>"
                + "</body></html>";
        send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * REST bodies are JSON objects (Volley still labels them as a form); every value is read as
     * text.
     */
    private static Map<String, String> jsonBody(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            map.putAll(form(body));
        }
        return map;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement reply) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", Shop.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A solid-colour RGB PNG of the given size.
     */
    static byte[] png(int width, int height, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(r);
                        z.write(g);
                        z.write(b);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
