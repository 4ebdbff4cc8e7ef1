/*
 * Opens the common web screens and the placeholder screen under Robolectric, with a BackendServer
 * on the loopback address serving the pages. BrowserActivity is reached through the
 * /common/WebView route: the start intent is taken from the application shadow and passed to open.
 * Its page is inspected through the platform WebView inside its X5 wrapper. WebViewActivity and
 * ComingSoonActivity are opened directly from an intent. Each test ends with closeAll, then the
 * server stop and resetRouter; closeAll also gives pooled web views back before the next test.
 */
package com.velritor.commonlibrary

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.layoutres.IdRes
import app.route.RouterNavigator
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.activity.BrowserActivity
import com.velritor.commonlibrary.activity.ComingSoonActivity
import com.velritor.commonlibrary.activity.WebViewActivity
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.utils.AppKvStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/**
 * The common web and placeholder screens as their routes or callers open them, with pages from
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    private lateinit var server: BackendServer
    /**
     * Every expected URL is built from this prefix, so it must match where the server listens.
     */
    private val base = "http://127.0.0.1:18080/"

    @Before
    fun start() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT)
        startProviders()
    }

    @After
    fun stop() {
        closeAll()
        server.stop()
        resetRouter()
    }

    /**
     * webType selects the screen's variant; in these tests 8 gives the help toolbar and 2 the
     * issue menu.
     */
    private fun openBrowser(url: String, webType: Int): BrowserActivity {
        RouterNavigator.buildPostcard("/common/WebView")!!.withString("url", url).withInt("webType", webType).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return open(BrowserActivity::class.java, intent)
    }

    /**
     * Shadow of the platform WebView held inside the X5 view at index 0 of web_container.
     */
    private fun page(browser: BrowserActivity) = shadowOf(
        (browser.findViewById<ViewGroup>(IdRes.web_container).getChildAt(0) as com.tencent.smtt.sdk.WebView).view as android.webkit.WebView
    )

    @Test
    fun helpRouteShowsItsToolbarAndLoadsTheServersPage() {
        val url = base + "h5/userManual?source=Android"
        val browser = openBrowser(url, 8)
        assertTrue(screenTexts(browser).containsAll(listOf("帮助与反馈", "反馈")))
        assertEquals(url, page(browser).lastLoadedUrl)
        // Fetches the page straight from the server, apart from the WebView, to confirm it serves
        // the user manual.
        assertTrue(URL(url).readText().contains("<title>用户手册</title>"))
    }

    @Test
    fun aSecondBrowserOverAnOpenOneShowsItsOwnWebView() {
        val url = base + "h5/userManual?source=Android"
        val first = openBrowser(url, 8)
        // The pool prewarms its next web view when the main thread goes idle.
        ShadowLooper.idleMainLooper()
        // Built here rather than by open(), so a screen that fails to start is not left for closeAll.
        RouterNavigator.buildPostcard("/common/WebView")!!.withString("url", url).withInt("webType", 8).navigation()
        // setup runs the whole start lifecycle; this screen is closed by hand below, before any
        // assertion runs.
        val second = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val shown = listOf(first, second.get()).map { it.findViewById<ViewGroup>(IdRes.web_container).getChildAt(0) }
        val loaded = page(second.get()).lastLoadedUrl
        // shown and loaded are read first, because destroying the screen gives its web view back
        // to the pool.
        second.pause().stop().destroy()
        assertTrue(shown.all { it is com.tencent.smtt.sdk.WebView })
        // Two distinct instances show that the second screen got a fresh web view, not the one the
        // first still displays.
        assertNotSame(shown[0], shown[1])
        assertEquals(url, loaded)
    }

    @Test
    fun deletingWithoutADiaryIsRefusedBeforeAnyRequest() {
        // Even with diaryId=7 in the URL, the delete is refused with 删除失败 and the screen stays
        // open.
        val browser = openBrowser(base + "h5/previewDiary?diaryId=7", 2)
        browser.findViewById<View>(IdRes.tv_issue).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.cl_delete).performClick()
        // Each idle lets the next dialog appear before getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("删除失败"), lastToastTexts())
        assertTrue(!browser.isFinishing)
    }

    @Test
    fun webViewScreenLoadsTheAddressItIsGiven() {
        val url = base + "h5/preview?source=Android"
        val screen = open(WebViewActivity::class.java, Intent().putExtra("url", url))
        val web = screen.findViewById<ViewGroup>(IdRes.web_container).getChildAt(0) as android.webkit.WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun onlyTheAppsOwnPagesGetTheTokensTheBridgeAndLocation() {
        // Stores access-1 so the check can look for it in the script run in the page.
        AppKvStore.setAccessToken(AccessToken("u1", "refresh-1", "access-1", "", null))
        // For own pages the bridge, the token in the evaluated script and the location grant must
        // all be present; for other pages all of them must be absent.
        fun check(web: android.webkit.WebView, url: String, own: Boolean) {
            val page = shadowOf(web)
            var allowed: Boolean? = null
            // allowed stays null if the prompt is never answered, and null does not equal false,
            // so an outside page must be refused explicitly.
            page.webChromeClient.onGeolocationPermissionsShowPrompt(url) { _, allow, _ -> allowed = allow }
            page.webViewClient.onPageFinished(web, url)
            ShadowLooper.idleMainLooper()
            // The URL is the failure message, which names the page that broke the rule.
            assertEquals(url, own, page.getJavascriptInterface("JsBridge") != null)
            assertEquals(url, own, page.lastEvaluatedJavascript?.contains("access-1") == true)
            assertEquals(url, own, allowed)
        }
        // The server's own page counts as the app's; an outside host does not.
        for ((url, own) in listOf(base + "h5/userManual?source=Android" to true, "https://outside.example/page" to false)) {
            check((openBrowser(url, 8).findViewById<ViewGroup>(IdRes.web_container).getChildAt(0) as com.tencent.smtt.sdk.WebView).view as android.webkit.WebView, url, own)
        }
        // WebViewActivity holds a platform WebView directly, with no X5 wrapper, and must refuse
        // the same outside page.
        val screen = open(WebViewActivity::class.java, Intent().putExtra("url", "https://outside.example/page"))
        check(screen.findViewById<ViewGroup>(IdRes.web_container).getChildAt(0) as android.webkit.WebView, "https://outside.example/page", false)
    }

    @Test
    fun comingSoonShowsItsNoticeAndClosesFromItsButton() {
        val screen = open(ComingSoonActivity::class.java)
        assertTrue(screenTexts(screen).contains("敬请期待"))
        screen.findViewById<View>(IdRes.iv_close).performClick()
        assertTrue(screen.isFinishing)
    }
}
