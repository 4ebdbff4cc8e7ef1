/*
 * Hosts a web page inside a browser view and connects it to the app. initView reads the intent
 * extras, builds the toolbar from the webType extra, then creates the web container and bridge and
 * starts loading. Container callbacks drive the progress bar, toolbar visibility and titles. For
 * app pages they also push the stored token pair and the optional styles string into the page
 * after each load. A file chooser request waits in a field until the media picker launcher returns
 * URIs, and a location result from onActivityResult is forwarded to the page as JSON. Toolbar
 * clicks branch on webType into bridge calls, a share/export/delete dialog or navigation, and
 * delete outcomes return through the view model observers.
 */
package com.velritor.commonlibrary.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.LatLonPoint
import com.velritor.commonlibrary.databinding.ActivityWebViewBinding
import com.velritor.commonlibrary.dialog.ShareDialog
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.model.entity.Address
import com.velritor.commonlibrary.model.entity.JSParams
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.JsBridge
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.commonlibrary.utils.WebContainer
import com.velritor.commonlibrary.utils.WebViewPool
import com.velritor.commonlibrary.vm.DeleteAlbumVm
import com.luck.picture.lib.PictureSelector
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.common.GsonHolder
import app.common.Logger
import app.common.ToastUtils2
import app.common.ViewMarginUtil
import app.layoutres.BaseViewIds
import app.layoutres.DrawableRes2
import app.layoutres.IdRes
import app.layoutres.RColor
import app.listener.OnMenuActionListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import org.json.JSONObject
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import java.io.File

/**
 * 通用WebView页面Activity，支持：
 *  - URL加载 / HTML数据加载
 *  - 自定义Toolbar
 *  - JS Bridge 交互
 *  - 文件选择（图片/视频）
 *  - 分享、导出、删除等操作
 */

@Route(path = "/common/WebView")
class BrowserActivity : BaseActivity<DeleteAlbumVm, ActivityWebViewBinding>(), View.OnClickListener {

    // —— 核心状态 ——
    private var webType: Int = 0
    /**
     * Holds the page address, or for webType 10 the raw HTML markup itself; setupWebView replaces
     * a null value with a default portal address before loading.
     */
    private var url: String? = null
    /**
     * Read from the intent only when an access token is stored; onPageFinished passes it to the
     * page's getFromAndroid function after every load.
     */
    private var styles: String? = null
    /**
     * Token pair serialized with Gson for app pages; it stays null without a stored token, and
     * Gson then serializes it as the text null.
     */
    private var mParams: JSParams? = null
    /**
     * Set by onShowFileChooser and answered by the launcher callback with the picked file URIs or
     * an empty array.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // —— 工具 ——
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private lateinit var webViewHelper: WebContainer
    private lateinit var webView: WebView
    private lateinit var mJsBridge: JsBridge

    /**
     * Recomputed in onPageFinished as the inverse of pageLoaded and cleared by onPageLoaded, so it
     * is true only while a finished load has not yet reported onPageLoaded.
     */
    private var loadPending = false
    private var pageLoaded = false

    override fun layoutId(): Int = BaseViewIds.activity_web_view
    override fun isKeyboardEnabled(): Boolean  = true

    /**
     * Two delete paths report here: deleteState for diary deletion and archiveState for archive
     * deletion.
     */
    override fun createObserver() {
        mViewModel.deleteState.observe(this) {
            parseState(
                it,
                {
                    // A success payload counts as a failure only when it is non-null and lacks the
                    // success text. A null payload takes the success path, which sets RESULT_OK
                    // before finishing so the caller can react.
                    if (it != null && !it.contains("成功")) {
                        ToastUtils2.showResult("删除失败", false)
                    } else {
                        setResult(RESULT_OK)
                        finish()
                        ToastUtils2.showResult("删除成功", true)
                    }
                },
                {
                    ToastUtils2.showResult(it.errorMsg, false)
                }
            )
        }
        // Checked on its message field rather than through parseState; a null state, a null
        // message or a message without the success text all show the failure toast.
        mViewModel.archiveState.observe(this) {
            if (it != null && it.message?.contains("成功") == true) {
                setResult(RESULT_OK)
                finish()
                ToastUtils2.showResult("删除成功", true)
            } else {
                ToastUtils2.showResult("删除失败", false)
            }
            // Closes the loading dialog opened before archiveDelete, on both outcomes.
            dismissLoading()
        }
    }

