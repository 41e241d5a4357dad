// Stand-in for the house ad server and the stats server, which can't be had here. Serves the ad
// config built from a folder of ads (each ad a folder with a Spine ad.json, ad.atlas and its
// image), the ads as zips with their real md5, counts impression and click hits, and accepts the
// stats actions. Start it with: java -cp target/classes server.StandInServer [port] [ads folder]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Every request goes to one handler registered on the root context, which picks its answer by
 * path; the hits map and the volatile inters and rewards fields are shared with the caller, so a
 * test can change the network lists between config requests and read counts through hits(key).
 */
public class StandInServer {
    private final HttpServer http;
    private final File adsFolder;
    /** Hits by path, e.g. "/impression/1" or "stats install". */
    public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /** The interstitial and rewarded networks the config names, in order. */
    public volatile String inters = "admob,chart", rewards = "admob,chart";

    public StandInServer(int port, File adsFolder) throws IOException {
        this.adsFolder = adsFolder;
        // Binds to the loopback interface only; a backlog of 0 lets the system choose its default
        // queue length.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        // Without arguments it uses port 8765 and the folder stubs/server/ads; a port that isn't a
        // number throws NumberFormatException.
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                new File(args.length > 1 ? args[1] : "stubs/server/ads"));
        server.start();
        System.out.println("Serving ads at " + server.url("/ads") + " and stats at " + server.url("/stats"));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url(String path) {
        // Takes the port from the bound address, so the URL is right even when the server was
        // built with port 0 and the system chose the port.
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public int hits(String key) {
        AtomicInteger count = hits.get(key);
        return count == null ? 0 : count.get();
    }

    private void count(String key) {
        // computeIfAbsent creates the counter atomically on a key's first hit, so concurrent first
        // requests share one counter and no hit is lost.
        int n = hits.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
        System.out.println("stand-in server: " + key + " (" + n + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The request body is read before dispatch, for every path.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer;
        if (path.equals("/ads")) {
            count(path);
            System.out.println("stand-in server: config asked with " + body);
            answer = config().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/stats")) {
            // Keeps the lower-case letters after action=, e.g. "action=install&x=1" gives
            // "install"; a body without action= is left whole and becomes part of the key.
            String action = body.replaceAll(".*action=([a-z]+).*", "$1");
            count("stats " + action);
            System.out.println("stand-in server: stats " + body);
            answer = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/zip/")) {
            count(path);
            // The rest of the path names the ad folder, e.g. "/zip/3" zips the folder "3".
            answer = zip(new File(adsFolder, path.substring(5)));
        } else if (path.startsWith("/impression/") || path.startsWith("/click/")) {
            count(path);
            answer = new byte[0];
        } else {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // An empty answer is sent with length -1, meaning no body; a length of 0 would instead
        // mean a chunked body of unknown length.
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** One ad for each folder, its size taken from the skeleton's. */
    private String config() throws IOException {
        StringBuilder ads = new StringBuilder();
        // Only subfolders become ads, and sorting keeps their order the same from one config to
        // the next; a missing ads folder gives an empty ad list.
        File[] folders = adsFolder.listFiles(File::isDirectory);
        if (folders == null) folders = new File[0];
        Arrays.sort(folders);
        for (File folder : folders) {
            String id = folder.getName();
            String skeleton = Files.readString(new File(folder, "ad.json").toPath());
            // (?s) lets the dot cross newlines, and the greedy leading .* makes this take the
            // digits after the last "width" key in the file.
            String width = skeleton.replaceAll("(?s).*\"width\"\\s*:\\s*(\\d+).*", "$1");
            String height = skeleton.replaceAll("(?s).*\"height\"\\s*:\\s*(\\d+).*", "$1");
            if (ads.length() > 0) ads.append(',');
            ads.append(String.format("{\"id\":%s,\"adUrl\":\"%s\",\"marketUrl\":\"https://market.android.com/details?id=com.example.ad%s\","
                            + "\"impressionUrl\":\"%s\",\"clickUrl\":\"%s\",\"md5\":\"%s\",\"width\":%s,\"height\":%s}",
                    id, url("/zip/" + id), id, url("/impression/" + id), url("/click/" + id), md5(zip(folder)), width, height));
        }
        return "{\"success\":true,\"ads\":[" + ads + "],\"inters\":\"" + inters + "\",\"rewards\":\"" + rewards + "\","
                + "\"interstitialTime\":180,\"interstitialAtFirst\":false}";
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        File[] files = folder.listFiles(File::isFile);
        Arrays.sort(files);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                ZipEntry entry = new ZipEntry(file.getName());
                // A fixed entry time and the sorted file order make the zip bytes depend only on
                // the file names and contents.
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file.toPath()));
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            // Formatter prints a negative byte as its unsigned value, so each byte gives exactly
            // two lower-case hex digits, 32 in all.
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5, so the checked exception is only wrapped.
            throw new IllegalStateException(e);
        }
    }
}
