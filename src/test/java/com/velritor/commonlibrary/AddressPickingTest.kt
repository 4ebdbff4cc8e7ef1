/*
 * Drives the address-picking screens end to end under Robolectric, against a BackendServer started
 * for each test. Each test places the device with deviceAt and then starts a screen from an intent
 * captured from the router or from another screen. It opens that screen with open and waits in
 * awaitMain until the list adapter has data, because place results arrive on other threads. A
 * result moves between screens only when the child's shadowed result intent is fed into
 * receiveResult of the screen that started it, so the steps run in order: start, tap, read result,
 * deliver.
 */
package com.velritor.commonlibrary

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.layoutres.IdRes
import app.route.RouterNavigator
import backend.BackendServer
import com.amap.api.services.core.LatLonPoint
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.activity.BrowserActivity
import com.velritor.commonlibrary.activity.SearchAddressActivity
import com.velritor.commonlibrary.activity.SelectAddressActivity
import com.velritor.commonlibrary.adapter.SearchAddressAdapter
import com.velritor.commonlibrary.utils.JsBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Choosing an address: the map screen lists the places around the device (from the place search
 * on the server stand-in), a search moves it, and the chosen place goes back to the web page that
 * asked for it.
 */
@RunWith(RobolectricTestRunner::class)
class AddressPickingTest {
    /**
     * Created in start and stopped in stop, so each test gets its own server on the same port.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Started before any screen opens, so the place queries those screens send have something
        // to answer.
        server = BackendServer.start(BackendServer.DEFAULT_PORT)
        startProviders()
    }

    @After
    fun stop() {
        // Screens are destroyed first, while the server still runs; resetRouter comes last.
        closeAll()
        server.stop()
        resetRouter()
    }

    /**
     * Both the select and the search screen use the address_list id, so this works for either; the
     * cast throws and fails the test if the list holds another adapter type.
     */
    private fun places(screen: Activity): SearchAddressAdapter =
        screen.findViewById<RecyclerView>(IdRes.address_list).adapter as SearchAddressAdapter

    /**
     * Returns only once the list has places; awaitMain gives up after about 10 s of 20 ms waits.
     */
    private fun openSelect(intent: Intent): SelectAddressActivity {
        val screen = open(SelectAddressActivity::class.java, intent)
        awaitMain { places(screen).data.isNotEmpty() }
        return screen
    }

    @Test
    fun chosenPlaceIsHandedBackToTheWebPage() {
        // The first place expected below, 河坊街 at latitude 30.2421, follows from this position.
        deviceAt(30.2423, 120.1693)
        val url = "http://127.0.0.1:18080/h5/diary?source=Android"
        // Under Robolectric, navigation() only records the start; nextStartedActivity takes that
        // intent so open can build the BrowserActivity from it.
        RouterNavigator.buildPostcard("/common/WebView")!!.withString("url", url).navigation()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val browser = open(BrowserActivity::class.java, started)
        // The first child of web_container is the X5 view; its inner platform WebView is what
        // Robolectric can shadow for loaded URLs and evaluated script.
        val x5 = browser.findViewById<ViewGroup>(IdRes.web_container).getChildAt(0) as com.tencent.smtt.sdk.WebView
        val page = shadowOf(x5.view as android.webkit.WebView)
        assertEquals(url, page.lastLoadedUrl)

        // The page asks for an address the way its script does, through the bridge.
        (page.getJavascriptInterface("JsBridge") as JsBridge).success("selectAddress")
        // The browser asks with request code 100; this same intent and code are replayed into
        // receiveResult further down.
        val forResult = shadowOf(browser).nextStartedActivityForResult
        assertEquals(100, forResult.requestCode)
        val select = openSelect(forResult.intent)
        assertEquals("河坊街", places(select).getItem(0).title)

        tapRow(select.findViewById(IdRes.address_list), 0)
        // The select screen answers with result code 100, not RESULT_OK, and that same code is
        // passed back to the browser.
        assertEquals(100, shadowOf(select).resultCode)
        shadowOf(browser).receiveResult(forResult.intent, 100, shadowOf(select).resultIntent)
        // The address reaches the page as a javascript:setAddress(...) call; the checks then look
        // for the title joined to its address, and for the latitude.
        awaitMain { page.lastEvaluatedJavascript?.startsWith("javascript:setAddress(") == true }
        assertTrue(page.lastEvaluatedJavascript.contains("河坊街杭州市上城区河坊街与中山中路交叉口"))
        assertTrue(page.lastEvaluatedJavascript.contains("30.2421"))
    }

    @Test
    fun searchedPlaceMovesTheMapToWhatIsAroundIt() {
        deviceAt(30.2445, 120.2110)
        RouterNavigator.navigateTo("/common/SelectAddressActivity")
        val select = openSelect(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // At 30.2445, 120.2110 exactly one place comes back.
        assertEquals(listOf("钱江新城市民中心"), places(select).data.map { it.title })

        // The action text opens the search screen for a result.
        select.findViewById<android.view.View>(IdRes.action_text).performClick()
        val forResult = shadowOf(select).nextStartedActivityForResult
        val search = open(SearchAddressActivity::class.java, forResult.intent)
        // Setting the text alone starts the search; no button is pressed.
        search.findViewById<EditText>(IdRes.search_input).setText("吴山")
        awaitMain { places(search).data.isNotEmpty() }
        assertEquals(listOf("吴山广场"), places(search).data.map { it.title })

        tapRow(search.findViewById(IdRes.address_list), 0)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The chosen place comes back as a LatLonPoint under lat_lon_point, compared to within
        // 1e-6.
        val point = shadowOf(search).resultIntent.getParcelableExtra<LatLonPoint>("lat_lon_point")!!
        assertEquals(30.2436, point.latitude, 1e-6)
        // Delivering the result recentres the map: the list reloads around 30.2436, 120.1663, and
        // the screen shows those coordinates to six decimals.
        shadowOf(select).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        awaitMain { places(select).data.firstOrNull()?.title == "吴山广场" }
        assertTrue(screenTexts(select).contains("30.243600, 120.166300"))
    }
}
