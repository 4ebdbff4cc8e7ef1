/*
 * Binds a picked LocalMedia into ImageItemViewBinder's Holder and item_family_image layout,
 * sending deletions through an ActionListener instead of a lambda. The deletable flag is fixed per
 * binder, so every cell of one list either shows or hides the delete button.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener
import com.drakeet.multitype.ItemViewBinder
import com.luck.picture.lib.entity.LocalMedia

/** A picked picture in a grid; when [deletable], its delete button reports AddTimelineImageProvider.DELETE. */
class LocalMediaViewBinder(private val listener: ActionListener, private val deletable: Boolean) :
    ItemViewBinder<LocalMedia, ImageItemViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ImageItemViewBinder.Holder(inflater.inflate(R.layout.item_family_image, parent, false))

    override fun onBindViewHolder(holder: ImageItemViewBinder.Holder, item: LocalMedia) {
        Glide.with(holder.image).load(item.compressPath ?: item.path).into(holder.image)
        holder.delete.visibility = if (deletable) View.VISIBLE else View.GONE
        holder.delete.setOnClickListener {
            // Sends the adapter position read at tap time together with the media item.
            listener.onAction("AddTimelineImageProvider.DELETE", holder.adapterPosition, item)
        }
    }
}
