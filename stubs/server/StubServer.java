// Stand-in for the app's servers: the config, the template and short-video API and their media,
// served from data.json and media/ beside this file. Run: java -cp <gson jar> StubServer.java <port>
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    static final Path DIR = Path.of("stubs", "server");
    static JsonObject data;
    static String base;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        base = "http://127.0.0.1:" + port;
        data = new Gson().fromJson(Files.readString(DIR.resolve("data.json")).replace("{base}", base), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stub server on " + base);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> params = form(query);
        if (path.equals("/config") && ex.getRequestMethod().equals("POST")) {
            params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (!params.containsKey("package")) {
                send(ex, 400, "text/plain", "package missing".getBytes());
                return;
            }
            JsonObject config = data.getAsJsonObject("config").deepCopy();
            config.addProperty("api_url", base + "/api/");
            json(ex, wrap(config));
        } else if (path.equals("/api/templates")) {
            JsonObject answer = new JsonObject();
            answer.add("templatesList", templates(params.get("category_id"), params.get("order")));
            answer.add("categoryList", data.get("categories"));
            json(ex, wrap(answer));
        } else if (path.equals("/api/shorts")) {
            String where = params.getOrDefault("where", "");
            JsonArray shorts = new JsonArray();
            for (JsonElement s : data.getAsJsonArray("shorts")) {
                if (where.isEmpty() || where.equals(s.getAsJsonObject().get("where").getAsString())) shorts.add(s);
            }
            json(ex, shorts);
        } else if (path.startsWith("/media/") && Files.isRegularFile(DIR.resolve(path.substring(1)))) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "video/mp4", Files.readAllBytes(DIR.resolve(path.substring(1))));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    /** One category's templates (all of them without category_id) in the asked order. */
    static JsonArray templates(String categoryId, String order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("templates")) {
            if (categoryId == null || categoryId.equals(t.getAsJsonObject().get("category_id").getAsString())) list.add(t.getAsJsonObject());
        }
        Comparator<JsonObject> byDate = Comparator.comparing(t -> t.get("date").getAsString());
        if ("newest".equals(order)) list.sort(byDate.reversed());
        else if ("oldest".equals(order)) list.sort(byDate);
        else if ("popular".equals(order)) list.sort(Comparator.comparing((JsonObject t) -> t.get("views").getAsInt()).reversed());
        else if ("random".equals(order)) Collections.shuffle(list);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonObject wrap(JsonObject inner) {
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return o;
    }

    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
