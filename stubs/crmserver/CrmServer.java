// Stand-in for the HB CRM app's REST server, written from the client's contract
// (/work/shared/server-api.md and the client's request/reply classes), not from the real server.
package crmserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

/**
 * In-memory HTTP server answering {@code POST /restapi/<path>} with the envelope
 * {@code {"code":"00000","data":...}}, plus {@code GET /files/<id>} for uploaded customer images.
 */
public final class CrmServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final HttpServer http;
    private final Store store = new Store();
    private final Api api;

    public static void main(String[] args) {
        CrmServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("CRM stand-in server listening at " + server.baseUrl());
    }

    /** Starts a fresh server with a fresh copy of the seed data; port 0 picks any free port. */
    public static CrmServer start(int port) {
        try {
            return new CrmServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private CrmServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(store, id -> "http://127.0.0.1:" + port() + "/files/" + id);
        http.createContext("/", this::handle);
        http.start(); // default executor: one thread, so the store needs no locking
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/restapi/"; }

    public void stop() { http.stop(0); }

    /** A request as the handlers see it: JSON body (or the multipart parts) and the session's user. */
    record Req(JsonObject body, Map<String, Part> parts, JsonObject user) { }

    record Part(String filename, byte[] data) { }

    /** A reply with a non-success code; data is "" and errorMessage the message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                String id = path.substring("/files/".length()).replaceFirst("\\.[^.]*$", "");
                byte[] file = store.files.get(id);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            String name = path.startsWith("/restapi/") ? path.substring("/restapi/".length()).replaceAll("/+$", "") : "";
            Api.Handler handler = api.routes.get(name);
            if (!"POST".equals(ex.getRequestMethod()) || handler == null) {
                send(ex, 404, "Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            JsonObject reply = dispatch(ex, name, handler, body);
            String text = GSON.toJson(reply);
            if (name.equals("customer/addOrEditCustomer")) text = ascii(text);
            send(ex, 200, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        }
    }

    private JsonObject dispatch(HttpExchange ex, String name, Api.Handler handler, byte[] body) {
        JsonObject user = store.sessions.get(sessionId(ex.getRequestHeaders().getFirst("Cookie")));
        if (user == null && !name.equals("login/userLogin")) {
            JsonElement data = name.equals("customer/checkCustomerInfo") ? Api.obj("flag", false) : new JsonPrimitive("");
            return envelope("10006", data, "Session is invalid, please log in again");
        }
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, Part> parts = Map.of();
            JsonObject json = new JsonObject();
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                Matcher m = BOUNDARY.matcher(type);
                if (!m.find()) throw new ApiError("0", "Multipart request without boundary");
                parts = multipart(body, m.group(1));
            } else if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) throw new ApiError("0", "Request body is not a JSON object");
                json = e.getAsJsonObject();
            }
            return envelope("00000", handler.handle(new Req(json, parts, user)), null);
        } catch (ApiError e) {
            return envelope(e.code, new JsonPrimitive(""), e.getMessage());
        } catch (RuntimeException e) { // malformed JSON or field of the wrong type
            return envelope("0", new JsonPrimitive(""), "Bad request: " + e.getMessage());
        }
    }

    private static JsonObject envelope(String code, JsonElement data, String errorMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data);
        if (errorMessage != null) o.addProperty("errorMessage", errorMessage);
        return o;
    }

    private static String sessionId(String cookie) {
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String t = c.trim();
                if (t.startsWith("JSESSIONID=")) return t.substring("JSESSIONID=".length());
            }
        }
        return "";
    }

    /** Splits a multipart/form-data body into its parts by name (the bytes are kept as sent). */
    static Map<String, Part> multipart(byte[] body, String boundary) {
        String raw = new String(body, StandardCharsets.ISO_8859_1); // one char per byte: indexes match
        String delim = "--" + boundary;
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = raw.indexOf(delim);
        while (pos >= 0 && !raw.startsWith("--", pos + delim.length())) {
            int start = pos + delim.length();
            int headEnd = raw.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : raw.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = NAME.matcher(head);
            Matcher f = FILENAME.matcher(head);
            if (n.find()) parts.put(n.group(1), new Part(f.find() ? f.group(1) : null, Arrays.copyOfRange(body, headEnd + 4, next)));
            pos = next + 2;
        }
        return parts;
    }

    /** Escapes every non-ASCII character as a JSON unicode escape (they only occur inside strings). */
    private static String ascii(String json) {
        StringBuilder sb = new StringBuilder();
        for (char c : json.toCharArray()) {
            if (c < 0x80) sb.append(c);
            else sb.append(String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
