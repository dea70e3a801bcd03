// Stand-in for the app's config server (a service, not rebuilt): answers the app's two API calls from JSON files in a folder.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ConfigServer {
    // POST api/queryConfigByKey (form field key) -> <dir>/<key>.json; POST api/getPolicy -> <dir>/policy.json
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", x -> {
            String key = field(x, "key");
            System.out.println("queryConfigByKey key=" + key);
            answer(x, key != null && key.matches("[\\w.-]+") ? new File(dir, key + ".json") : null);
        });
        server.createContext("/api/getPolicy", x -> answer(x, new File(dir, "policy.json")));
        server.start();
        return server;
    }

    private static String field(HttpExchange x, String name) throws IOException {
        for (String pair : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && name.equals(URLDecoder.decode(pair.substring(0, i), UTF_8))) {
                return URLDecoder.decode(pair.substring(i + 1), UTF_8);
            }
        }
        return null;
    }

    // files are read on each request, so they can be changed while it runs
    private static void answer(HttpExchange x, File f) throws IOException {
        byte[] body = f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : "{\"code\":404}".getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(200, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18930;
        start(port, new File(args[0]));
        System.out.println("ConfigServer: http://127.0.0.1:" + port + "/ serving " + args[0]);
    }
}
