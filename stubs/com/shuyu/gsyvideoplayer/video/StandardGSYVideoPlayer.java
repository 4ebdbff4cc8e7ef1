// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a player view with its controls; decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

/**
 * The view of {@link #getLayoutId()} (if any) lies at the bottom; over it come the thumbnail, a
 * surface that toggles the controls when tapped, a top bar (back button, title), a bottom bar
 * (seek bar, full-screen button), a thin progress bar shown while the bars are hidden, and the
 * start button in the middle.
 *
 * Nothing is decoded: the black surface stands for the picture. Playing only moves the state:
 * startPlayLogic goes to PLAYING, or to ERROR (reported to the error listener) when there is no
 * url or the url names a local file that does not exist; pause and resume move between PLAYING
 * and PAUSE. The duration is unknown (0).
 */
public class StandardGSYVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Told when playback cannot start: the url, then the title and the player. */
    public interface PlayErrorListener {
        void onPlayError(String url, Object... objects);
    }

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected ViewGroup mBottomContainer;

    private ViewGroup topContainer;
    private ViewGroup thumbContainer;
    private ImageView backButton;
    private TextView titleTextView;
    private SeekBar progressBar;
    private ImageView fullscreenButton;
    private ProgressBar bottomProgressBar;

    private String url;
    private boolean cacheWithPlay;
    private String title;
    private long seekOnStart;
    private boolean fullscreen;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private PlayErrorListener playErrorListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(false);
    }

    /** @param fullFlag whether this player is made to be shown full screen */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false);
    }

    private void init(boolean fullFlag) {
        Context context = getContext();
        fullscreen = fullFlag;
        setBackgroundColor(Color.BLACK);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflate(context, layoutId, this);
        }

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View surface = new View(context);
        surface.setOnClickListener(v -> onClickUiToggle());
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(backButton);
        top.addView(titleTextView);
        topContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(this);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setOnClickListener(v -> setFullscreen(!fullscreen));
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(fullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        bottomProgressBar.setVisibility(GONE);
        addView(bottomProgressBar,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> clickStart());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        GSYVideoManager.instance().addPlayer(this);
    }

    /** Layout put under the controls; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Sets what to play and shows the player in its state before playback.
     *
     * @return whether a url was given
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return url != null && !url.isEmpty();
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty() || isMissingLocalFile(url)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (playErrorListener != null) {
                playErrorListener.onPlayError(url, title, this);
            }
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and goes back to the state before it. */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Where the next startPlayLogic starts playback, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /** Length of the video in ms: 0 while unknown, which it stays, as nothing is decoded. */
    public long getDuration() {
        return 0;
    }

    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        bottomProgressBar.setProgressDrawable(drawable);
    }

    /** Image of the full-screen button while not in full screen. */
    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        updateFullscreenImage();
    }

    /** Image of the full-screen button while in full screen. */
    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        updateFullscreenImage();
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        updateFullscreenImage();
    }

    public void setPlayErrorListener(PlayErrorListener playErrorListener) {
        this.playErrorListener = playErrorListener;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Shows the thumbnail before playback and after an error; shows the controls unless playing. */
    protected void resolveUIState(int state) {
        thumbContainer.setVisibility(
                state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR ? VISIBLE : GONE);
        if (state != CURRENT_STATE_PLAYING) {
            showAllWidget();
        }
    }

    /** Marks the start button selected while playing (it then stands for pause). */
    protected void updateStartImage() {
        mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    /** Hides the bars and the start button; the thin progress bar shows instead. */
    protected void hideAllWidget() {
        topContainer.setVisibility(INVISIBLE);
        mBottomContainer.setVisibility(INVISIBLE);
        mStartButton.setVisibility(INVISIBLE);
        bottomProgressBar.setVisibility(VISIBLE);
    }

    /** A tap on the picture: hides the controls when shown, shows them when hidden. */
    protected void onClickUiToggle() {
        if (mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            showAllWidget();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        bottomProgressBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        bottomProgressBar.setProgress(seekBar.getProgress());
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        resolveUIState(state);
        updateStartImage();
    }

    private void showAllWidget() {
        topContainer.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                startPlayLogic();
        }
    }

    private void updateFullscreenImage() {
        int res = fullscreen ? shrinkImageRes : enlargeImageRes;
        if (res != 0) {
            fullscreenButton.setImageResource(res);
        }
    }

    private static boolean isMissingLocalFile(String url) {
        String path = url.startsWith("/") ? url
                : url.startsWith("file:") ? Uri.parse(url).getPath() : null;
        return path != null && !new File(path).exists();
    }
}
