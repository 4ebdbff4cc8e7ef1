package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A picture (or video) message. */
class ImageBinder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        picture(holder, item)
    }
}
