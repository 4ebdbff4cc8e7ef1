// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): the answer to a call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
