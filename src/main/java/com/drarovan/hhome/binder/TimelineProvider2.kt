package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.TimelineModel

/** A timeline entry found by a search: who posted it and its text. */
class TimelineProvider2 : ItemViewBinder<TimelineModel, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: TimelineModel) {
        holder.bind(item.user?.img, item.user?.nickName, item.content)
    }
}
