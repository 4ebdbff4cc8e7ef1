package com.ixtatix.baselibrary.app.extension

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.loadsir.LoadSirConfig
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A view registered for load states, with the app's state pages (LoadSirConfig), switched to
 * empty, to an error with its message (a tap on it asks for a reload) and back to its content.
 */
@RunWith(RobolectricTestRunner::class)
class LoadStateTest {
    @After
    fun tearDown() = resetRouter()

    @Test
    fun viewSwitchesBetweenEmptyErrorAndContent() {
        LoadSirConfig.INSTANCE.registerCallbacks()
        val page = FrameLayout(RuntimeEnvironment.getApplication())
        val content = TextView(page.context)
        page.addView(content)
        var reloads = 0
        val service = registerLoadService(content) { reloads++ }

        service.showEmpty()
        assertEquals(View.INVISIBLE, content.visibility)
        assertEquals(View.VISIBLE, page.findViewById<TextView>(R.id.tv_empty).visibility)

        service.showError("网络连接失败")
        val error = page.findViewById<TextView>(R.id.tv_error)
        assertEquals("网络连接失败", error.text.toString())
        (error.parent as View).performClick()
        assertEquals(1, reloads)

        service.showSuccess()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(null, page.findViewById<TextView>(R.id.tv_error))
    }
}
