package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.NotifyModel
import org.joda.time.DateTime

/** A message of a family's (its picture [img]) or the system's messages ([type] as MessageDetailActivity numbers them). */
class NotifyModelBinder(private val type: Int, private val img: String?) : ItemViewBinder<NotifyModel, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: NotifyModel) {
        holder.bind(img, item.title, item.content, DateTime(item.createTime).toString("MM-dd HH:mm"))
    }
}
