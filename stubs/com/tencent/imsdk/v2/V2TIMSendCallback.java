// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): the answer to sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
