/*
 * Exercises the help screen against the local backend, waiting each time for the server's help
 * entries to load into the HelpAdapter. One test taps the first row, follows the captured start
 * intent into the content screen, and compares its title and body with the tapped entry. The other
 * sends search actions through the search field's editor action. A blank query must give the
 * prompt toast, and a query must narrow the list to the one matching title.
 */
package com.velritor.mine

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loadsir.LoadSirConfig
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.model.entity.HelpInfo
import com.velritor.mine.adapter.HelpAdapter
import com.velritor.mine.ui.activity.HelpActivity
import com.velritor.mine.ui.activity.HelpContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help and feedback: the help list from the server, one entry read, and the search. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // The app's state pages, which its start registers.
        LoadSirConfig.INSTANCE.registerCallbacks()
        signIn(server, "13800138001")
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /**
     * Looks the adapter up again on every call, so reads after a load or a search see the list's
     * current data. The cast fails if the list holds any other adapter.
     */
    private fun adapter(help: HelpActivity) = help.findViewById<RecyclerView>(ViewIds.rv).adapter as HelpAdapter

    @Test
    fun helpEntryIsListedAndRead() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        await { adapter(help).data.isNotEmpty() }
        val first = adapter(help).data[0]

        tapRow(help.findViewById(ViewIds.rv), 0)
        // Robolectric only records the start request in the shadow application, so the content
        // screen is built by hand from a copy of that intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HelpContentActivity::class.java.name, started.component!!.className)

        val content = Robolectric.buildActivity(HelpContentActivity::class.java, Intent(started)).setup().get()
        assertEquals(first.title, content.findViewById<TextView>(ViewIds.title).text.toString())
        // The expected body is the entry's HTML passed through Html.fromHtml with flag value 1.
        // Markup in the content therefore does not break the comparison with the view's plain
        // text.
        assertEquals(android.text.Html.fromHtml(first.content, 1).toString(), content.findViewById<TextView>(ViewIds.content).text.toString())
    }

    @Test
    fun searchKeepsMatchingTitlesAndRefusesBlankQuery() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        await { adapter(help).data.size == 3 }
        val search = help.findViewById<TextView>(ViewIds.et_search)

        // The field has not been given any text yet, so this first search action has to hit the
        // blank-query check.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请先输入问题", toastText())

        search.text = "注销"
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { adapter(help).data.size == 1 }
        assertEquals(listOf("如何注销账号？"), adapter(help).data.map(HelpInfo::title))
    }
}
