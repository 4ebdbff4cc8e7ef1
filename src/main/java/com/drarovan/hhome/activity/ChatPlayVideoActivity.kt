/*
 * Shows a chat video whose file may still be downloading. It takes the thumbnail and video paths
 * from the launching intent. It listens on EventBus for download progress and completion events
 * that match its video path. When the screen's content is set, it styles the toolbar and wires up
 * the player, then calls setupPlayer. setupPlayer either starts playback at once or shows a
 * progress dialog, which is then driven by the events. The lifecycle callbacks pass pause and
 * resume to the player, and onDestroy releases the player, the orientation listener and the
 * EventBus registration.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.yancy.yykit.dialog.YYProgressDialogManager
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.utils.ImageLoader
import com.drarovan.hhome.widget.player.CustomPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class ChatPlayVideoActivity : BaseActivity() {

    companion object {

        /**
         * Refuses to open the screen when either path is null or empty, showing a toast instead,
         * so both extras are non-empty whenever the activity is started through this method.
         */
        fun start(context: Context, thumbPath: String?, videoPath: String?) {
            if (thumbPath.isNullOrEmpty() || videoPath.isNullOrEmpty()) {
                ToastKit.show("资源已过期")
                return
            }
            val intent = Intent(context, ChatPlayVideoActivity::class.java)
            intent.putExtra("thumbPath", thumbPath)
            intent.putExtra("videoPath", videoPath)
            context.startActivity(intent)
        }

    }

    /**
     * Read from the intent on first access; stays null if the activity was started without these
     * extras.
     */
    private val thumbPath by lazy { intent.getStringExtra("thumbPath") }
    private val videoPath by lazy { intent.getStringExtra("videoPath") }

    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Created only when first used; the lambda handed to the dialog manager closes this activity.
     */
    private val mLoadDialog: YYProgressDialogManager by lazy {
        YYProgressDialogManager(this) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            // download progress
            650 -> {
                val map = event.any as Map<*, *>
                val messageInfo = map["messageInfo"] as MessageInfo
                // Events for other messages are ignored by matching the message's download path
                // against this screen's video path.
                if (messageInfo.downloadPath == videoPath) {
                    // The value is parsed through toString, so an Int 42 or the String "42" both
                    // give 42, while a non-numeric value throws NumberFormatException.
                    val progress = map["progress"].toString().toInt()
                    mLoadDialog.setProgress(progress)
                }
            }
            // download finished
            651 -> {
                val messageInfo = event.any as MessageInfo
                if (messageInfo.downloadPath == videoPath) {
                    // Running setupPlayer again now finds the file on disk, so it starts playback
                    // and dismisses the progress dialog.
                    setupPlayer()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        (findViewById<TextView>(R.id.tv_toolbar_title)).apply {
            text = "视频播放"
        }
        (findViewById<TextView>(R.id.tv_toolbar_title)).apply {
            setTextColor(ContextCompat.getColor(this@ChatPlayVideoActivity, R.color.text_white))
        }
        (findViewById<AppBarLayout>(R.id.appbar)).apply {
            setBackgroundColor(ContextCompat.getColor(this@ChatPlayVideoActivity, R.color.transparent))
        }

        val player = findViewById<CustomPlayer>(R.id.detail_player)
        player.backButton.visibility = View.GONE
        player.titleTextView.visibility = View.GONE

        player.onActionListener = object : ActionListener2 {
            override fun onAction(event: String, any: Any?) {
                // The player reports a Boolean that shows or hides the app bar; any other value
                // type throws ClassCastException.
                if (any as Boolean) {
                    findViewById<AppBarLayout>(R.id.appbar).visibility = View.VISIBLE
                } else {
                    findViewById<AppBarLayout>(R.id.appbar).visibility = View.GONE
                }
            }
        }

        player.setBottomProgressBarDrawable(ContextCompat.getDrawable(this, R.drawable.player_progress_bottom))
        //旋转
        val orientationUtils = OrientationUtils(this, player)
        // Kept in a field so that onDestroy can release this object's listener.
        mOrientationUtils = orientationUtils
        //增加全屏
        player.fullscreenButton.setOnClickListener(FullscreenClickListener(orientationUtils))

        player.fitsSystemWindows = true

        player.setUp(videoPath, true, "视频播放")

        //设置白状态栏
        setBlackStatusBar(false)

        // If the file is missing here, the progress dialog stays up until a matching completion
        // event calls setupPlayer again.
        setupPlayer()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        mOrientationUtils?.releaseListener()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        findViewById<CustomPlayer>(R.id.detail_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<CustomPlayer>(R.id.detail_player).onVideoResume()
    }

    private fun setupPlayer() {
        // A file already on disk at videoPath is taken to mean the download has finished.
        val downloadFinished = File(videoPath).exists()
        findViewById<CustomPlayer>(R.id.detail_player).showStartButton(downloadFinished)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.with(this)
                .load(thumbPath)
                .into(imageView)
        findViewById<CustomPlayer>(R.id.detail_player).setThumbImageView(imageView)
        if (downloadFinished) {
            findViewById<CustomPlayer>(R.id.detail_player).startPlayLogic()
            mLoadDialog.dismiss()
        } else {
            // A maximum of 100 matches the percentage values delivered by the progress events.
            mLoadDialog.setMax(100)
            mLoadDialog.showProgress("下载视频中")
        }
    }
}
