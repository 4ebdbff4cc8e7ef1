/*
 * Binds a DynamicModel into a circle dynamic row: avatar, author, circle name, text and a strip of
 * picture thumbnails. The owner configures it before use: the circle the list belongs to, list or
 * detail style, and three callbacks for more, share and like. The callbacks receive the row's
 * adapter position, so the host looks up the item itself. In list style the text is capped at 6
 * lines, a tap on the row opens the dynamic's detail, and the like count shows. Detail style shows
 * the full text and hides the like count.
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
import com.drarovan.hhome.activity.DynamicDetailActivity
import com.drarovan.hhome.model.DynamicLikeStatus
import com.drarovan.hhome.model.DynamicModel

/** A dynamic: its author, text and pictures, with more, like (its count) and share buttons that report the row's position; a tap on the row in a list opens its detail. */
class CircleDynamicProvider : ItemViewBinder<DynamicModel, CircleDynamicProvider.Holder>() {
    /**
     * The circle the list is showing, or null for lists across circles; it is compared with each
     * dynamic's circleId.
     */
    private var fromCircleId: String? = null
    private var showType = DetailStyle.ListCommon
    /**
     * Default no-op callbacks let rows bind before the host sets listeners. The click lambdas read
     * these fields at click time, so a listener set later also reaches rows already bound.
     */
    private var onMore: (Int) -> Unit = {}
    private var onShare: (Int) -> Unit = {}
    private var onLike: (Int) -> Unit = {}

    fun setFromCircleId(circleId: String?) {
        fromCircleId = circleId
    }

    fun setShowType(style: DetailStyle) {
        showType = style
    }

    fun setOnMoreListener(listener: (Int) -> Unit) {
        onMore = listener
    }

    fun setOnShareListener(listener: (Int) -> Unit) {
        onShare = listener
    }

    fun setOnLikeListener(listener: (Int) -> Unit) {
        onLike = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val circle: TextView = view.findViewById(R.id.tv_circle_name)
        val content: TextView = view.findViewById(R.id.tv_content)
        val pictures: LinearLayout = view.findViewById(R.id.ll_pictures)
        val more: View = view.findViewById(R.id.iv_more)
        val share: View = view.findViewById(R.id.iv_share)
        val like: TextView = view.findViewById(R.id.tv_like)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_dynamic, parent, false))

    override fun onBindViewHolder(holder: Holder, item: DynamicModel) {
        Glide.with(holder.avatar).load(item.user?.img).placeholder(R.drawable.ic_default_avatar).into(holder.avatar)
        holder.name.text = item.user?.nickName
        // Outside its own circle a dynamic names the circle it was posted in.
        holder.circle.text = item.circleName
        // Shown unless the list belongs to this same circle; e.g. fromCircleId "5" hides it on a
        // dynamic of circle 5 and shows it on circle 7.
        holder.circle.visibility = if (fromCircleId == null || fromCircleId != item.circleId) View.VISIBLE else View.GONE
        holder.content.text = item.content
        holder.content.maxLines = if (showType == DetailStyle.DetailCommon) Int.MAX_VALUE else 6
        // Rows are recycled, so the old thumbnails are removed before this item's are added.
        holder.pictures.removeAllViews()
        item.fileList?.forEach { file ->
            val image = ImageView(holder.itemView.context)
            // 96dp in pixels: at density 3 that is 288px, with a gap of 288/12 = 24px after each
            // picture.
            val size = (96 * holder.itemView.resources.displayMetrics.density).toInt()
            holder.pictures.addView(image, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 12 })
            // The thumbnail is preferred; the full file is used when there is no thumbnail.
            Glide.with(image).load(file.thumbUrl ?: file.fileUrl).into(image)
        }
        // In list style item.id must be non-null, or the tap throws.
        if (showType != DetailStyle.DetailCommon) holder.itemView.setOnClickListener { DynamicDetailActivity.start(it.context, item.id!!, fromCircleId) }
        // adapterPosition is read at click time, so it follows moves; it is
        // RecyclerView.NO_POSITION (-1) once the row has left the adapter.
        holder.more.setOnClickListener { onMore(holder.adapterPosition) }
        holder.share.setOnClickListener { onShare(holder.adapterPosition) }
        // On the detail screen the likes are counted in the row below and liked from the bottom bar.
        holder.like.visibility = if (showType == DetailStyle.DetailCommon) View.GONE else View.VISIBLE
        // The label shows the liked or unliked text, and the count defaults to 0; e.g. liked with
        // 12 gives "已赞 12".
        holder.like.text = (if (item.likeFlag == DynamicLikeStatus.Check.code) "已赞 " else "赞 ") + (item.circleDynamicLikeCount ?: 0)
        holder.like.setOnClickListener { onLike(holder.adapterPosition) }
    }
}
