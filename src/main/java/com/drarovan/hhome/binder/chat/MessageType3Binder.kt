/*
 * Shows a file record as a fixed bracketed label instead of its content.
 */
package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A file record. */
class MessageType3Binder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        text(holder, "[文件]")
    }
}
