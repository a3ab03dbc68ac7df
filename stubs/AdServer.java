// Stand-in for the game's ad server (http://apps.example/ads/...): it does no real work beyond serving the files kept in stubs/ads/ by request path, on 127.0.0.1, for direct or proxy-style GETs.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Run from the project root: {@code java stubs/AdServer.java PORT}. A request for /ads/NAME gets
 * the file stubs/ads/NAME; anything else is 404. The Host header is ignored, and a proxy-style
 * request line (absolute URL) is served by its path, so the game can reach it with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
public class AdServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = adsDir();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, dir));
        server.start();
        System.out.println("AdServer ready on http://127.0.0.1:" + port + "/ads/ serving " + dir);
    }

    /** The ads folder beside this source file, or stubs/ads under the working directory. */
    private static Path adsDir() {
        try {
            URL src = AdServer.class.getProtectionDomain().getCodeSource().getLocation();
            Path p = Paths.get(src.toURI());
            if (p.toString().endsWith(".java")) {
                return p.toAbsolutePath().getParent().resolve("ads");
            }
        } catch (Exception e) {
            // fall through to the working-directory default
        }
        return Paths.get("stubs", "ads").toAbsolutePath();
    }

    private static void handle(HttpExchange ex, Path dir) throws IOException {
        try {
            // For a proxy request the URI is absolute; getPath() is its path either way.
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Path file = null;
            if (path != null && path.startsWith("/ads/")) {
                String name = path.substring("/ads/".length());
                if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.startsWith(".")) {
                    file = dir.resolve(name);
                }
            }
            boolean get = method.equals("GET") || method.equals("HEAD");
            if (!get || file == null || !Files.isRegularFile(file)) {
                byte[] body = "not found\n".getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                ex.sendResponseHeaders(404, method.equals("HEAD") ? -1 : body.length);
                if (!method.equals("HEAD")) ex.getResponseBody().write(body);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : body.length);
            if (!method.equals("HEAD")) {
                OutputStream out = ex.getResponseBody();
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
