/*
 * Stand-in for the game studio's startup-settings server, which is not rebuilt. It listens on
 * 127.0.0.1 on a free port and answers GET /startup/settings/v1/<language>/<bundle id>/<version>,
 * for the language, bundle id and version it is made for, with the JSON body it is given. Any
 * other request, or any request while it has no body, gets 404.
 */
package gamestudio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StartupSettingsServer {
    private final HttpServer server;
    private final String path;
    private volatile String body;

    public StartupSettingsServer(String language, String bundleId, String version) throws IOException {
        path = "/startup/settings/v1/" + language + "/" + bundleId + "/" + version;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to give the library as its server domain, e.g. http://127.0.0.1:40123. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String json = body;
        boolean found = json != null && "GET".equals(exchange.getRequestMethod())
                && path.equals(exchange.getRequestURI().getPath());
        byte[] bytes = (found ? json : "not found").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", found ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
