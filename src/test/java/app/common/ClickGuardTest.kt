package app.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A second click on the same view within 500 ms is swallowed; a click on another view, or one
 * after the interval, is not.
 */
@RunWith(RobolectricTestRunner::class)
class ClickGuardTest {
    @Test
    fun repeatedClickWithinTheIntervalIsSwallowed() {
        assertFalse(ClickGuard.isDoubleClick("send"))
        assertTrue(ClickGuard.isDoubleClick("send"))
        assertFalse(ClickGuard.isDoubleClick("cancel"))
        Thread.sleep(600)
        assertFalse(ClickGuard.isDoubleClick("cancel"))
    }
}
