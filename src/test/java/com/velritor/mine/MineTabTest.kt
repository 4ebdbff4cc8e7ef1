/*
 * Covers the mine tab of MainActivity. Setup signs a user in, sets a real name and gender on the
 * server, and stores the fetched profile locally before any screen opens. openMineTab taps the tab
 * and advances the main looper, and each test then waits for the copy view to become visible
 * before reading user fields. Tapping the name starts UserInformationActivity for a result. Each
 * test builds that screen from the captured intent, saves, and hands RESULT_OK back to the main
 * screen with receiveResult.
 */
package com.velritor.mine

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drarovan.hhome.R
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.texts
import com.velritor.main.MainActivity
import com.velritor.mine.ui.activity.UserInformationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.view.View
import android.view.ViewGroup
import app.common.ClickGuard
import com.velritor.commonlibrary.utils.AppKvStore
import org.robolectric.shadows.ShadowDialog

/** The mine tab of the main screen: the user from the server, and a change of the name. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var server: BackendServer
    private val phone = "13800138007"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        signIn(server, phone)
        // The name has to be on the server before storeUser fetches the profile, so the stored
        // user already carries it when the tab opens.
        post("jiajia/user/updateUserInfo", """{"realName":"李明","gender":"1"}""")
        storeUser()
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun openMineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_mine).performClick()
        // The tab loads its data a moment after it shows.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        return main
    }

    private fun name(main: MainActivity) = main.findViewById<TextView>(R.id.tv_name).text.toString()

    @Test
    fun mineTabShowsTheUserAndTheChangedName() {
        val main = openMineTab()
        val userId = server.user(phone)!!.id
        await { main.findViewById<TextView>(R.id.tv_copy).visibility == TextView.VISIBLE }
        assertEquals("李明", name(main))
        // The tab's menu shows its rows.
        assertTrue(texts(laidOut(main.findViewById<RecyclerView>(R.id.rv_mine))).containsAll(listOf("使用手册", "我的客服", "设置")))
        // The id is masked as its first three and last three characters around three asterisks.
        // For example, an id of 12345678 is expected as 用户ID:123***678.
        assertEquals("用户ID:${userId.take(3)}***${userId.takeLast(3)}", main.findViewById<TextView>(R.id.tv_user_id).text.toString())

        main.findViewById<TextView>(R.id.tv_name).performClick()
        val start = shadowOf(main).nextStartedActivityForResult
        assertEquals(UserInformationActivity::class.java.name, start.intent.component!!.className)
        val info = Robolectric.buildActivity(UserInformationActivity::class.java, start.intent).setup().get()
        info.findViewById<EditText>(R.id.et_name).setText("王小明")
        info.findViewById<TextView>(R.id.bt_save).performClick()
        await { info.isFinishing }
        assertEquals("王小明", server.user(phone)!!.realName)

        // Robolectric does not deliver the result on its own. Handing RESULT_OK back to the main
        // screen, as a finished information screen would, is what the next wait relies on to see
        // the new name.
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, null)
        await { name(main) == "王小明" }
        assertEquals("王小明", name(main))
    }

    @Test
    fun aPickedRegionShowsWhenTheInformationScreenOpensAgain() {
        val main = openMineTab()
        await { main.findViewById<TextView>(R.id.tv_copy).visibility == TextView.VISIBLE }
        main.findViewById<TextView>(R.id.tv_name).performClick()
        val start = shadowOf(main).nextStartedActivityForResult
        val info = Robolectric.buildActivity(UserInformationActivity::class.java, start.intent).setup().get()
        // Reset before the address tap, as signIn does before a first click, so the tap is not
        // treated as a repeat.
        ClickGuard.lastKey = ""
        info.findViewById<View>(R.id.ll_address).performClick()
        // Walks the view tree depth first and clicks the first TextView whose text equals the
        // given one. It returns false when no view matches.
        fun tap(v: View, text: String): Boolean =
            if (v is TextView && v.text.toString() == text) v.performClick()
            else v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it), text) }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // Lets 600 ms of wall-clock time pass before the save tap. The main looper is not advanced
        // here.
        Thread.sleep(600)
        info.findViewById<TextView>(R.id.bt_save).performClick()
        await { info.isFinishing }
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, null)
        await { AppKvStore.getUserDataOrLogin()?.area != null }
        // Built with no intent extras, so the address it shows has to come from stored state
        // rather than from the first information screen.
        val again = Robolectric.buildActivity(UserInformationActivity::class.java).setup().get()
        assertEquals("浙江省 杭州市 上城区", again.findViewById<TextView>(R.id.tv_address).text.toString())
    }
}
