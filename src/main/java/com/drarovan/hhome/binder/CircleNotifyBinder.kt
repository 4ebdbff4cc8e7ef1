package com.drarovan.hhome.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.DynamicDetailActivity
import com.drarovan.hhome.model.CircleNotifyModel

/**
 * A like or comment on a dynamic, with the dynamic's text; a tap opens the dynamic. [type] 1: the
 * user gave it (the row names the dynamic's author), else the user received it (it names who gave it).
 */
class CircleNotifyBinder(private val context: Context, private val type: Int) : ItemViewBinder<CircleNotifyModel, CircleNotifyBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val dynamic: TextView = view.findViewById(R.id.tv_content)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_notify, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleNotifyModel) {
        val action = if (item.type == 1) "赞了" else "评论了"
        val comment = if (item.type == 1) "" else "：" + item.content
        holder.title.text = if (type == 1) "${action}${item.dynamic?.user?.nickName}的动态$comment"
        else "${item.user?.nickName}${action}你的动态$comment"
        holder.dynamic.text = item.dynamic?.content
        holder.itemView.setOnClickListener { item.dynamic?.id?.let { DynamicDetailActivity.start(context, it) } }
    }
}
