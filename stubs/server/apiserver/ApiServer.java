// Stand-in for the app's API server: it reads the form field "json" as ApiClient encrypts it
// and answers, XOR-encrypted, with the object it was sent (/object) or an array holding it (/array).
// Start it with: java stubs/server/apiserver/ApiServer.java 8080
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ApiServer {

    // The same key as ApiClient's key
    static final String KEY = "XOR_KEY_PLACEHOLDER";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/object") && !path.equals("/array")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String json = decode(field(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "json"));
        byte[] body = xor(path.equals("/array") ? "[" + json + "]" : json).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String field(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // Undoes ApiClient.encrypt: Base64 with line breaks, UTF-8 bytes, XOR with the key
    public static String decode(String value) {
        return xor(new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8));
    }

    // XOR with the repeating key, as ApiClient.decrypt undoes it
    public static String xor(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ KEY.charAt(i % KEY.length()));
        }
        return new String(chars);
    }
}
