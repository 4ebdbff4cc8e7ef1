/*
 * Keeps one process-wide pool of preconfigured X5 WebViews so that screens can reuse a view. Each
 * view is built inside a MutableContextWrapper: obtain points its base at the caller's context,
 * and recycle resets the view and points it back at the application context. The static methods
 * reach the single instance that getInstance makes lazily.
 */
package com.velritor.commonlibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import java.util.ArrayList

@SuppressLint("SetJavaScriptEnabled")
class WebViewPool private constructor() {
    private val pool = ArrayList<WebView>(1)

    /**
     * Transparency and disabled overscroll are set on both the X5 wrapper and its inner view;
     * JavaScript, storage, app cache in cacheDir, file access, mixed content and third-party
     * cookies are enabled.
     */
    fun createWebView(context: Context): WebView {
        val webView = WebView(context)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.view.setBackgroundColor(Color.TRANSPARENT)
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.view.overScrollMode = View.OVER_SCROLL_NEVER
        webView.settings.apply {
            this.allowFileAccess = true
            this.setAppCacheEnabled(true)
            this.cacheMode = WebSettings.LOAD_DEFAULT
            this.domStorageEnabled = true
            this.setGeolocationEnabled(true)
            this.defaultTextEncodingName = "utf-8"
            this.loadsImagesAutomatically = true
            this.javaScriptEnabled = true
            this.loadWithOverviewMode = true
            this.setSupportZoom(true)
            this.displayZoomControls = false
            this.useWideViewPort = true
            configureStorage(context)
            configureMultipleWindows()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 0：始终允许混合内容
                this.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            }
        }

        // settingsExtension may be null, so the content cache and the 15-page page cache are set
        // only when it exists.
        with(webView.settingsExtension) {
            this?.setContentCacheEnable(true)
            this?.setPageCacheCapacity(15)
        }

        return webView
    }

    private fun WebSettings.configureMultipleWindows() {
        this.setSupportMultipleWindows(false)
        this.javaScriptCanOpenWindowsAutomatically = true
    }

    private fun WebSettings.configureStorage(context: Context) {
        this.domStorageEnabled = true
        this.databaseEnabled = true
        this.setAppCacheEnabled(true)
        val appCachePath = context.cacheDir.absolutePath
        this.setAppCachePath(appCachePath)
    }

    fun destroyAll() {
        try {
            // Iterates over a copy so that removing each view does not disturb the loop; an
            // exception stops the loop and leaves the remaining views pooled.
            pool.toList().forEach {
                it.removeAllViews()
                it.destroy()
                pool.remove(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the first pooled view, creating one if the pool is empty; the cast holds for views
     * this pool created, and resumeTimers undoes recycle's pauseTimers.
     */
    fun obtain(context: Context): WebView {
        if (pool.isEmpty()) {
            pool.add(createWebView(MutableContextWrapper(context)))
        }
        val cached = pool.removeAt(0)
        (cached.context as MutableContextWrapper).baseContext = context
        cached.clearHistory()
        cached.resumeTimers()
        return cached
    }

    /**
     * Builds one view at the calling thread's next idle moment; the handler returns false so it
     * runs once, and the thread must have a Looper.
     */
    fun prewarm(context: Context) {
        if (pool.isEmpty()) {
            Looper.myQueue().addIdleHandler {
                pool.add(createWebView(MutableContextWrapper(context)))
                return@addIdleHandler false
            }
        }
    }

    /**
     * Blanks the page, clears history, clients and the JsBridge interface, and detaches the view,
     * so the previous caller's context and callbacks are no longer reached through it.
     */
    fun recycle(webView: WebView) {
        try {
            webView.stopLoading()
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            webView.pauseTimers()
            webView.setWebChromeClient(null)
            webView.setWebViewClient(null)
            webView.removeJavascriptInterface("JsBridge")
            (webView.parent as ViewGroup?)?.removeView(webView)
            (webView.context as MutableContextWrapper).baseContext = webView.context.applicationContext
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if a reset step throws, and skips a view that is already pooled, so
            // recycling it twice adds it once.
            if (!pool.contains(webView)) {
                pool.add(webView)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: WebViewPool? = null

        fun destroyPool() {
            getInstance().destroyAll()
        }

        fun getInstance(): WebViewPool {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WebViewPool()
                    }
                }
            }
            return instance!!
        }

        fun obtain(context: Context): WebView {
            return getInstance().obtain(context)
        }

        fun prewarm(context: Context) {
            getInstance().prewarm(context)
        }

        fun recycle(webView: WebView) {
            getInstance().recycle(webView)
        }
    }
}
