/*
 * A video playback screen that takes its URL from an intent extra. The companion start method
 * launches it only when the URL is non-empty. Once the layout is set, the screen restyles the
 * toolbar, lets the player show or hide the app bar, attaches orientation handling to the
 * fullscreen button and starts playback. The pause, resume and destroy callbacks pass lifecycle
 * events to the player, and destroy also releases the orientation listener.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener2
import kotlinx.android.synthetic.main.activity_play_video.*

class PlayVideoActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_play_video

    private var mOrientationUtils: OrientationUtils? = null

    // Read lazily the first time setUp uses it.
    private val mVideoUrl: String? by lazy {
        intent.getStringExtra("videoUrl")
    }

    // Runs after the layout is inflated, so the synthetic view references are available here.
    override fun onContentChanged() {
        super.onContentChanged()
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        tv_toolbar_title.text = "视频播放"
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        with(detail_player) {
            backButton.visibility = View.GONE
            titleTextView.visibility = View.GONE
        }

        detail_player.onActionListener = object : ActionListener2 {
            override fun onAction(action: String, data: Any?) {
                // The player passes a Boolean here: true shows the app bar and false hides it.
                if (data as Boolean) {
                    appbar.visibility = View.VISIBLE
                } else {
                    appbar.visibility = View.GONE
                }
            }

        }

        detail_player.setBottomProgressBarDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.player_progress_bottom
            )
        )
        val orientationUtils = OrientationUtils(this, detail_player)
        // Kept in a field so that onDestroy can release its listener.
        mOrientationUtils = orientationUtils
        detail_player.fullscreenButton.setOnClickListener(
            FullscreenClickListener(
                orientationUtils
            )
        )
        detail_player.setFitsSystemWindows(true)
        detail_player.setUp(mVideoUrl, true, "视频播放")
        detail_player.startPlayLogic()
        setBlackStatusBar(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by GSYVideoManager, not only this activity's player.
        GSYVideoManager.releaseAllVideos()
        mOrientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        detail_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        detail_player.onVideoResume()
    }

    companion object {
        fun start(context: Context, videoUrl: String?) {
            // A null or empty URL returns without starting the activity.
            if (videoUrl.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            context.startActivity(intent)
        }
    }
}
