// Stands in for the shop's server: a small HTTP/JSON server on 127.0.0.1 (JDK HttpServer + Gson)
// with the Api's routes "/<service>/<method>", the two /views/forward/<id>.html pages and
// generated /img/<name>.png pictures. State is loaded from shop-seed.json at start and kept in memory.
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ShopServer {

    /** The app's setting that holds the server address (relative to the project root). */
    public static final String STRINGS_XML = "src/main/res/values/strings.xml";
    public static final String SEED_RESOURCE = "/shop-seed.json";
    public static final String SEED_FILE = "stubs/server/shop-seed.json";

    private final int requestedPort;
    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;
    private ShopService service;
    private ShopData data;
    private String baseUrl;

    /** Listens on the port of the app's base_url setting. */
    public ShopServer() throws IOException {
        this(configuredPort());
    }

    /** Listens on the given port; 0 picks any free port. */
    public ShopServer(int port) {
        this.requestedPort = port;
    }

    /** The port of base_url in the app's strings.xml. */
    public static int configuredPort() throws IOException {
        Path file = Paths.get(STRINGS_XML);
        String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string\\s+name=\"base_url\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IOException("no string base_url in " + file.toAbsolutePath());
        }
        URI uri = URI.create(m.group(1).trim());
        return uri.getPort() == -1 ? 80 : uri.getPort();
    }

    public synchronized ShopServer start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        data = gson.fromJson(readSeed().replace("${base}", baseUrl), ShopData.class);
        service = new ShopService(data);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address it listens on, without a trailing slash, e.g. http://127.0.0.1:8080. */
    public String getBaseUrl() {
        return baseUrl;
    }

    private static String readSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(Paths.get(SEED_FILE)), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/views/forward/") && path.endsWith(".html")) {
                ShopData.Page page = data.pages.get(path.substring(15, path.length() - 5));
                if (page == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "page not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.title
                            + "</title></head><body>" + page.body + "</body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String[] parts = path.replaceAll("^/+|/+$", "").split("/");
                if (parts.length != 2) {
                    sendJson(exchange, 404, envelope(404, "接口不存在: " + path, null));
                    return;
                }
                Map<String, String> params = params(exchange);
                String token = exchange.getRequestHeaders().getFirst("token");
                Map<String, Object> answer;
                try {
                    answer = envelope(200, "ok", service.call(parts[0], parts[1], params, token));
                } catch (ShopService.ApiError e) {
                    answer = envelope(e.code, e.getMessage(), null);
                }
                System.out.println("[shop-server] " + exchange.getRequestMethod() + " " + path + " " + params
                        + " -> " + answer.get("code"));
                sendJson(exchange, answer.get("code").equals(404) ? 404 : 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, envelope(500, "服务器错误: " + e, null));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** Query string and form-encoded body; a name without a value counts as empty. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain picture whose colours come from its name: a frame and a lighter inner square. */
    private byte[] image(String name) throws IOException {
        // locks the cache only, so that stop() can wait for a request being served
        synchronized (images) {
            byte[] png = images.get(name);
            if (png == null) {
                float hue = (name.hashCode() & 0xffff) / 65536f;
                BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor(hue, 0.55f, 0.75f));
                g.fillRect(0, 0, 240, 240);
                g.setColor(Color.getHSBColor(hue, 0.30f, 0.95f));
                g.fillRect(40, 40, 160, 160);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
            return png;
        }
    }

    /** Starts the server on the app's configured port (or the port given as the first argument). */
    public static void main(String[] args) throws IOException {
        ShopServer server = args.length > 0 ? new ShopServer(Integer.parseInt(args[0])) : new ShopServer();
        server.start();
        System.out.println("[shop-server] listening on " + server.getBaseUrl()
                + " (user 13800138000 / 123456; verification codes are printed here)");
    }
}
