/*
 * Holds the views of item_chat_row, which several binders share, and fills them all in one bind
 * call.
 */
package com.drarovan.hhome.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drarovan.hhome.R

/** A row of the chat lists (item_chat_row): an avatar, a name, a line under it and an action button. */
class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar: ImageView = view.findViewById(R.id.iv_avatar)
    val name: TextView = view.findViewById(R.id.tv_name)
    val content: TextView = view.findViewById(R.id.tv_content)
    val action: TextView = view.findViewById(R.id.btn_action)

    /**
     * The content and action values are optional, and a null or empty one hides its view. For
     * example, bind(img, name) shows only the avatar and name. Each call sets both views, so a
     * reused row never keeps an earlier row's text.
     */
    fun bind(img: String?, name: CharSequence?, content: CharSequence? = null, action: CharSequence? = null) {
        Glide.with(avatar).load(img).placeholder(R.drawable.ic_default_avatar).into(avatar)
        this.name.text = name
        this.content.text = content
        this.content.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.action.text = action
        this.action.visibility = if (action.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
