/*
 * Covers the school record screens across several accounts. A signed-in user opens MainActivity's
 * class home to read the growth-record and honour pages, and OrgSession sign-ins set up admins,
 * parents and invitations before the organisation screens are driven by hand. Each test gets a new
 * BackendServer on port 18080, an empty AppKvStore and a cleared click guard. Fragments are found
 * by walking every nested fragment manager, and lists are read only once laid out and shown. Taps
 * on one screen are spaced by sleeps of just over 500 ms, or ClickGuard.lastKey is reset, so that
 * no tap is refused as a repeat.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.ClickGuard
import app.layoutres.IdRes
import backend.BackendServer
import com.drarovan.home.R as HomeR
import com.drarovan.home.ui.fragment.HomeClassFragment
import com.ixtatix.organization.OrgSession
import com.ixtatix.organization.ui.activity.ParentsStudentsActivity
import com.ixtatix.organization.ui.activity.StudentsAndParentsActivity
import com.ixtatix.organization.ui.activity.family.ChildrenSetActivity
import com.ixtatix.organization.ui.activity.family.FamilyMemberActivity
import com.ixtatix.organization.ui.activity.family.MembersFamilyActivity
import com.ixtatix.organization.ui.activity.family.MoveChildrenActivity
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddVm
import com.ixtatix.organization.ui.activity.vm.InviteParentsMessageVm
import com.ixtatix.student.ui.activity.AddHonorActivity
import com.ixtatix.student.ui.activity.vm.AddHonorVm
import com.ixtatix.student.ui.fragment.HomeGrowthRecordFrag
import com.ixtatix.student.ui.fragment.HomeHonorFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velritor.commonlibrary.closeAll
import com.velritor.commonlibrary.lastToastTexts
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.open
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.texts
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.velritor.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The school app's records: the class growth record after the other archive tabs were visited, a
 * student's parent removed, a child handed to another parent, an honour's certificate.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolRecordsTest {
    private lateinit var server: BackendServer
    private val phone = "13900139036"
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        AppKvStore.clearAll()
        // Clears the remembered click so the first tap of a test is not refused as a repeat of the
        // previous test's last tap.
        ClickGuard.lastKey = ""
    }

    @After
    fun tearDown() {
        closeAll()
        server.stop()
        resetRouter()
    }

    /** Signs in with an SMS code on the login screen, as a user would. */

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Only fragments whose view exists count, so one that is added but not yet created, or whose
     * view is gone, is skipped; the cast fails for any activity other than MainActivity.
     */
    private inline fun <reified T : Fragment> page(main: Activity): T? =
        all((main as MainActivity).supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /** Taps the view under [root] that shows [text]. */
    private fun clickText(root: View, text: String) {
        // Depth-first in child order; the first view whose whole text equals the target wins.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // !! fails with a NullPointerException when no view shows the text.
        find(root)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The page list (rv_page) of [fragment], once the class home is laid out, if it shows (not a loading page). */
    private fun shownList(main: Activity, fragment: Fragment?): RecyclerView? {
        laidOut(main.window.decorView)
        // A list that is not shown, as when a loading page takes its place, gives null, so the
        // callers' awaits keep polling.
        return fragment?.view?.findViewById<RecyclerView>(R.id.rv_page)?.takeIf { it.isShown }
    }

    @Test
    fun theGrowthRecordListsItsEntriesAfterTheHonourTabWasVisited() {
        loginBySmsCode(server, phone)
        val honour = AddHonorVm()
        // Adds an honour for the stored child before the home opens, so the records include it.
        honour.addHonour(true, AppKvStore.getChildItemOrLogin().childId, "三好学生", "2025-2026 第一学期", "f1")
        await { honour.honourResult.value != null }
        val main = open(MainActivity::class.java)
        // A lambda, so each tap looks the strip up again from the fragment that is current at that
        // moment.
        val strip = { page<HomeClassFragment>(main)!!.requireView().findViewById<View>(HomeR.id.magic_indicator) }
        // Two pages on the growth record before leaving the tab.
        await { shownList(main, page<HomeGrowthRecordFrag>(main))?.adapter?.itemCount == 2 }
        clickText(strip(), "荣誉档案")
        // The honour tab loads its own two pages, the cover and the honour.
        await { shownList(main, page<HomeHonorFragment>(main))?.adapter?.itemCount == 2 }
        clickText(strip(), "成长记录")
        // Its pages again (the update date, then the honour), not the loading page.
        await { shownList(main, page<HomeGrowthRecordFrag>(main))?.adapter?.itemCount == 2 }
        assertEquals(2, shownList(main, page<HomeGrowthRecordFrag>(main))?.adapter?.itemCount)
    }

    @Test
    fun anHonoursCertificateIsDrawnOnTheHonourPage() {
        loginBySmsCode(server, phone)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 60 x 40 PNG written by ImageIO on the JVM, a size that differs from the 48 x 48
        // default picture.
        val certificate = File(app.cacheDir, "certificate.png").also { ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        val add = open(AddHonorActivity::class.java, Intent(app, AddHonorActivity::class.java).putExtra("isClass", true))
        // iv_add starts the picture picker for a result, and the certificate is returned to it
        // below as a PictureSelector result.
        add.findViewById<View>(R.id.iv_add).performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        val media = LocalMedia().apply { path = certificate.path; realPath = certificate.path; compressPath = certificate.path }
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        add.findViewById<EditText>(R.id.et_name).setText("三好学生")
        // Each 510 ms sleep moves the next tap past the click guard's half second.
        Thread.sleep(510)
        add.findViewById<View>(R.id.tv_time).performClick()
        // Confirms the date dialog by its button's text.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确认")
        Thread.sleep(510)
        add.findViewById<View>(R.id.tv_issue).performClick()
        // The form finishes itself once the honour is issued.
        await { add.isFinishing }

        val main = open(MainActivity::class.java)
        // Waits until the class home's tab strip is on screen before tapping it.
        await { page<HomeClassFragment>(main)?.view?.findViewById<View>(HomeR.id.magic_indicator)?.isShown == true }
        clickText(page<HomeClassFragment>(main)!!.requireView().findViewById(HomeR.id.magic_indicator), "荣誉档案")
        var list: RecyclerView? = null
        await { list = shownList(main, page<HomeHonorFragment>(main)); list?.adapter?.itemCount == 2 }
        // The honour's page, after the archive's cover page.
        list!!.scrollToPosition(1)
        val cover = { laidOut(list!!).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ImageView>(R.id.iv_cover) }
        // The certificate, cropped to fill the cover (where it fails, the default picture shows: 48 x 48).
        val drawn = { cover()?.let { view -> (view.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height } == view.width to view.height } == true }
        await(drawn)
        assertTrue(drawn())
    }

    @Test
    fun aClassAdminRemovesAStudentsParent() {
        // The first account is the parent whose child is listed; the second signs in last and is
        // the one made class admin.
        OrgSession(server, "13900139037").signIn()
        val admin = OrgSession(server, "13900139038").signIn()
        val admins = ClassManagerAddVm()
        admins.addAdmin(listOf(admin.token.userId))
        await { admins.addAdminResult.value != null }
        val classList = open(ParentsStudentsActivity::class.java)
        // Each group row of the class list holds a nested child_rv of student rows; these are
        // flattened, once both levels are laid out, into the single row that names the other
        // parent's child.
        val groups = classList.mDatabind.firstRecyclerView
        await { (groups.adapter?.itemCount ?: 0) > 0 }
        // The other parent's child, in the class's list of students.
        val child = laidOut(groups).let { g -> (0 until g.childCount).map { g.getChildAt(it).findViewById<RecyclerView>(R.id.child_rv) } }
            .flatMap { rows -> (0 until laidOut(rows).childCount).map { rows.getChildAt(it) } }
            .single { "9037的孩子" in texts(it) }
        Thread.sleep(510)
        child.performClick()
        // The tap starts StudentsAndParentsActivity, whose intent is taken from the application's
        // queue of started activities.
        val parents = open(StudentsAndParentsActivity::class.java, shadowOf(app).nextStartedActivity)
        val list = parents.mDatabind.parentList
        await { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue("用户9037" in texts(laidOut(list)))
        // The removal takes three taps in order: remove, then the first row's iv_delete, then the
        // dialog's confirm.
        parents.findViewById<View>(R.id.remove).performClick()
        ShadowLooper.idleMainLooper()
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.tv_confirm).performClick()
        // The toast shows the server accepted the removal before the list is checked.
        await { "移除成功" in lastToastTexts() }
        assertFalse("用户9037" in texts(laidOut(list)))
    }

    /** The settings of the family's child [name]: the family's members, its children's tab, the child's 设置. */
    private fun childSettings(name: String): ChildrenSetActivity {
        // Waits for the family's member list before tv_member is tapped.
        val family = open(MembersFamilyActivity::class.java)
        await { ViewModelProvider(family)[FamilyMemberVm::class.java].memberListState.value != null }
        // Cleared so that this tap is not refused as a repeat of a tap made just before on another
        // screen.
        ClickGuard.lastKey = ""
        family.findViewById<View>(R.id.tv_member).performClick()
        // Opened from the intent that tv_member started for a result.
        val members = open(FamilyMemberActivity::class.java, shadowOf(family).nextStartedActivityForResult.intent)
        // Moves to page 1 without smooth scrolling; the layout and idling that follow create that
        // page's fragment.
        members.findViewById<ViewPager2>(R.id.vp_family).setCurrentItem(1, false)
        laidOut(members.window.decorView)
        ShadowLooper.idleMainLooper()
        // The children page is the fragment whose type argument is 2; single fails if there is
        // none or more than one.
        val children = members.supportFragmentManager.fragments.single { it.arguments?.getInt("type") == 2 }
        val list = laidOut(children.requireView().findViewById<RecyclerView>(R.id.rv))
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { name in texts(it) }
        Thread.sleep(510)
        row.findViewById<View>(R.id.tv_set).performClick()
        // Opened from the intent that tv_set started for a result.
        return open(ChildrenSetActivity::class.java, shadowOf(members).nextStartedActivityForResult.intent)
    }

    @Test
    fun aChildHandedToAnotherParentShowsUnderThatParent() {
        // The other parent's user id, which is expected later on the child's screen.
        val other = OrgSession(server, "13900139039").signIn().token.userId
        OrgSession(server, "13900139040").signIn()
        val invite = InviteParentsMessageVm()
        // Sent while the second account's session is current, inviting the first account.
        invite.inviteJoinData(other, "一起来看孩子的成长")
        await { invite.inviteResult.value != null }
        OrgSession(server, "13900139039").signIn().acceptInvitation()
        // The second account signs in again, so the screens below run as that account.
        OrgSession(server, "13900139040").signIn()

        // The child that came with the new account follows it.
        val settings = childSettings("9040的孩子")
        // Before the move, the page is the child's settings page.
        assertTrue("孩子设置" in screenTexts(settings))
        ClickGuard.lastKey = ""
        settings.findViewById<View>(R.id.bt_move).performClick()
        val move = open(MoveChildrenActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent)
        val parents = move.mDatabind.childrenList
        // Waits for more than one parent row, so there is another parent to pick.
        await { (parents.adapter?.itemCount ?: 0) > 1 }
        val row = laidOut(parents).let { p -> (0 until p.childCount).map { p.getChildAt(it) } }.single { "用户9039" in texts(it) }
        Thread.sleep(510)
        row.findViewById<View>(R.id.tv_set).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.tv_confirm).performClick()
        await { move.isFinishing }
        // The move screen closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(move).resultCode)

        // Asked again, the family's list shows the child under the other parent.
        val again = childSettings("9040的孩子")
        // After the move the same route reaches the child's info page instead of its settings, and
        // that page shows the other parent's id.
        assertTrue("孩子信息" in screenTexts(again))
        assertTrue(other in screenTexts(again))
    }
}
