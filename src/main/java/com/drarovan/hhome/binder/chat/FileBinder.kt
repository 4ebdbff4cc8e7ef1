package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A file message, by its name. */
class FileBinder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        text(holder, "[文件]")
    }
}
