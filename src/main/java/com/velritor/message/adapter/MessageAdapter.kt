/*
 * Binds message rows in a list that supports load-more paging, showing title, content, a shortened
 * timestamp, an unread marker and an icon chosen by message type. Rows of any other type share one
 * cover URL, which initCover resolves from stored user and child data when the adapter is built.
 */
package com.velritor.message.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velritor.commonlibrary.model.entity.message.MessageItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.message.R
import app.common.ImageLoader

class MessageAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message),
    LoadMoreModule {

    /**
     * Read by convert for every row whose type is not "1", "10", "11" or "12"; stays empty when no
     * matching class is found.
     */
    var coverUrl: String = ""

    init {
        initCover()
    }

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        // Drops the last three characters of createTime, so a 19-character value shows its first
        // 16; values of three or fewer characters are shown whole. The unread marker is hidden
        // when isRead is "1".
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_message, item.content)
            .setText(
                R.id.tv_date,
                if (item.createTime.length > 3)
                    item.createTime.subSequence(0, item.createTime.length - 3) else
                    item.createTime
            )
            .setGone(R.id.has_read, item.isRead == "1")

        when (val view = holder.getView<ShapeableImageView>(R.id.iv)) {
            else -> when (item.type) {
                "1" -> {
                    Glide.with(context)
                        .load(R.drawable.set)
                        .into(view)
                }
                "10","11","12" -> {
                    Glide.with(context)
                        .load(R.mipmap.ic_launcher)
                        .into(view)
                }
                else -> {
                    ImageLoader.loadWithPlaceholder(coverUrl, view, R.drawable.ic_class)
                }
            }
        }
    }

    // Cover of the user's class that matches the current child's class, or empty
    fun initCover() {
        coverUrl = if (AppKvStore.getUserDataOrLogin()?.classList.isNullOrEmpty().not()) {
            AppKvStore.getUserDataOrLogin()?.classList!!.find {
                it.classId == AppKvStore.getChildItemOrLogin().classId
            }?.cover ?: ""
        } else {
            ""
        }
    }
}
