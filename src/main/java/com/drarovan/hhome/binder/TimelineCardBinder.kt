/*
 * Reuses TimelineProvider.bind to fill the item_timeline layout, then adjusts the card by hiding
 * the text view and rebuilding the picture strip itself. Because bind runs first, anything it sets
 * on tv_content or ll_images is overridden here.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.TimelineProvider
import com.drarovan.hhome.model.TimelineModel

/** A timeline entry as a card: its author, labels, pictures, likes and comments. */
class TimelineCardBinder : ItemViewBinder<TimelineModel, TimelineCardBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_timeline, parent, false))

    override fun onBindViewHolder(holder: Holder, item: TimelineModel) {
        TimelineProvider.bind(holder.itemView, item)
        // The entry's text stands above the card.
        holder.itemView.findViewById<View>(R.id.tv_content).visibility = View.GONE
        val files = holder.itemView.findViewById<LinearLayout>(R.id.ll_images)
        /**
         * Clears pictures left by an earlier entry in the reused holder before adding this
         * entry's.
         */
        files.removeAllViews()
        item.files?.forEach { file ->
            val image = ImageView(holder.itemView.context)
            // A 96dp square converted to pixels, so at density 2.0 each thumbnail is 192 by 192.
            val size = (96 * holder.itemView.resources.displayMetrics.density).toInt()
            image.layoutParams = LinearLayout.LayoutParams(size, size)
            // Prefers the thumbnail and falls back to the full file URL when thumbUrl is null.
            Glide.with(image).load(file.thumbUrl ?: file.fileUrl).placeholder(R.drawable.ic_default_image).into(image)
            files.addView(image)
        }
    }
}
