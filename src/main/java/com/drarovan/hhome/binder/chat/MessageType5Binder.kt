/*
 * Shows a voice record as a fixed bracketed label instead of its content.
 */
package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A voice record. */
class MessageType5Binder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        text(holder, "[语音]")
    }
}
