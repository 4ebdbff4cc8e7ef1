/*
 * Shows one chat picture full screen in a single-page pager, loading the large image from the
 * launch extras with the thumbnail as a placeholder, and closes on a tap. start puts both URLs
 * into the intent. onContentChanged restyles the toolbar and attaches the adapter. While alive,
 * the activity listens on the default EventBus and rebuilds the page when a 651 event reports that
 * the large URL has been downloaded.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drarovan.hhome.R
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.utils.ImageLoader
import kotlinx.android.synthetic.main.activity_picture.*
import kotlinx.android.synthetic.main.item_photo.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatPictureActivity : BaseChatActivity() {
    /**
     * Read on first use from the launching intent; getStringExtra gives null when the extra is
     * missing.
     */
    private val thumbLazy = lazy { intent.getStringExtra("thumb") }
    private val largeLazy = lazy { intent.getStringExtra("large") }
    private fun getThumb(): String? = thumbLazy.value
    private fun getLarge(): String? = largeLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_picture
    }

    private val viewPagerAdapterLazy = lazy { ViewPagerAdapter(this) }
    private fun getMViewPagerAdapter(): ViewPagerAdapter = viewPagerAdapterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBlackStatusBar(false)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            651 -> {
                // A code 651 event must carry a MessageInfo in any; any other payload makes this
                // cast throw.
                val info = event.any as MessageInfo
                // Refresh once the large picture shown here has been downloaded
                if (info.downloadPath == getLarge()) {
                    // This reloads the picture only because getItemPosition returns POSITION_NONE,
                    // which makes the pager destroy the page and call instantiateItem again.
                    getMViewPagerAdapter().notifyDataSetChanged()
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touch dispatch may throw IllegalArgumentException; treat it as unhandled
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * The platform calls this after the content view is set, so the synthetic lookups below find
     * the inflated toolbar and pager.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        toolbar.setNavigationIcon(null)
        tv_toolbar_title.visibility = View.GONE
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        appbar.setBackgroundResource(R.drawable.gradient_toolbar)
        view_pager.adapter = getMViewPagerAdapter()
    }

    private inner class ViewPagerAdapter constructor(val context: Context) : PagerAdapter() {
        private val inflaterLazy = lazy { LayoutInflater.from(context) }
        private fun getInflater(): LayoutInflater = inflaterLazy.value

        override fun getCount(): Int = 1
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * Every page counts as stale, so each notifyDataSetChanged recreates it instead of keeping
         * the old view.
         */
        override fun getItemPosition(any: Any): Int {
            return POSITION_NONE
        }

        /**
         * instantiateItem returns the page view itself as its key, so a match means the very same
         * object.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = getInflater().inflate(R.layout.item_photo, container, false)
            // The thumb request fills the view until the large picture arrives, and ALL keeps the
            // large one in the disk cache.
            ImageLoader.with(view).load(getLarge()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(ImageLoader.with(view).load(getThumb())).into(view.view_photo)
            view.view_photo.setOnPhotoTapListener { _, _, _ ->
                finish()
            }
            // The pager does not attach pages itself; the view added here is the one destroyItem
            // later removes.
            container.addView(view)
            return view
        }
    }

    companion object {
        fun start(context: Context, thumb: String, large: String) {
            val intent = Intent(context, ChatPictureActivity::class.java)
            intent.putExtra("thumb", thumb)
            intent.putExtra("large", large)
            context.startActivity(intent)
        }
    }
}
