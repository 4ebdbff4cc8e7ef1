package com.velritor.mine

import android.widget.TextView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.mine.ui.activity.OpenMemberActivity
import com.velritor.mine.ui.fragment.StudentOpenMemberFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opening membership: the offers show; buying makes an unpaid order and no member. */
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
        server.stop()
        resetRouter()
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
    }
}
