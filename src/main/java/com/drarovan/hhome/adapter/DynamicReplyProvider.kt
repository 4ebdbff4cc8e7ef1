/*
 * Renders a comment or reply as one line of text through CommentBinder.replyText, so its wording
 * matches the inline replies under a comment. Taps go to a single position callback set with
 * setOnActionListener, which does nothing until set; the screen resolves the comment from its own
 * list.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.CommentModel

/** A comment, or a reply under it, on the comment's detail screen; a tap reports the row's position. */
class DynamicReplyProvider : ItemViewBinder<CommentModel, DynamicReplyProvider.Holder>() {
    private var onAction: (Int) -> Unit = {}

    fun setOnActionListener(listener: (Int) -> Unit) {
        onAction = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_content)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_dynamic_reply, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CommentModel) {
        holder.content.text = CommentBinder.replyText(item)
        // The position is read at click time, so it stays correct after rows above are added or
        // removed.
        holder.itemView.setOnClickListener { onAction(holder.adapterPosition) }
    }
}
