/*
 * Loads the data file once in the constructor and starts serving right away, so every JSON route
 * reads the same parsed JsonObject. The handle method picks a route by path suffix, builds the
 * body through list and item, and sends it as JSON. Any other path gets a 404 error body, as does
 * a playlistItems call whose playlistId the file does not hold.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the YouTube Data API server, which cannot be had here: a small HTTP server on
 * loopback serving playlists, playlist items (paged by token) and videos from
 * stubs/server/youtube-data.json, and one placeholder thumbnail. Ids are found in the id
 * parameter whatever joins them; part, fields and key are accepted as given.
 */
public final class YouTubeDataServer {
    private static final Path DIR = Paths.get("stubs", "server");
    private final JsonObject data;
    private final HttpServer server;

    public YouTubeDataServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("youtube-data.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The root URL for the client, as the system property youtube.rootUrl takes it. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        YouTubeDataServer server = new YouTubeDataServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("youtube.rootUrl=" + server.rootUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        JsonObject body;
        if (path.endsWith("/thumbnail.png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve("thumbnail.png")));
            return;
        } else if (path.endsWith("/youtube/v3/playlists")) {
            body = list(playlistsIn(query.get("id")), this::playlist);
        } else if (path.endsWith("/youtube/v3/videos")) {
            body = list(idsIn(query.get("id"), data.getAsJsonObject("videos").keySet()), this::video);
        } else if (path.endsWith("/youtube/v3/playlistItems") && stored(query.get("playlistId")) != null) {
            body = playlistItems(stored(query.get("playlistId")), query);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "Not found: " + path);
            body = new JsonObject();
            body.add("error", error);
            send(exchange, 404, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject playlistItems(JsonObject playlist, Map<String, String> query) {
        JsonArray videos = playlist.getAsJsonArray("videos");
        // Page tokens here are the word page followed by the start offset, so page5 resumes at the
        // sixth video. The public API's tokens are opaque.
        int start = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken").substring(4)) : 0;
        int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        List<String> page = new ArrayList<>();
        for (int i = start; i < Math.min(videos.size(), start + max); i++) {
            page.add(videos.get(i).getAsString());
        }
        JsonObject body = list(page, id -> {
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.addProperty("videoId", id);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", video(id).getAsJsonObject("snippet").get("title").getAsString());
            snippet.add("resourceId", resourceId);
            return item(playlist.get("id").getAsString() + "." + id, snippet);
        });
        if (start + max < videos.size()) {
            body.addProperty("nextPageToken", "page" + (start + max));
        }
        return body;
    }

    private List<String> playlistsIn(String ids) {
        List<String> known = new ArrayList<>();
        for (JsonElement playlist : data.getAsJsonArray("playlists")) {
            known.add(playlist.getAsJsonObject().get("id").getAsString());
        }
        return idsIn(ids, known);
    }

    /** The known ids that the parameter holds, in the order it names them. */
    private static List<String> idsIn(String ids, Iterable<String> known) {
        List<String> found = new ArrayList<>();
        for (String id : known) {
            if (ids != null && ids.contains(id)) {
                found.add(id);
            }
        }
        found.sort(Comparator.comparingInt(ids::indexOf));
        return found;
    }

    /** The playlist as the data file holds it, or null. */
    private JsonObject stored(String id) {
        for (JsonElement element : data.getAsJsonArray("playlists")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject playlist(String id) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", stored(id).get("title").getAsString());
        snippet.add("thumbnails", thumbnails());
        return item(id, snippet);
    }

    private JsonObject video(String id) {
        JsonObject video = data.getAsJsonObject("videos").getAsJsonObject(id);
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", video.get("title").getAsString());
        snippet.add("thumbnails", thumbnails());
        JsonObject statistics = new JsonObject();
        statistics.addProperty("viewCount", video.get("viewCount").getAsString());
        JsonObject contentDetails = new JsonObject();
        contentDetails.addProperty("duration", video.get("duration").getAsString());
        JsonObject item = item(id, snippet);
        item.add("statistics", statistics);
        item.add("contentDetails", contentDetails);
        return item;
    }

    private JsonObject thumbnails() {
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("url", rootUrl() + "thumbnail.png");
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", thumbnail);
        thumbnails.add("high", thumbnail);
        return thumbnails;
    }

    private static JsonObject item(String id, JsonObject snippet) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("snippet", snippet);
        return item;
    }

    /**
     * Bodies hold only items, plus nextPageToken for playlist items, without the kind, etag and
     * pageInfo fields that the public API's list responses carry.
     */
    private static JsonObject list(List<String> ids, java.util.function.Function<String, JsonObject> itemOf) {
        JsonArray items = new JsonArray();
        for (String id : ids) {
            items.add(itemOf.apply(id));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
