/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that answers
 * the calls the app makes (server-api.md), keeping its state in memory, seeded from seed.json.
 */
package com.jalvefen.smartbip.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes each request to the endpoint set whose path prefix it starts with (after collapsing
 * "//"), checks Basic credentials on protected paths and writes the answer as UTF-8.
 */
public class ReplacementServer {

    /** One area of the API: it answers the paths under its prefixes. */
    public interface Endpoints {
        /** Path prefixes (no leading slash) this area answers; the longest match wins. */
        String[] prefixes();

        /** True when the path needs a known user's Basic credentials. */
        boolean isProtected(String path);

        Response handle(Request request) throws Exception;
    }

    /** What the client sent, with the path collapsed and the known user, if any. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        public final String contentType;
        public final JSONObject user;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String path, Map<String, String> query, byte[] body, JSONObject user) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            this.user = user;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JSONObject json() throws Exception {
            return new JSONObject(text());
        }

        /** The fields of a multipart/form-data body (text parts only). */
        public Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>();
            if (contentType == null || !contentType.contains("boundary=")) {
                return fields;
            }
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            for (String part : text().split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(split + 4);
                fields.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
            return fields;
        }
    }

    /** An answer: status, content type, body and extra headers. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object json) {
            return new Response(200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Response xml(String xml) {
            return new Response(200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        public static Response status(int status) {
            return new Response(status, "application/json; charset=UTF-8", new byte[0]);
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private final HttpServer server;
    private final JSONObject data;
    private final List<Endpoints> endpoints = new ArrayList<>();
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    public ReplacementServer() throws IOException {
        data = Seed.load();
        endpoints.add(new ProfileEndpoints(this));
        endpoints.add(new HomeEndpoints(this));
        endpoints.add(new ShopEndpoints(this));
        endpoints.add(new PromoEndpoints(this));
        endpoints.add(new SmartlistEndpoints(this));
        endpoints.add(new WishlistEndpoints(this));
        endpoints.add(new NewsEndpoints(this));
        endpoints.add(new BookedlistEndpoints(this));
        endpoints.add(new PayEndpoints(this));
        endpoints.add(new CatalogueEndpoints(this));
        endpoints.add(new CartEndpoints(this));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    /** The in-memory state, seeded from seed.json; endpoint sets keep their own section. */
    public JSONObject data() {
        return data;
    }

    /** The requests answered so far, oldest first, as "METHOD uri status" (e.g. "GET /a/b?q=1 200"). */
    public List<String> requests() {
        return requests;
    }

    public ReplacementServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's own address and port as the base of the URLs its answers carry, "http://host:port/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** The user whose username and password match, or null. */
    public synchronized JSONObject findUser(String username, String password) {
        JSONArray users = data.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            // The legacy registration screen signs in with the e-mail in place of the card number.
            if ((user.optString("username").equals(username) || user.optString("email").equals(username))
                    && user.optString("password").equals(password)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        return colon < 0 ? null : findUser(pair.substring(0, colon), pair.substring(colon + 1));
    }

    private Endpoints route(String path) {
        Endpoints best = null;
        int bestLength = -1;
        for (Endpoints set : endpoints) {
            for (String prefix : set.prefixes()) {
                if (path.startsWith(prefix) && prefix.length() > bestLength) {
                    best = set;
                    bestLength = prefix.length();
                }
            }
        }
        return best;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/").replaceFirst("^/", "");
            path = java.net.URLDecoder.decode(path, "UTF-8");
            byte[] body = readAll(exchange.getRequestBody());
            Endpoints set = route(path);
            JSONObject user = authenticate(exchange);
            if (set == null) {
                response = Response.status(404);
            } else if (set.isProtected(path) && user == null) {
                // Credentials that came and match no user get the server's message with the challenge.
                response = (exchange.getRequestHeaders().containsKey("Authorization")
                        ? new Response(401, "text/html; charset=UTF-8", "<b>Utente o password errati</b>".getBytes(StandardCharsets.UTF_8))
                        : Response.status(401)).header("WWW-Authenticate", "Basic realm=\"smartbip\"");
            } else {
                synchronized (this) {
                    response = set.handle(new Request(exchange, path, query(exchange.getRequestURI().getRawQuery()), body, user));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.status(500);
        }
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + response.status);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
