// Stand-in for the wallpaper store's server: a JDK HttpServer on loopback, answering the store's
// requests from its own data file (wallpapers.tsv beside it) and drawing each wallpaper as a
// solid-colour PNG. It is also the JVM's HTTP proxy, so the fixed hosts the app names reach it.
package wallpaperstore;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The wallpaper store's stand-in server: answers the store's page and category requests from
 * wallpapers.tsv and serves each wallpaper as a solid-colour PNG.
 */
public final class StoreServer implements HttpHandler {

    public static final String DATA = "stubs/wallpaperstore/wallpapers.tsv";
    static final String IMAGES = "http://img.wallpapers.example/img/";

    /** Columns: only_id, title, price, category, colour, types (comma-separated). */
    private final List<String[]> rows = new ArrayList<String[]>();

    StoreServer(File data) throws IOException {
        List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
        for (int i = 1; i < lines.size(); i++) {
            if (!lines.get(i).trim().isEmpty()) {
                rows.add(lines.get(i).split("\t"));
            }
        }
    }

    /** Starts the server on a free loopback port with the default data and makes it the HTTP proxy. */
    public static HttpServer start() throws IOException {
        return start(new File(DATA));
    }

    public static HttpServer start(File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new StoreServer(data));
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        String[] image = path.startsWith("/img/") ? find(path.substring(5).replace(".png", "")) : null;
        byte[] body;
        String contentType = "application/json; charset=utf-8";
        if (path.endsWith("/lastestByType.do")) {
            body = json("paperList", page(params));
        } else if (path.endsWith("/categories.do")) {
            body = json("categoryList", categories());
        } else if (image != null) {
            body = png(Color.decode(image[4]), "thumb".equals(params.get("size")));
            contentType = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The wallpapers of a type (or, for type 3, of a category) after the lastId cursor, pageSize at most. */
    private List<Map<String, String>> page(Map<String, String> params) {
        String type = params.get("type");
        String lastId = params.get("lastId");
        int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : 30;
        boolean after = lastId == null;
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (String[] row : rows) {
            boolean match = "3".equals(type) ? row[3].equals(params.get("categoryType"))
                    : ("," + row[5] + ",").contains("," + type + ",");
            if (match && after && list.size() < size) {
                list.add(wallpaper(row));
            }
            after = after || row[0].equals(lastId);
        }
        return list;
    }

    private List<Map<String, String>> categories() {
        Map<String, Map<String, String>> byType = new LinkedHashMap<String, Map<String, String>>();
        for (String[] row : rows) {
            if (!byType.containsKey(row[3])) {
                Map<String, String> category = new LinkedHashMap<String, String>();
                category.put("categoryType", row[3]);
                category.put("thumbnail", IMAGES + row[0] + ".png?size=thumb");
                byType.put(row[3], category);
            }
        }
        return new ArrayList<Map<String, String>>(byType.values());
    }

    private static Map<String, String> wallpaper(String[] row) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("onlyId", row[0]);
        map.put("title", row[1]);
        map.put("price", row[2]);
        map.put("url", IMAGES + row[0] + ".png");
        map.put("thumbnail", IMAGES + row[0] + ".png?size=thumb");
        return map;
    }

    private String[] find(String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static byte[] json(String listName, Object list) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put(listName, list);
        Map<String, Object> root = new HashMap<String, Object>();
        root.put("data", data);
        return new Gson().toJson(root).getBytes(StandardCharsets.UTF_8);
    }

    /** A full wallpaper is twice a 360-wide screen; a thumbnail is small. */
    private static byte[] png(Color colour, boolean thumb) throws IOException {
        BufferedImage image = thumb ? new BufferedImage(90, 80, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(720, 640, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
