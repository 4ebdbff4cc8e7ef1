// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): the answer to a call without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
