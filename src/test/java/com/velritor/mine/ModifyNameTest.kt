/*
 * Opens the name screen directly, with no server started and no user signed in, and taps its
 * submit view while the name field is still empty. The refusal toast must appear and the activity
 * must stay open.
 */
package com.velritor.mine

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.drarovan.hhome.R
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.main.MainActivity
import com.velritor.mine.ui.activity.ModifyNameActivity
import com.velritor.mine.ui.activity.UserInformationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Changing the name on its own screen: an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class ModifyNameTest {
    @Test
    fun emptyNameIsRefused() {
        val modify = Robolectric.buildActivity(ModifyNameActivity::class.java).setup().get()
        // The name field is never set in this test, so it is empty when the tap happens.
        modify.findViewById<TextView>(R.id.tv_issue).performClick()
        assertEquals("必须输入姓名", toastText())
        assertFalse(modify.isFinishing)
    }
}
