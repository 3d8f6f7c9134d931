// Stand-in for the guide's server, which cannot be had: a small HTTP server, JDK only, that answers
// the app from the data file beside it. Not part of the app. Start it with
//     java stubs/server/guide/GuideServer.java [port]
// from the project's folder (port 8765 by default, the one of the app's server_url setting).
package guide;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideServer {

    /**
     * Both paths resolve against the working directory. The test reads the data file by the same
     * relative path to copy it.
     */
    static final Path DATA = Path.of("stubs/server/guide-data.txt");
    static final Path LOGO = Path.of("stubs/server/logo.png");

    /** Columns of a goods line: title, price, sales, time, category id, nine-nine tab name. */
    static final int TITLE = 1, PRICE = 2, SALES = 3, TIME = 4, CATEGORY = 5, TAB = 6;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("guide server on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        return start(port, DATA);
    }

    /** Serves the data of this file in place of the one beside the server. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        // The file is read only once, here, so later edits reach clients only through a new
        // server. Blank and # lines are skipped, and every other line becomes its tab-split
        // fields, the first naming the kind of row.
        List<String[]> data = new ArrayList<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                data.add(line.split("\t"));
            }
        }
        // The server is bound to loopback only. With no executor set, every exchange is handled on
        // the server's own dispatch thread, one at a time.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String[]> data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        StringBuilder text = new StringBuilder();
        byte[] body = null;
        switch (path) {
            case "/logo":
                body = Files.readAllBytes(LOGO);
                break;
            case "/hot":
            case "/categories":
            case "/version":
                for (String[] row : data) {
                    if (row[0].equals(path.substring(1))) {
                        text.append(String.join("\t", List.of(row).subList(1, row.length))).append('\n');
                    }
                }
                break;
            case "/goods":
                for (String[] goods : goods(data, query)) {
                    text.append(String.join("\t", List.of(goods).subList(1, goods.length))).append('\n');
                }
                break;
            default:
                // Any other path gets 404, and the length -1 tells HttpServer there is no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        if (body == null) {
            body = text.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The goods of the asked category, nine-nine tab or title keyword, in the asked order. */
    static List<String[]> goods(List<String[]> data, Map<String, String> query) {
        List<String[]> goods = new ArrayList<>();
        for (String[] row : data) {
            // A missing cid or tab defaults to the row's own field, so it matches every row. The
            // keyword defaults to empty, which every title contains, and it is compared ignoring
            // case.
            if (row[0].equals("goods")
                    && query.getOrDefault("cid", row[CATEGORY]).equals(row[CATEGORY])
                    && query.getOrDefault("tab", row[TAB]).equals(row[TAB])
                    && row[TITLE].toLowerCase().contains(query.getOrDefault("keyword", "").toLowerCase())) {
                goods.add(row);
            }
        }
        // average or any unknown order keeps file order, and because List.sort is stable, ties
        // keep it too. latest compares times as text, which matches time order only while all of
        // them share one fixed-width layout.
        switch (query.getOrDefault("order", "average")) {
            case "latest":
                goods.sort(Comparator.comparing((String[] row) -> row[TIME]).reversed());
                break;
            case "sell":
                goods.sort(Comparator.comparing((String[] row) -> Integer.parseInt(row[SALES])).reversed());
                break;
            case "price":
                goods.sort(Comparator.comparing((String[] row) -> Double.parseDouble(row[PRICE])));
                break;
            default:
                break;
        }
        return goods;
    }

    /**
     * Pairs without = or with an empty value are dropped, so cid= counts as absent and matches
     * every row. Only values are URL-decoded, and a repeated name keeps its last value.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && !parts[1].isEmpty()) {
                    query.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
