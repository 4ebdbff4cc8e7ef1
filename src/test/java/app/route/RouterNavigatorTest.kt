/*
 * Robolectric tests that open screens by route path through RouterNavigator and then read what the
 * Application's shadow recorded as started. A known path starts its activity. An unknown path
 * starts nothing, and getFragment on the login path returns null.
 */
package app.route

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.drarovan.hhome.resetRouter
import com.velritor.main.ui.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Routes opened by path through RouterNavigator, as the app started it (App.onCreate).
 */
@RunWith(RobolectricTestRunner::class)
class RouterNavigatorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Marks the router not started after each test, so the next test's new Application can start
     * it again.
     */
    @After
    fun tearDown() = resetRouter()

    @Test
    fun pathOpensItsScreen() {
        RouterNavigator.navigateTo("/main/Login")
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownPathOpensNothingAndGivesNoFragment() {
        RouterNavigator.navigateTo("/nowhere/Screen")
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(RouterNavigator.getFragment("/main/Login"))
    }
}
