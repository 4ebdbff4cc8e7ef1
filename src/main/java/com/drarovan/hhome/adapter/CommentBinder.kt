/*
 * Binds a comment row and rebuilds its inline reply TextViews on every bind. All taps go through
 * one onAction callback keyed by an action string; the screen sets it with setOnActionListener,
 * and it is a no-op until then. replyText is shared with DynamicReplyProvider, so inline replies
 * and the detail screen format text alike.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.CommentModel

/**
 * A comment with its first replies. A tap on the comment reports ACTION_STAIR_COMMENT, on a reply
 * ACTION_SECOND_COMMENT (with that reply), on "all replies" ACTION_COMMENT_DETAIL; each with the row's position.
 */
class CommentBinder : ItemViewBinder<CommentModel, CommentBinder.Holder>() {
    /**
     * A no-op default, so taps that arrive before a listener is set are dropped rather than
     * failing.
     */
    private var onAction: (String, Int, CommentModel) -> Unit = { _, _, _ -> }

    fun setOnActionListener(listener: (String, Int, CommentModel) -> Unit) {
        onAction = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val content: TextView = view.findViewById(R.id.tv_content)
        val replies: LinearLayout = view.findViewById(R.id.ll_replies)
        val more: TextView = view.findViewById(R.id.tv_reply_more)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_dynamic_comment, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CommentModel) {
        holder.name.text = item.user?.nickName
        holder.content.text = item.content
        holder.itemView.setOnClickListener { onAction("ACTION_STAIR_COMMENT", holder.adapterPosition, item) }
        // Holders are recycled, so the previous comment's reply views must be cleared here;
        // otherwise replies from several comments would pile up in one row.
        holder.replies.removeAllViews()
        item.secondCommentVOList?.forEach { reply ->
            val text = TextView(holder.itemView.context)
            text.text = replyText(reply)
            // The position is the parent comment's row; the tapped reply travels as the third
            // argument, not item.
            text.setOnClickListener { onAction("ACTION_SECOND_COMMENT", holder.adapterPosition, reply) }
            holder.replies.addView(text)
        }
        // For example, secondCommentCount 5 with 2 replies listed shows "共5条回复"; 2 with 2 listed
        // hides the link; a null count becomes 0 and also hides it.
        val count = item.secondCommentCount ?: 0
        holder.more.visibility = if (count > (item.secondCommentVOList?.size ?: 0)) View.VISIBLE else View.GONE
        holder.more.text = "共${count}条回复"
        holder.more.setOnClickListener { onAction("ACTION_COMMENT_DETAIL", holder.adapterPosition, item) }
    }

    /**
     * Kept in the companion so DynamicReplyProvider can format replies without a CommentBinder
     * instance; a null nickName gives an empty name before the full-width colon.
     */
    companion object {
        /** "name: text", or "name 回复 name: text" for a reply to a user. */
        fun replyText(reply: CommentModel): String =
            (reply.user?.nickName ?: "") + (reply.replyUser?.let { " 回复 ${it.nickName}" } ?: "") + "：" + reply.content
    }
}
