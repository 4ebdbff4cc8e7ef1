/*
 * Customizes a GSY video player with its own layout, icons and an extra mask view. All three
 * constructors apply the same default screen type, the enlarge and shrink icons, and accurate
 * seeking. Whenever the controls are hidden, toggled or re-resolved for a state, the mask follows
 * the bottom bar's visibility. The result is reported through onActionListener as SHOW_ACTION, so
 * a host can sync its own UI. Seeking while not playing restarts playback at the chosen point.
 */
package com.drarovan.hhome.widget.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener2

class CustomPlayer : StandardGSYVideoPlayer {


    constructor(context: Context) : super(context) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        setEnlargeImageRes(R.drawable.ic_video_enlarge)
        setShrinkImageRes(R.drawable.ic_video_shrink)
        // player category option: accurate seeking
        val option = VideoOptionModel(4, "enable-accurate-seek", 1)
        // The option goes to the shared GSYVideoManager instance, so it applies to every player
        // that uses the manager, not only this view.
        GSYVideoManager.instance().setOptionModelList(listOf(option))
    }

    /**
     * A null fullFlag throws here, because the super call unwraps it with !!.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        setEnlargeImageRes(R.drawable.ic_video_enlarge)
        setShrinkImageRes(R.drawable.ic_video_shrink)
        val option = VideoOptionModel(4, "enable-accurate-seek", 1)
        GSYVideoManager.instance().setOptionModelList(listOf(option))

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        setEnlargeImageRes(R.drawable.ic_video_enlarge)
        setShrinkImageRes(R.drawable.ic_video_shrink)
        val option = VideoOptionModel(4, "enable-accurate-seek", 1)
        GSYVideoManager.instance().setOptionModelList(listOf(option))
    }

    fun showStartButton(isShow: Boolean) {
        if (isShow) {
            mStartButton.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the button also stops taking layout space.
            mStartButton.visibility = View.GONE
        }
    }

    /**
     * Besides the base widgets, this hides the mask and tells the listener the controls are now
     * hidden.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        findViewById<View>(R.id.view_mask).visibility = View.GONE
        onActionListener?.onAction(SHOW_ACTION, false)
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        // Read after super has toggled the controls, so this reflects the new state; a null bottom
        // container counts as hidden.
        val isShow = mBottomContainer != null && mBottomContainer.visibility == View.VISIBLE
        if (isShow) {
            findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
        } else
            findViewById<View>(R.id.view_mask).visibility = View.GONE
        onActionListener?.onAction(SHOW_ACTION, isShow)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        // While playing, the base seek is enough; in any other state, playback is started at the
        // chosen point.
        if (mCurrentState == CURRENT_STATE_PLAYING) return
        // Progress is treated as a percentage of duration, e.g. progress 40 with a 200000 ms
        // duration gives 80000 ms.
        val seekTime = seekBar.progress * duration / 100
        setSeekOnStart(seekTime)
        startPlayLogic()
    }

    /**
     * Runs after every state change, so the mask and listener stay in step with the bottom bar.
     */
    override fun resolveUIState(state: Int) {
        super.resolveUIState(state)
        val isShow = mBottomContainer != null && mBottomContainer.visibility == View.VISIBLE
        if (isShow) {
            findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
        } else
            findViewById<View>(R.id.view_mask).visibility = View.GONE

        onActionListener?.onAction(SHOW_ACTION, isShow)
    }

    /**
     * Receives SHOW_ACTION with true when the controls become visible and false when they are
     * hidden.
     */
    var onActionListener: ActionListener2? = null

    override fun updateStartImage() {
        super.updateStartImage()
        // Custom icons apply only when the start button is an ImageView; other views keep the base
        // images.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.ic_video_pause_normal)
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.video_error_normal)
                else -> imageView.setImageResource(R.drawable.ic_video_play_normal)
            }
        }
    }

    override fun getLayoutId(): Int {
        // This layout must contain view_mask, because findViewById on that id is dereferenced
        // without a null check.
        return R.layout.view_player
    }

    companion object {
        /**
         * Action key passed to onActionListener for every control-visibility change.
         */
        const val SHOW_ACTION = "CustomPlayer.SHOW"
    }
}
