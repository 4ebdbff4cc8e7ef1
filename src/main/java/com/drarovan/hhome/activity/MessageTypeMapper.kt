/*
 * Picks the view binder class for a chat message from its msgType alone; the position argument is
 * ignored.
 */
package com.drarovan.hhome.activity

import com.drakeet.multitype.ItemViewDelegate
import com.drarovan.hhome.binder.chat.FileBinder
import com.drarovan.hhome.binder.chat.ImageBinder
import com.drarovan.hhome.binder.chat.SpeekBinder
import com.drarovan.hhome.binder.chat.TextBinder
import com.drarovan.hhome.model.MessageInfo
import kotlin.reflect.KClass

private class MessageTypeMapper : Function2<Int, MessageInfo, KClass<out ItemViewDelegate<MessageInfo, *>>> {
    override fun invoke(
        position: Int,
        item: MessageInfo,
    ): KClass<out ItemViewDelegate<MessageInfo, *>> = when (item.msgType) {
        // Codes 2 and 9 both map to ImageBinder; 4 and any other unlisted code, for example 7,
        // fall back to TextBinder just like 1.
        1 -> TextBinder::class
        2 -> ImageBinder::class
        3 -> FileBinder::class
        5 -> SpeekBinder::class
        9 -> ImageBinder::class
        else -> TextBinder::class
    }

    companion object {
        /**
         * It holds no state, so one shared instance can serve every lookup.
         */
        val instance = MessageTypeMapper()
    }
}
