/*
 * Application class that sets app-wide defaults. Its static block registers ClassicsHeader and
 * ClassicsFooter as SmartRefreshLayout's default refresh header and footer once, when the class
 * loads. appComponent is built during construction, before attachBaseContext runs.
 * attachBaseContext then initialises AppUtils and selects the Exo2 player manager for
 * GSYVideoPlayer.
 */
package com.drarovan.hhome;

import android.content.Context;

import com.drarovan.hhome.inject.component.AppComponent;
import com.drarovan.hhome.inject.component.DaggerAppComponent;
import com.ixtatix.baselibrary.utils.AppUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.velritor.commonlibrary.init.MyApp;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public final class ContextApp extends MyApp {

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** The family app's injected component (its screens reach it as App.appComponent). */
    public final AppComponent appComponent = DaggerAppComponent.factory().create(this);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Comes after super.attachBaseContext, so the base context is attached before this
        // application is handed to AppUtils.
        AppUtils.INSTANCE.init(this);
        // Use ExoPlayer as the video player backend
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }
}
