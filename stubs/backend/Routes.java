// Stand-in for the app's backend server: its table of endpoints, by method and path.
package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers by method and path. A path is written as the app's Retrofit interfaces declare it
 * ("jiajia/user/getInfo"); leading and trailing slashes are ignored.
 */
public final class Routes {
    /** Answers one request: a {@link Reply} is sent as it is, any other value becomes data. */
    public interface Handler {
        Object handle(Request request);
    }

    private final Map<String, Map<String, Handler>> byPath = new HashMap<>();

    public void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    public void put(String path, Handler handler) {
        add("PUT", path, handler);
    }

    private void add(String method, String path, Handler handler) {
        Handler old = byPath.computeIfAbsent(normalize(path), p -> new HashMap<>()).put(method, handler);
        if (old != null) {
            throw new IllegalStateException("two handlers for " + method + " " + path);
        }
    }

    /**
     * The handlers of a path by method, or null for a path nobody registered. A path registered
     * as "prefix/**" also answers every path below prefix (the longest such prefix wins).
     */
    Map<String, Handler> find(String path) {
        String wanted = normalize(path);
        Map<String, Handler> exact = byPath.get(wanted);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String registered : byPath.keySet()) {
            if (registered.endsWith("/**")) {
                String prefix = registered.substring(0, registered.length() - 2);
                if (wanted.startsWith(prefix) && (best == null || registered.length() > best.length())) {
                    best = registered;
                }
            }
        }
        return best == null ? null : byPath.get(best);
    }

    static String normalize(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end);
    }
}
