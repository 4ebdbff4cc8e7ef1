/*
 * Binds timeline entries. Text, labels and counts go through the static bind, which finds views by
 * id, so any screen holding an item_timeline view can fill it the same way. The files are rebuilt
 * on each bind as a row of square thumbnails. Row and image taps go to the ActionListener given at
 * construction; like, more and share go to three position callbacks set by their setters, each a
 * no-op until set.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.TimelineLikeStatus
import com.drarovan.hhome.model.TimelineModel

/**
 * An entry of a family's timeline: its author, text, labels and files, likes and comments. A tap
 * reports "TimelineProvider.CLICK", a tap on a file "TimelineImageIndexProvider.CLICK" with the
 * file's index; like, more and share report the row's position.
 */
class TimelineProvider(private val listener: ActionListener) : ItemViewBinder<TimelineModel, TimelineProvider.Holder>() {
    private var onLike: (Int) -> Unit = {}
    private var onMore: (Int) -> Unit = {}
    private var onShare: (Int) -> Unit = {}

    fun setOnLikeListener(listener: (Int) -> Unit) {
        onLike = listener
    }

    fun setOnMoreListener(listener: (Int) -> Unit) {
        onMore = listener
    }

    fun setOnShareListener(listener: (Int) -> Unit) {
        onShare = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val content: TextView = view.findViewById(R.id.tv_content)
        val labels: TextView = view.findViewById(R.id.tv_labels)
        val files: LinearLayout = view.findViewById(R.id.ll_images)
        val like: TextView = view.findViewById(R.id.tv_like)
        val comment: TextView = view.findViewById(R.id.tv_comment)
        val more: View = view.findViewById(R.id.iv_more)
        val share: View = view.findViewById(R.id.iv_share)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_timeline, parent, false))

    override fun onBindViewHolder(holder: Holder, item: TimelineModel) {
        // Fills the views found by id inside itemView rather than through the holder fields, which
        // is why the companion bind works without a Holder.
        bind(holder.itemView, item)
        holder.itemView.setOnClickListener { listener.onAction("TimelineProvider.CLICK", holder.adapterPosition, item) }
        // Recycled rows still hold the previous entry's thumbnails, so they are cleared before
        // adding this entry's.
        holder.files.removeAllViews()
        item.files?.forEachIndexed { index, file ->
            val image = ImageView(holder.itemView.context)
            // 96dp converted to pixels: at density 3.0 that is 288px, and the margin 288 / 12 =
            // 24px, which is 8dp.
            val size = (96 * holder.itemView.resources.displayMetrics.density).toInt()
            image.layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 12 }
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // thumbUrl is preferred; fileUrl is used when it is null.
            Glide.with(image).load(file.thumbUrl ?: file.fileUrl).placeholder(R.drawable.ic_default_image).into(image)
            // Reports the file's index within item.files, not the row position; the entry travels
            // as item so the listener knows which row it came from.
            image.setOnClickListener { listener.onAction("TimelineImageIndexProvider.CLICK", index, item) }
            holder.files.addView(image)
        }
        holder.like.setOnClickListener { onLike(holder.adapterPosition) }
        holder.more.setOnClickListener { onMore(holder.adapterPosition) }
        holder.share.setOnClickListener { onShare(holder.adapterPosition) }
    }

    companion object {
        /** Shows the entry's author, text, labels, likes and comments in a row of item_timeline. */
        fun bind(view: View, item: TimelineModel) {
            view.findViewById<TextView>(R.id.tv_name).text = item.user?.nickName
            view.findViewById<TextView>(R.id.tv_content).apply {
                text = item.content
                visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<TextView>(R.id.tv_labels).apply {
                // Each label name gets a leading # and they are joined by spaces, so "trip" and
                // "home" become "#trip #home".
                text = item.labels?.joinToString(" ") { "#${it.labelName}" }
                visibility = if (item.labels.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<TextView>(R.id.tv_like).apply {
                text = "${item.likeCount ?: 0}"
                // Selected state drives the liked styling; only a likeFlag equal to Check.code
                // marks the entry as liked, and null does not.
                isSelected = item.likeFlag == TimelineLikeStatus.Check.code
            }
            // A null count shows as 0.
            view.findViewById<TextView>(R.id.tv_comment).text = "${item.commentCount ?: 0}"
        }
    }
}
