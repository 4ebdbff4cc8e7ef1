/*
 * Shows a web page passed as an intent extra inside the Tencent SDK WebView, with pull-to-refresh
 * reloading it. The toolbar shows the given title, or the page's own title when none was given.
 * PageClient stops the refresh spinner and injects the bridge scripts each time a page finishes.
 * It also turns one custom-scheme link into a new BrowserActivity for the bundled privacy page. A
 * JS bridge handler answers the "hhomeAccount" call with the logged-in user's mobile and token.
 */
package com.drarovan.hhome.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.drarovan.hhome.R
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.widget.webview.JsBridgeListener
import app.common.Logger
import kotlinx.android.synthetic.main.activity_browser.*

class BrowserActivity : BaseActivity() {
    private val mUrl: String? by lazy {
        intent.getStringExtra("url")
    }
    private val mTitle: String? by lazy {
        intent.getStringExtra("title")
    }

    companion object {
        fun start(context: Context, url: String, title: String = "") {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_browser

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webview_content.webViewClient = PageClient()
        webview_content.webChromeClient = ChromeClient()

        layout_refresh.setOnRefreshListener {
            webview_content.reload()
        }
        webview_content.onYLJSBridge = object : JsBridgeListener() {
            // For "hhomeAccount" it returns a map with "mobile" and "token" only while UserStore
            // reports a login. Otherwise, and for every other name, it falls through to the base
            // listener's result.
            override fun onJsCall(name: String?, data: String?): Any {
                Logger.debug("BrowserActivity", name.toString())
                when (name) {
                    "hhomeAccount" -> {
                        val userStore = UserStore(this@BrowserActivity)
                        if (userStore.isLoggedIn()) {
                            val map = HashMap<String, Any?>()
                            map["mobile"] = userStore.getUser()?.mobile
                            map["token"] = userStore.getToken()
                            return map
                        }
                    }
                    else -> {}
                }
                return super.onJsCall(name, data)
            }
        }
    }

    // initWebView runs before loadUrl so the clients and bridge are attached before the first page
    // starts loading.
    override fun onContentChanged() {
        super.onContentChanged()

        initWebView()
        webview_content.loadUrl(mUrl)
        if (!mTitle.isNullOrEmpty()) {
            tv_toolbar_title.text = mTitle
        }
        // The refresh layout is used only for pull-down reload, so load-more is switched off.
        layout_refresh.setEnableLoadMore(false)
        Logger.debug("BrowserActivity", mUrl)
    }

    private inner class PageClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            layout_refresh.finishRefresh()
            // start defaults title to "", which counts as empty here, so such pages take their
            // title from the document.
            if (mTitle.isNullOrEmpty()) tv_toolbar_title.text = view?.title
            // Script injection is skipped when the finished URL equals webview_content.loadingUrl.
            if (url != webview_content.loadingUrl) {
                webview_content.loadVConsoleJSClosure()
                webview_content.loadBridgeEngine()
                webview_content.loadConstantsJs()
                webview_content.loadDispatchEngine()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true stops the WebView from trying to load the custom scheme itself. The
            // privacy page opens in a new activity instance instead of the current view.
            return if (url == "hhomeapp://page/privacy") {
                start(this@BrowserActivity, "file:///android_asset/HTMLTemplate.bundle/privacy.html")
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private inner class ChromeClient : WebChromeClient() {

    }

}
