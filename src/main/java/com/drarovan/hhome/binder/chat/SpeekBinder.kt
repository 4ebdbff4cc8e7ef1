/*
 * Shows a voice message as the same fixed label a voice record gets.
 */
package com.drarovan.hhome.binder.chat

import com.drarovan.hhome.model.MessageInfo

/** A voice message. */
class SpeekBinder : MessageBinder() {
    override fun content(holder: Holder, item: MessageInfo) {
        text(holder, "[语音]")
    }
}
