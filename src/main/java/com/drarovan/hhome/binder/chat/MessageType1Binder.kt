package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.model.MsgTypeNum

/** A text record (or, as the records list shows it, a picture's). */
class MessageType1Binder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        if (item.msgType == MsgTypeNum.Image.code) picture(holder, item) else text(holder, item.msgExtra)
    }
}
