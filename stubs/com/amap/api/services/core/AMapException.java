// Stand-in for AMap search's AMapException: the result codes a search reports.
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The search worked. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    /** The search service could not be reached or answered with an error. */
    public static final int CODE_AMAP_CLIENT_ERRORCODE_MISSSING = 1800;

    public AMapException(String message) {
        super(message);
    }
}
