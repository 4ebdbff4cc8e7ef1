/*
 * Shows one archived file record as its form file name above its creation time.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.FileModel
import org.joda.time.DateTime

/** A file the user put into an archive: its name and when. */
class FileItemViewBinder : ItemViewBinder<FileModel, FileItemViewBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val info: TextView = view.findViewById(R.id.tv_info)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_file_record, parent, false))

    override fun onBindViewHolder(holder: Holder, item: FileModel) {
        holder.name.text = item.formFileName
        // Formatted to the minute in the default time zone. A null createTime sets the text to
        // null, clearing a time left by an earlier item.
        holder.info.text = item.createTime?.let { DateTime(it).toString("yyyy-MM-dd HH:mm") }
    }
}
