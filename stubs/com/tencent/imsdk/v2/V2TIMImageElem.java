// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): a picture message's file (path on the sender's device; URL once the cloud stored it).
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    String path;
    String url;

    public String getPath() {
        return path;
    }

    /** Where the cloud serves the picture (null until sent). */
    public String getUrl() {
        return url;
    }
}
