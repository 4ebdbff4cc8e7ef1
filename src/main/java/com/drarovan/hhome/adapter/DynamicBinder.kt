/*
 * Binds the summary row of like and comment counts for a dynamic. It sets no click listeners, so
 * the row only displays.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.DynamicModel

/** The row under a dynamic on its detail screen: how many like it and how many comments it has. */
class DynamicBinder : ItemViewBinder<DynamicModel, DynamicBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val likes: TextView = view.findViewById(R.id.tv_like_count)
        val comments: TextView = view.findViewById(R.id.tv_comment_count)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_dynamic_count, parent, false))

    override fun onBindViewHolder(holder: Holder, item: DynamicModel) {
        // Null counts print as 0; for example, null likes and 3 comments give "0 赞" and "3 评论".
        holder.likes.text = "${item.circleDynamicLikeCount ?: 0} 赞"
        holder.comments.text = "${item.commentCount ?: 0} 评论"
    }
}
