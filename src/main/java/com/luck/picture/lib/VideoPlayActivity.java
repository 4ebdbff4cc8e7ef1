/*
 * Full-screen video player screen. It reads a video path from the launching intent, finishes at
 * once when the path is missing, and otherwise sets up a StandardGSYVideoPlayer below the status
 * bar. The player configuration comes from getGSYVideoOptionBuilder, which also loads a cover
 * image guessed from the video address. The back button gives the player the first chance to leave
 * full-window mode before the screen closes.
 */
package com.luck.picture.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.common.ViewMarginUtil;

import com.bumptech.glide.request.RequestOptions;

public class VideoPlayActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {

    private StandardGSYVideoPlayer detailPlayer;
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn under the status bar, which is why the player is pushed down by the
        // status bar height further on.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).init();
        setContentView(R.layout.activity_video_play);

        url = getIntent().getStringExtra("videoPath");
        // An empty or missing path finishes the screen before any player setup, so the builder
        // never sees a null url.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }

        detailPlayer = findViewById(R.id.video_player);

        // The title is hidden and the back button is forced visible. The player's own back button
        // is the screen's way to close it.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);

        ViewMarginUtil.setMargins(detailPlayer, 0, ImmersionBar.getStatusBarHeight(this), 0, 0);


        // When backFromWindowFull returns true the player has handled the press, and the screen
        // stays open.
        detailPlayer.getBackButton().setOnClickListener(v -> {
                    //先交给播放器处理返回，未处理时才关闭页面
                    if (GSYVideoManager.backFromWindowFull(this)) {
                        return;
                    }
                    finish();
                }
        );

        // Called last, once url and detailPlayer are assigned, because getGSYVideoOptionBuilder
        // and getGSYVideoPlayer return them.
        initVideoBuilderMode();

    }

    private void loadCover(ImageView imageView, String url) {
        //创建临时封面：将视频地址的扩展名替换为jpg
        String[] splits = url.split("\\?");
        String coverUrl = splits[0];
        // Addresses of three characters or fewer are used unchanged as the cover address.
        if (coverUrl.length() > 3) {
            coverUrl = coverUrl.subSequence(0, coverUrl.length() - 3) + "jpg";
        }
        Glide.with(this.getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions())
                .load(coverUrl)
                .into(imageView);
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // A new thumbnail view is created on every call, and the cover loads into it
        // asynchronously.
        ImageView imageView = new ImageView(this);
        loadCover(imageView, url);

        //构建具体的播放配置
         return new GSYVideoOptionBuilder()
                 .setThumbImageView(imageView)
                 .setUrl(url)
                 .setCacheWithPlay(true)
                 .setVideoTitle("")
                 .setIsTouchWiget(true)
                 .setRotateViewAuto(false)
                 .setLockLand(false)
                 .setShowFullAnimation(false)
                 .setNeedLockFull(true)
                 .setSeekRatio(1F);

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Shows a message first, then leaves the default error handling to the parent class.
        ToastUtils.s(VideoPlayActivity.this, "视频播发失败");
        super.onPlayError(url, objects);
    }

}
