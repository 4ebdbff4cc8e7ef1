/*
 * Holds one process-wide WebView plus the last URL passed to loadUrl, and mWebView must be
 * assigned before any method runs.
 */
package com.velritor.commonlibrary.utils

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import app.common.ToastUtils2

/**
 * 管理webView的单例
 **/
@SuppressLint("StaticFieldLeak")
object WebViewManager {
    lateinit var mWebView: WebView
    var currentUrl = "about:blank"

    /**
     * 判断是否可以回退，可以时执行回退
     */
    fun handleBack(): Boolean {
        // Copied before goBack so currentIndex still shows the position before going back.
        val webBackForwardList = mWebView.copyBackForwardList()
        val canGoBack = mWebView.canGoBack() //回退
        if (canGoBack) mWebView.goBack()
        // With history [A, B] at index 1, it goes back, targets 0 and returns false unless entry 0
        // has a non-blank host and equals currentUrl.
        val targetIndex = if (canGoBack) webBackForwardList.currentIndex - 1 else webBackForwardList.currentIndex
        if (targetIndex == 0) {
            //判断是不是打开的host有效 是不是跟初始的值一致
            val url = webBackForwardList.getItemAtIndex(0)?.url
            val host = Uri.parse(url).host
            if (host == null || host.isBlank()) return false
            if (currentUrl != url) return false
        }
        return canGoBack
    }

    // 加载url并记录当前地址
    fun loadUrl(url: String) {
        mWebView.loadUrl(url)
        currentUrl = url
    }

    // 清除历史记录并返回webView
    fun clearHistory(): WebView {
        return mWebView.apply { clearHistory() }
    }

    //整个webView单例销毁
    fun destroyWebView() {
        try {
            mWebView.stopLoading()
            // Blank page is loaded before detaching and destroying; any exception becomes a toast.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.clearHistory()
            mWebView.pauseTimers()
            mWebView.webChromeClient = null
            (mWebView.parent as ViewGroup?)?.run { removeView(mWebView) }
            mWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.showResult(e.message, false)
        }
    }

    fun onPause() {
        mWebView.apply { onPause(); pauseTimers() }
    }

    fun onResume() {
        mWebView.apply { onResume(); resumeTimers() }
    }

    fun destroy() {
        destroyWebView()
    }
}
