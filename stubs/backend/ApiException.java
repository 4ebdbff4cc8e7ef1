// Stand-in for the app's backend server: a refused request, answered as an ApiResponse error.
package backend;

/**
 * Thrown by a handler to refuse a request. The body is {"code":code,"message":message,"data":null};
 * the HTTP status is 200 unless a status is given (the app reads code, not the status).
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;

    final int code;
    final int httpStatus;

    public ApiException(int code, String message) {
        this(code, message, 200);
    }

    public ApiException(int code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    /** An unknown or expired access token: HTTP 401, on which the app refreshes its token. */
    public static ApiException unauthorized() {
        return new ApiException(UNAUTHORIZED, "登录已失效，请重新登录", 401);
    }
}
