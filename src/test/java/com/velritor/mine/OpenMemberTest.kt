/*
 * Checks the membership screen against the local backend. One test lays the window out and
 * measures the gap between the first two tab titles of the indicator. The other waits for the
 * student offer fragment, reads its title and price, taps buy, and follows the resulting start
 * request to the browser screen. Afterwards the server must hold exactly one order for the phone
 * and still report the user as no member. The loaded page must show that order's number together
 * with the unpaid state.
 */
package com.velritor.mine

import android.widget.TextView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.mine.ui.activity.OpenMemberActivity
import com.velritor.commonlibrary.activity.BrowserActivity
import org.junit.Assert.assertTrue
import com.velritor.mine.ui.fragment.StudentOpenMemberFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opening membership: the offers show; buying makes an unpaid order, shows its pay page and makes no member. */
@RunWith(RobolectricTestRunner::class)
class OpenMemberTest {
    private lateinit var server: BackendServer
    private val phone = "13800138002"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        signIn(server, phone)
    }

    @After
    fun tearDown() {
        com.velritor.commonlibrary.closeAll()
        server.stop()
        resetRouter()
    }

    @Test
    fun theOffersTabsStandFiveDpApart() {
        val member = Robolectric.buildActivity(OpenMemberActivity::class.java).setup().get()
        com.velritor.commonlibrary.laidOut(member.window.decorView)
        val titles = (member.mDatabind.magicIndicator.navigator as CommonNavigator).titleContainer
        // Five dp is converted to pixels and truncated. At density 1.0 the gap must be 5 px; at
        // density 2.75, 5 × 2.75 = 13.75 gives 13 px.
        assertEquals((5 * member.resources.displayMetrics.density).toInt(), titles.getChildAt(1).left - titles.getChildAt(0).right)
    }

    @Test
    fun offerIsShownAndUnpaidPurchaseLeavesANonMember() {
        val member = Robolectric.buildActivity(OpenMemberActivity::class.java).setup().get()
        await { member.supportFragmentManager.fragments.any { it is StudentOpenMemberFragment && it.view != null } }
        val student = member.supportFragmentManager.fragments.first { it is StudentOpenMemberFragment }.requireView()
        assertEquals("学生版会员", student.findViewById<TextView>(ViewIds.tv_title).text.toString())
        assertEquals("￥25元/月", student.findViewById<TextView>(ViewIds.tv_price).text.toString())

        student.findViewById<TextView>(ViewIds.bt).performClick()
        await { server.orders(phone).isNotEmpty() }
        assertEquals(1, server.orders(phone).size)
        assertFalse(server.isMember(phone))
        // The pay page the order answers shows in the web screen, unpaid.
        var next: android.content.Intent? = null
        // Each read of nextStartedActivity takes the intent off the queue, so the value is kept in
        // next as it is polled. The loop stops on the first non-null read.
        await { next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        val browser = com.velritor.commonlibrary.open(BrowserActivity::class.java, next!!)
        val x5 = browser.findViewById<android.view.ViewGroup>(app.layoutres.IdRes.web_container).getChildAt(0) as com.tencent.smtt.sdk.WebView
        // The X5 WebView wraps a platform WebView. Its shadow records the HTML passed to
        // loadDataWithBaseURL, and that HTML is what the page check reads.
        val page = org.robolectric.Shadows.shadowOf(x5.view as android.webkit.WebView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("订单号 " + server.orders(phone).single()) && page.contains("待支付"))
    }
}
