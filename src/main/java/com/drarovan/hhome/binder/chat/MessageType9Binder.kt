/*
 * Shows a video record as a fixed bracketed label instead of its content.
 */
package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A video record. */
class MessageType9Binder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        text(holder, "[视频]")
    }
}
