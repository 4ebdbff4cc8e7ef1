/*
 * Application subclass that, once the base context is attached, sets up web views and selects the
 * Exo2 player manager for video playback, and exposes a database and a file repository that share
 * one app-wide coroutine scope.
 */
package com.velritor.commonlibrary.init

import android.content.Context
import com.velritor.commonlibrary.file.dao.FileDatabase
import com.velritor.commonlibrary.utils.WebViewInitializer
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.ixtatix.baselibrary.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.file.FileRepository
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * desc : 自定义Application类
 */
open class MyApp : App() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        WebViewInitializer.init(this)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)//EXOPlayer内核

    }

    // 创建数据库及相关服务
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Created on the first access to database or repository and handed the app-wide scope, whose
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    val database: FileDatabase by lazy { FileDatabase.Companion.getDatabase(this, scope) }
    val repository: FileRepository by lazy { FileRepository(database.fileTransferDao()) }

}