    /**
     * The launcher is registered here because registerForActivityResult must be called before the
     * activity is started. setupWebView runs last because its listener and its loading branch read
     * url, styles and mParams.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 1) 预加载 WebView
        WebViewPool.prewarm(this)

        // 2) 初始化 Toolbar
        setupToolbar()

        // 3) 文件选择器
        launcherResult = registerLauncher()

        // 4) 解析 Intent
        url = intent.getStringExtra("url")
        // The token getter is called three times. styles and mParams are filled only in this
        // branch.
        if (AppKvStore.getAccessToken() != null) {
            styles = intent.getStringExtra("styles")
            mParams = JSParams(
                AppKvStore.getAccessToken()!!.accessToken,
                AppKvStore.getAccessToken()!!.refreshToken
            )
        }

        // 5) 初始化 WebView & JsBridge
        setupWebView()
    }

    /**
     * Also stores webType, so it must run before setupWebView, whose callbacks and load branch
     * read the field. For webType 3 it hides the toolbar and returns before the click listener is
     * attached.
     */
    fun setupToolbar() {
        webType = intent.getIntExtra("webType", 0)
        if (webType == 3) {
            mDatabind.toolbar.toolbar.visibility = View.GONE
            return
        }

        val toolbar = mDatabind.toolbar
        setSupportActionBar(toolbar.toolbar)
        toolbar.setClickListener(this)

        // 根据 webType 设置标题
        toolbar.title = when (webType) {
            1 -> "编辑"
            8 -> "帮助与反馈"
            else -> ""
        }
        // For webType 8 this subtitle is overwritten further down with the feedback text.
        toolbar.subtitle = if (webType == 1) "下一步" else ""

        // 通用版：隐藏 toolbar.titleView，特殊场景再显示
        if (webType != 8) toolbar.titleView.visibility = View.GONE

        when (webType) {
            2 -> {
                // For webType 2 the title view becomes a 28 by 30 dp button with the more icon on
                // its right. The background is set in post so it is applied after layout.
                ViewMarginUtil.setSize(toolbar.titleView, dp2px(28), dp2px(30))
                toolbar.titleView.post {
                    toolbar.titleView.background = ContextCompat.getDrawable(this, RColor.white)
                }
                toolbar.titleView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this, DrawableRes2.ic_more), null
                )
            }
            8 -> { // 帮助与反馈页
                toolbar.subtitle = "反馈"
                toolbar.titleView.setTextColor(ContextCompat.getColor(this, RColor.colorTextSecond))
                toolbar.titleView.textSize = 17f
                toolbar.titleView.post {
                    toolbar.titleView.background = ContextCompat.getDrawable(this, RColor.white)
                }
            }
        }
    }

    /**
     * Creates the container with its listener, takes the web view, builds the bridge, attaches it
     * only for app pages, then loads either HTML or a URL.
     */
    fun setupWebView() {
        webViewHelper = WebContainer.create(mDatabind.webContainer)
            .setDarkMode(false)
            .setListener(object : WebContainer.WebContainerListener {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    mDatabind.progressBar.visibility = View.VISIBLE
                }

                override fun onPageLoaded() {
                    pageLoaded = true
                    loadPending = false
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mDatabind.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        mDatabind.progressBar.visibility = View.GONE
                        // The hidden title view becomes visible only after a full load, so its
                        // action cannot be tapped earlier.
                        if (webType == 1 || webType == 2) {
                            mDatabind.toolbar.titleView.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    loadPending = !pageLoaded
                    // Uses the same app-page check that decides whether the JsBridge interface is
                    // attached.
                    if (WebUrlBuilder.isAppPage(url)) mJsBridge.setContent(GsonHolder.getGson().toJson(mParams))

                    // The page title replaces the subtitle except for webType 8 or when
                    // isModification is true. So webType 1 keeps its own subtitle text only if
                    // isModification is set.
                    if (webType != 8 && !intent.getBooleanExtra("isModification", false)) {
                        mDatabind.toolbar.subtitleView.text = view?.title
                    }

                    // 以 JS 字符串字面量形式传入，避免引号等字符破坏脚本
                    styles?.let { view?.evaluateJavascript("javascript:getFromAndroid(${JSONObject.quote(it)})", null) }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ) {
                    // Kept so the launcher callback, which runs after the picker returns, can
                    // answer this request.
                    this@BrowserActivity.filePathCallback = filePathCallback
                    val acceptType = fileChooserParams.acceptTypes
                    MediaPickerUtils.checkPermissionsThenPick(
                        this@BrowserActivity,
                        launcherResult,
                        WebUrlBuilder.currentTab,
                        !acceptType[0].contains("image")
                    )
                }
            })

        webView = webViewHelper.webView_
        mJsBridge = JsBridge(webView, this)
        // 加载URL或HTML
        if (url == null) url = "https://portal.example/"
        // The interface is added before loading, so the name JsBridge is available to the page's
        // scripts.
        if (WebUrlBuilder.isAppPage(url)) webView.addJavascriptInterface(mJsBridge, "JsBridge")

        Logger.log("aaa", url)
        // webType 10 treats url as HTML markup with no base URL; every other type loads it through
        // the container.
        if (webType == 10) {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
        } else {
            webViewHelper.loadUrl(url!!)
        }
    }

    /**
     * Each picked item becomes a file URI: videos use realPath, and other media use the path
     * returned by getEffectivePath. A cancelled pick or an empty selection still answers the
     * callback, with an empty array.
     */
    fun registerLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(result.data)
                val uris = mutableListOf<Uri>()
                selectList.forEach { media ->
                    val path = if (MediaPickerUtils.isVideoUrl(media.mimeType)) Uri.fromFile(File(media.realPath))
                    else Uri.fromFile(File(MediaPickerUtils.getEffectivePath(media)))
                    uris.add(path)
                }
                if (uris.isNotEmpty()) filePathCallback?.onReceiveValue(uris.toTypedArray())
                else filePathCallback?.onReceiveValue(emptyArray())
            } else {
                filePathCallback?.onReceiveValue(emptyArray())
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 100 and result code 100 that carries data is treated as
        // a picked location.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            // Title and address are joined without a separator, e.g. "Park" and "1 Main St" give
            // "Park1 Main St". Longitude and latitude stay null when the point extra is missing.
            val addressData = "${data.getStringExtra("title")}${data.getStringExtra("address")}"
            val latLonPoint = data.getParcelableExtra<LatLonPoint>("lat_lon_point")
            val mParamsAddress = Address(addressData, latLonPoint?.let { it.longitude }, latLonPoint?.let { it.latitude })
            mJsBridge.setAddress(GsonHolder.getGson().toJson(mParamsAddress))
        }
    }

    override fun onClick(v: View?) {
        // The guard is keyed by the activity's class name, so rapid taps on back and on the action
        // view are throttled together.
        if (ClickGuard.isDoubleClick(this@BrowserActivity.localClassName)) return
        when (v?.id) {
            IdRes.iv_back -> finish()
            IdRes.tv_issue -> when (webType) {
                1 -> { // 编辑页
                    // For webType 1 the "type" extra picks the action: 1 opens picture sending
                    // with a null argument, and any other value publishes.
                    if (intent.getIntExtra("type", 0) == 1) {
                        mJsBridge.openSendPictures(null)
                    } else {
                        mJsBridge.goPublish()
                    }
                }
                2 -> {
                    ShareDialog(this@BrowserActivity).apply {
                        setOnItemClickListener(object : OnMenuActionListener {
                            override fun onItemClick(action: Int) {
                                when (action) {
                                    2 -> {
                                        dismiss()
                                        // Shares a fixed address, title and body rather than the
                                        // current page.
                                        ShareHelper.showShareDialog(
                                            this@BrowserActivity,
                                            "https://portal.example/",
                                            "我是标题", "我是内容"
                                        )
                                    }
                                    1 -> {
                                        dismiss()
                                        // Shows a loading dialog, then asks the page through the
                                        // bridge to export an image.
                                        showLoading("保存中...")
                                        mJsBridge.exportImage()
                                    }
                                    3 -> { // 删除
                                        messageDialogShow(this@BrowserActivity, "确定删除？", "再想想", action = {
                                            if (intent.getBooleanExtra("isStudent", false)) {
                                                showLoading("正在删除")
                                                mViewModel.archiveDelete(
                                                    arrayListOf(intent.getStringExtra("id")),
                                                    intent.getStringExtra("childId")
                                                )
                                            } else {
                                                mViewModel.deleteChildDiary(
                                                    intent.getStringExtra("childId"),
                                                    intent.getStringExtra("archiveId") ?: intent.getStringExtra("id")
                                                )
                                            }
                                        })
                                    }
                                }
                            }

                            override fun onDismiss() {}
                        })
                        show()
                    }
                }
                8 -> // 帮助与反馈
                    RouterNavigator.navigateTo("/mine/FeedbackActivity")
            }
        }
    }

    override fun onPause() {
        // The container is paused before the base class and resumed before it in onResume.
        webViewHelper.onPause()
        super.onPause()
    }

    override fun onResume() {
        webViewHelper.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Tears down in order: destroys the container's view, empties the layout container,
        // unregisters the picker launcher and destroys the whole WebView pool warmed in initView.
        webViewHelper.destroy()
        super.onDestroy()
        mDatabind.webContainer.removeAllViews()
        launcherResult.unregister()
        WebViewPool.destroyPool()
    }
}
