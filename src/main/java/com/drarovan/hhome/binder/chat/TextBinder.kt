/*
 * Shows a text message by putting its msgExtra field into the holder's text.
 */
package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A text message. */
class TextBinder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        text(holder, item.msgExtra)
    }
}
