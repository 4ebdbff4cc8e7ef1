// Stand-in for the app's backend server: one request as a handler reads it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The method, path, query, headers and body of a request, with the signed-in user if any. */
public final class Request {
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Headers headers;
    private final byte[] body;
    private final Store store;
    private final String baseUrl;
    private JsonObject json;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body, Store store, String baseUrl) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The body as sent (a multipart or form body, read by the handler). */
    public byte[] body() {
        return body;
    }

    /** "http://127.0.0.1:PORT/", the address the app reaches this server at. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The body as a JSON object; an empty body is an empty object, anything else not JSON is refused. */
    public JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (!parsed.isJsonObject()) {
                        throw new ApiException(ApiException.BAD_REQUEST, "请求体应为JSON对象");
                    }
                    json = parsed.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new ApiException(ApiException.BAD_REQUEST, "请求体不是有效的JSON");
                }
            }
        }
        return json;
    }

    /** A body field as text (numbers too), or null when absent or null. */
    public String string(String name) {
        JsonElement value = json().get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数" + name + "格式错误");
        }
        return value.getAsString();
    }

    /** A body field as non-empty text, else the request is refused. */
    public String required(String name) {
        String value = string(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数" + name);
        }
        return value.trim();
    }

    /** The user whose access token is in "Authorization: Bearer TOKEN"; else an HTTP 401. */
    public Store.User user() {
        String auth = header("Authorization");
        String prefix = "Bearer ";
        if (auth == null || !auth.startsWith(prefix)) {
            throw ApiException.unauthorized();
        }
        Store.User user = store.userForAccessToken(auth.substring(prefix.length()).trim());
        if (user == null) {
            throw ApiException.unauthorized();
        }
        return user;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }
}
