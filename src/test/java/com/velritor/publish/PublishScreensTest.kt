/*
 * Robolectric tests that launch the publish activities, click views by id and check either the
 * latest toast's text or whether the activity is finishing. setUp clears the stored child data and
 * sets the admin value to 0 before each test, so every test starts from that state unless it
 * stores a child itself. tearDown calls resetRouter after each test.
 */
package com.velritor.publish

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarovan.hhome.resetRouter
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.ui.activity.HomePublishActivity
import com.velritor.publish.ui.activity.template.PublishCompleteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The publish entry screen's checks and the screen shown once something is published.
 */
@RunWith(RobolectricTestRunner::class)
class PublishScreensTest {

    @Before
    fun setUp() {
        AppKvStore.clearChildData()
        AppKvStore.setAdmin(0)
    }

    @After
    fun tearDown() {
        resetRouter()
    }

    /** The text of the latest toast, which shows an icon beside its text. */
    private fun toast(): String {
        // Walks the toast's view tree depth first and collects the text of every TextView. The
        // icon is not a TextView, so it adds nothing, and joining with "" leaves only the message.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The "!!" makes the test fail if the latest toast has no custom view.
        return texts(ShadowToast.getLatestToast().view!!).joinToString("")
    }

    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Runs the work posted to the main looper, so the toast or finish from the click is in
        // place before the assertions read it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aDynamicNeedsAJoinedClass() {
        val home = Robolectric.buildActivity(HomePublishActivity::class.java).setup().get()
        click(home, R.id.dtv_dynamic)
        // setUp stored no child, so the dynamic entry is expected to refuse with this toast.
        assertEquals("必须先加入班级", toast())
        assertFalse(home.isFinishing)
    }

    @Test
    fun onlyAnAdminStartsACollaboration() {
        // A child is stored so the test gets past the no-child case. The admin value stays at 0
        // from setUp, so the expected toast is the not-admin refusal.
        AppKvStore.setChildData(ChildListItem("c1", "小明", "k1", "一班", 1, null, "S1", "001", "第一小学",
            "http://127.0.0.1:18080/", 1, null, "2"))
        val home = Robolectric.buildActivity(HomePublishActivity::class.java).setup().get()
        click(home, R.id.dtv_team)
        assertEquals("您不是管理员，不能去协作", toast())
    }

    @Test
    fun theCompleteScreenSaysSoAndClosesOnBack() {
        val done = Robolectric.buildActivity(PublishCompleteActivity::class.java).setup().get()
        assertEquals("发布成功", done.findViewById<TextView>(R.id.tv).text.toString())
        // The back control is expected to finish the screen.
        click(done, R.id.iv_first)
        assertTrue(done.isFinishing)
    }
}
