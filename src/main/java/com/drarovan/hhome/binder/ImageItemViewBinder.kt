/*
 * Shows a picked LocalMedia picture in a grid cell and reports the cell's adapter position to
 * onDelete when its delete button is tapped. Removing the item from the list is up to the caller.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drarovan.hhome.R
import com.drakeet.multitype.ItemViewBinder
import com.luck.picture.lib.entity.LocalMedia

/** A picked picture in a grid, with a delete button that reports its position. */
class ImageItemViewBinder(private val onDelete: (Int) -> Unit) : ItemViewBinder<LocalMedia, ImageItemViewBinder.Holder>() {
    /**
     * LocalMediaViewBinder also uses this holder, so item_family_image must keep both view ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
        val delete: View = view.findViewById(R.id.btn_delete)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_image, parent, false))

    override fun onBindViewHolder(holder: Holder, item: LocalMedia) {
        // Prefers the compressed file and falls back to the original path when compressPath is
        // null.
        Glide.with(holder.image).load(item.compressPath ?: item.path).into(holder.image)
        holder.delete.setOnClickListener { onDelete(holder.adapterPosition) }
    }
}
