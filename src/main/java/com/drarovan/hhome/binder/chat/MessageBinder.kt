package com.drarovan.hhome.binder.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.ChatPictureActivity
import com.drarovan.hhome.model.MessageInfo
import org.joda.time.DateTime

/**
 * A message in a chat or its records: the sender's avatar and name, when it was sent, and what
 * [content] makes of it (its text, or a picture that opens in the picture viewer).
 */
abstract class MessageBinder : ItemViewBinder<MessageInfo, MessageBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val time: TextView = view.findViewById(R.id.tv_time)
        val content: TextView = view.findViewById(R.id.tv_content)
        val image: ImageView = view.findViewById(R.id.iv_image)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_chat_message, parent, false))

    override fun onBindViewHolder(holder: Holder, item: MessageInfo) {
        Glide.with(holder.avatar).load(item.userModel.img).placeholder(R.drawable.ic_default_avatar).into(holder.avatar)
        holder.name.text = item.userModel.nickName
        holder.time.text = DateTime(item.msgTime).toString("MM-dd HH:mm")
        holder.content.visibility = View.VISIBLE
        holder.image.visibility = View.GONE
        content(holder, item)
    }

    /** Shows the message's text. */
    protected fun text(holder: Holder, text: CharSequence?) {
        holder.content.text = text
    }

    /** Shows the message's picture, opened large on a tap. */
    protected fun picture(holder: Holder, item: MessageInfo) {
        holder.content.visibility = View.GONE
        holder.image.visibility = View.VISIBLE
        Glide.with(holder.image).load(item.imagePath).into(holder.image)
        holder.image.setOnClickListener {
            val path = item.imagePath ?: return@setOnClickListener
            ChatPictureActivity.start(it.context, path, item.downloadPath ?: path)
        }
    }

    protected abstract fun content(holder: Holder, item: MessageInfo)
}
