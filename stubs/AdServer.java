// Stand-in for the game's ad server (http://apps.example/ads/...): it does no real work beyond serving the files kept in stubs/ads/ by request path, on 127.0.0.1, for direct or proxy-style GETs.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Run from the project root: {@code java stubs/AdServer.java PORT}. A request for /ads/NAME gets
 * the file stubs/ads/NAME; anything else is 404. A proxy-style request line (absolute URL) is
 * served by its path, so the game reaches it with -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT.
 */
public class AdServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AdServer::handle);
        server.start();
        System.out.println("AdServer ready on http://127.0.0.1:" + port + "/ads/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        // For a proxy request the URI is absolute; getPath() is its path either way.
        String path = ex.getRequestURI().getPath();
        Path file = Paths.get("stubs", path.startsWith("/ads/") ? path : "/missing");
        byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }
}
