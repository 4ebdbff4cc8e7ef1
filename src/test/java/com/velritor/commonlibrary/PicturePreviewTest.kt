/*
 * Checks the external picture preview as MediaPickerUtils opens it. Every EventMessage posted on
 * the default EventBus is collected into a list, and the preview is opened from a host activity.
 * The test then asserts on the preview's position text and on the single event its delete
 * produces. Registering in start and unregistering in stop bracket each test, so the list sees
 * only that test's events; closeAll and resetRouter then run after it.
 */
package com.velritor.commonlibrary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import app.layoutres.IdRes
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.activity.ComingSoonActivity
import com.velritor.commonlibrary.activity.MyPictureExternalPreviewActivity
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.utils.MediaPickerUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The picture preview as MediaPickerUtils opens it from a list of photos: it shows which photo of
 * how many, and its menu's delete asks first, then tells the list which photo to delete.
 */
@RunWith(RobolectricTestRunner::class)
class PicturePreviewTest {
    /**
     * Filled by onEvent. It is read only after idling the main looper, and its being empty after
     * the row tap shows that no delete goes out before confirming.
     */
    private val posted = mutableListOf<EventMessage>()

    @Subscribe
    fun onEvent(event: EventMessage) {
        posted += event
    }

    @Before
    fun start() {
        startProviders()
        // Without this registration onEvent receives nothing, and the final assertion would see an
        // empty list.
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        closeAll()
        resetRouter()
    }

    @Test
    fun previewShowsItsPlaceAndDeletesThePhotoShownAfterAsking() {
        val host = open(ComingSoonActivity::class.java)
        val photos = arrayListOf("http://127.0.0.1:18080/p/1.jpg", "http://127.0.0.1:18080/p/2.jpg")
        // Index 1 of two photos, so the preview starts on the second one and shows 2/2. imageNames
        // supplies the name P2 that the delete event carries.
        MediaPickerUtils.previewImages(host, 1, photos, showMenu = true, type = 1, imageNames = arrayListOf("P1", "P2"))
        // Builds the preview from the intent that previewImages started from the host.
        val preview = open(MyPictureExternalPreviewActivity::class.java, shadowOf(host).nextStartedActivity)
        assertTrue(screenTexts(preview).contains("2/2"))

        preview.findViewById<View>(IdRes.ib_menu).performClick()
        // Tapping position 2 of the menu's list opens the confirmation dialog only, which is why
        // no event has been posted yet.
        tapRow(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(IdRes.rv_set), 2)
        assertTrue(posted.isEmpty())
        // Sleeps past half a second so the confirm click is not dropped as a repeat of the earlier
        // click.
        Thread.sleep(510)
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.tv_confirm).performClick()
        // Runs pending main-thread work so any event posted after the confirmation reaches onEvent
        // before the list is read.
        ShadowLooper.idleMainLooper()
        // Exactly one event: the delete type's value paired with the name of the photo shown, P2,
        // not its URL.
        assertEquals(listOf(EventType.DELETE_PHOTO.value to "P2"), posted.map { it.type to it.data })
    }
}
