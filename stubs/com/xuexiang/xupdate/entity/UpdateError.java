// Stand-in for XUpdate's UpdateError: why an update check or download failed.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
