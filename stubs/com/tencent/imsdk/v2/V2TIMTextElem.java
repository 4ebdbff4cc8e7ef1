// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): a text message's text.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    String text;

    public String getText() {
        return text;
    }
}
