// Stand-in for the app's backend server: a response sent as it is, outside the ApiResponse wrapper.
package backend;

import java.nio.charset.StandardCharsets;

/**
 * What a handler returns when the body is not {"code":200,"message":"ok","data":...}: a JSON
 * value sent as it is (the SMS code answer, the refreshed token), an HTML page or a file's bytes.
 */
public final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, String body) {
        this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The value serialized by the server's Gson (nulls kept) as the whole body. */
    public static Reply json(Object value) {
        return new Reply(200, BackendServer.JSON_TYPE, BackendServer.GSON.toJson(value));
    }

    /** Raw bytes, such as a stored file. */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html;charset=utf-8", page);
    }
}
