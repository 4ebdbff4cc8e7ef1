/*
 * Binds images to ImageView and throttles clicks in BaseQuickAdapter lists. loadAvatar maps an
 * avatar type code to a fallback drawable, then has Glide load the URL with a colour placeholder
 * while loading and that drawable when the load fails. The two throttling extensions wrap the
 * adapter's click callbacks so the action runs at most once per interval. Each extension keeps its
 * last-run time in a field of this object, so that window is shared by every adapter that uses the
 * same extension.
 */
package app.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.common.ImageLoader
import app.resource2.ColorResources
import app.resource2.DrawableIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

object ImageUtils {
    fun loadAvatar(view: ImageView, url: String?, type: Int) {
        var headRes: Int = DrawableIds.ic_mine_head
        // Codes 0 to 8 each pick a drawable; any other code keeps the default set above, the same
        // as 0.
        when (type) {
            0 -> {
                headRes = DrawableIds.ic_mine_head
            }
            1 -> {
                headRes = DrawableIds.ic_mine_head_man
            }
            2 -> {
                headRes = DrawableIds.ic_mine_head_woman
            }
            3 -> {
                headRes = DrawableIds.ic_schoolboy
            }
            4 -> {
                headRes = DrawableIds.ic_schoolgirl
            }
            5 -> {
                headRes = DrawableIds.ic_class
            }
            6 -> {
                headRes = DrawableIds.ic_school
            }
            7 -> {
                headRes = DrawableIds.ic_patriarch
            }
            8 -> {
                headRes = DrawableIds.ic_patriarch_woman
            }
        }
        Glide.with(view.context)
            .load(url)
            .placeholder(ColorDrawable(ContextCompat.getColor(view.context, ColorResources.iv_bg)))
            .error(headRes)
            .centerCrop()
            .into(view)
    }

    fun setImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    fun loadImage(imageView: ImageView, url: String?) {
        ImageLoader.load(url, imageView)
    }

    /**
     * Shared by every adapter that installs the child-click wrapper; zero means no click has run
     * yet, so the first click always goes through.
     */
    private var lastChildClickTime = 0L
    fun BaseQuickAdapter<*, *>.setThrottledChildClickListener(
        interval: Long = 500L,
        action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) {
        setOnItemChildClickListener { adapter, view, position ->
            val currentTime = System.currentTimeMillis()
            // With interval 500, a click at t=1000 runs and records 1000, a click at 1300 is
            // dropped because 300 < 500, and a click at 1500 runs because 500 is not below 500.
            if (lastChildClickTime != 0L && currentTime - lastChildClickTime < interval) {
                return@setOnItemChildClickListener
            }
            // Only clicks that run record their time, so dropped clicks don't push the window
            // forward.
            lastChildClickTime = currentTime
            action(adapter, view, position)
        }
    }

    /**
     * Kept apart from the child-click time, so item clicks and child clicks don't throttle each
     * other; it is still shared across adapters.
     */
    private var lastItemClickTime = 0L
    fun BaseQuickAdapter<*, *>.setThrottledItemClickListener(
        interval: Long = 500L,
        action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) {
        setOnItemClickListener { adapter, view, position ->
            val currentTime = System.currentTimeMillis()
            if (lastItemClickTime != 0L && currentTime - lastItemClickTime < interval) {
                return@setOnItemClickListener
            }
            lastItemClickTime = currentTime
            action(adapter, view, position)
        }
    }
}
