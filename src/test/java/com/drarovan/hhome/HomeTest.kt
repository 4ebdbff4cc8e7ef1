/*
 * Drives the home tab and the screens around it under Robolectric, against a BackendServer started
 * on port 18080 for each test after the local store and the click guard are wiped. Most tests sign
 * in by SMS code and then either open MainActivity through openHome, which waits for the class
 * header, or build one activity or fragment on its own. Replies arrive on other threads, so each
 * step that needs server data polls with await before it asserts. Dialog and page RecyclerViews
 * are measured and laid out by hand so that their rows exist to read and click. tearDown calls
 * closeAll before it stops the server and calls resetRouter.
 */
package com.drarovan.hhome

import app.common.ClickGuard
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drarovan.home.R as HomeR
import com.drarovan.home.dialog.HomeClassDialog
import com.drarovan.home.dialog.HomeFamilyDialog
import com.drarovan.home.ui.activity.HomeSearchActivity
import com.drarovan.home.ui.activity.UploadPhotoActivity
import com.drarovan.home.ui.activity.UploadPhotoSucceedActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import androidx.lifecycle.ViewModelProvider
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.ClassListVm
import com.drarovan.home.ui.fragment.HomeClassFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velritor.commonlibrary.vm.FamilyMemberVm
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.main.MainActivity
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddVm
import com.ixtatix.task.ui.ClassTaskActivity
import com.ixtatix.student.ui.activity.SelectChildActivity
import com.velritor.commonlibrary.screenTexts
import app.layoutres.IdRes as WebIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The home tab after login, its class and family dialogs, the profile photo upload and the home
 * search, against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: BackendServer
    /**
     * The account these tests sign in with; the family name asserted below is built from its last
     * four digits, 9000.
     */
    private val phone = "13900139000"
    /**
     * A getter, so each use reads the application that Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Clears the stored access token and chosen child, so no test inherits a sign-in from the
        // one before it.
        AppKvStore.clearAll()
        // The double-click guard keeps the last click across tests, whose clocks start over.
        ClickGuard.lastKey = ""
    }

    @After
    fun tearDown() {
        com.velritor.commonlibrary.closeAll()
        server.stop()
        resetRouter()
    }

    /**
     * Null when the id is missing, so an assertEquals against an absent view fails on null instead
     * of throwing.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)?.text?.toString()

    private fun openHome(): MainActivity {
        // setup() takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home counts as loaded once the class-name header holds any text, and the later
        // header reads rely on that.
        await { main.findViewById<TextView>(HomeR.id.tv_class_name)?.text?.isNotEmpty() == true }
        return main
    }

    /**
     * Adds a second child in a new class before login so the account has two classes, then checks
     * the header, the family dialog and the class switch; the chosen class must carry over into a
     * newly built MainActivity.
     */
    @Test
    fun homeTabShowsTheUsersClassAndFamilyAndSwitchingClassShowsTheOther() {
        // The user's second child is in another class of the school.
        server.setPassword(phone, "pw123456")
        server.addChildInNewClass(phone, "小红", "二年级2班")
        loginBySmsCode(server, phone)
        val main = openHome()
        // The account's original class is shown until another is chosen.
        assertEquals("一年级1班", text(main.window.decorView, HomeR.id.tv_class_name))
        // The class list starts the school sign-in, and that the user info with its admin flag.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Walks nested child fragment managers as well, so the tab is found at any depth; single
        // fails if there are zero matches or several.
        val tab = all(main.supportFragmentManager).single { it is HomeClassFragment }
        await { ViewModelProvider(tab)[ClassListVm::class.java].userInfoState.value is ResultState.Success }

        // The family: its name, the user and the two children. The dialog opens once the family
        // and its members have loaded; until then a click only says to wait.
        val members = ViewModelProvider(main)[FamilyMemberVm::class.java]
        // Three members: the user and both children.
        await { members.members.size == 3 }
        await {
            // The pause spaces the retried clicks, and each looper run inside await can deliver
            // the family data between them.
            Thread.sleep(100)
            // Early clicks only ask the user to wait, so the click is repeated until the dialog is
            // the latest one.
            main.findViewById<View>(HomeR.id.iv_family).performClick()
            ShadowDialog.getLatestDialog() is HomeFamilyDialog
        }
        val family = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(HomeR.id.rv_family)
        // A RecyclerView creates no child rows until it is measured and laid out; 2000 px of
        // height lets every row bind, so getChildAt(0) is the family-name row.
        family.measure(0, 0); family.layout(0, 0, 320, 2000)
        assertEquals("9000的家", text(family.getChildAt(0), HomeR.id.tv_family_name))
        // Four rows: the family-name row at position 0, then the three members.
        assertEquals(4, family.adapter!!.itemCount)
        ShadowDialog.getLatestDialog().dismiss()

        // The classes, as the class list the tab loads gives them: the header shows the current
        // one; the rows are both.
        val classes = ClassListVm()
        // A separate ClassListVm loads the same list as the tab, and its data goes straight into
        // the dialog instead of through the tab's own click.
        classes.loadList()
        await { classes.listState.value is ResultState.Success }
        // The cast throws if the load ended in anything other than Success.
        val dialog = HomeClassDialog(main, (classes.listState.value as ResultState.Success).data)
        dialog.show()
        // Runs the dialog's posted setup before its list is read.
        ShadowLooper.idleMainLooper()
        val list = dialog.findViewById<RecyclerView>(HomeR.id.rv_join_class)!!
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        // Three items: the header at position 0 and one row per class, so position 2 is the second
        // class.
        assertEquals(3, list.adapter!!.itemCount)
        // tv_cut on that row switches the current class.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(HomeR.id.tv_cut).performClick()
        ShadowLooper.idleMainLooper()
        // The switch is stored in AppKvStore, so a MainActivity built afterwards starts on the new
        // class and its child.
        assertEquals("二年级2班", AppKvStore.getChildItemOrLogin().className)

        val again = openHome()
        assertEquals("二年级2班", text(again.window.decorView, HomeR.id.tv_class_name))
        assertEquals("小红", text(again.window.decorView, HomeR.id.tv_child_name))
    }

    /**
     * The second child is added on the server only after the home has loaded two members, so it
     * can appear only through a reload.
     */
    @Test
    fun aChildChosenFromTheFamilyPageReloadsTheFamilysMembers() {
        server.setPassword(phone, "pw123456")
        loginBySmsCode(server, phone)
        val main = openHome()
        val members = ViewModelProvider(main)[FamilyMemberVm::class.java]
        // Two members before the addition: the user and the first child.
        await { members.members.size == 2 }
        server.addChildInNewClass(phone, "小红", "二年级2班")
        // dtv_child_files starts SelectChildActivity for a result.
        main.findViewById<View>(HomeR.id.dtv_child_files).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectChildActivity::class.java.name, started.intent.component!!.className)
        // Returns result code 200 with an empty intent; the next await checks for the reload that
        // follows.
        shadowOf(main).receiveResult(started.intent, 200, Intent())
        await { members.members.size == 3 }
        // The double-click guard refuses a second click on the screen within 500 ms.
        Thread.sleep(600)
        // Opens the family dialog, which now lists the reloaded members.
        main.findViewById<View>(HomeR.id.iv_family).performClick()
        val family = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(HomeR.id.rv_family)
        family.measure(0, 0); family.layout(0, 0, 320, 2000)
        // Searches every laid-out row's texts for the new child's name, so its position in the
        // list does not matter.
        assertTrue((0 until family.childCount).any { "小红" in texts(family.getChildAt(it)).map { t -> t.text.toString() } })
    }

    /**
     * Makes the signed-in user a class admin before the home loads, and opens ClassTaskActivity
     * only after the tab's user info has loaded, since that load brings in the admin flag.
     */
    @Test
    fun aClassAdminFindsTheAdminTabAmongTheClassTasks() {
        loginBySmsCode(server, phone)
        val admins = ClassManagerAddVm()
        // The user's own id from the stored token; !! fails here if the login stored none.
        admins.addAdmin(listOf(AppKvStore.getAccessToken()!!.userId))
        await { admins.addAdminResult.value != null }
        val main = openHome()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val tab = all(main.supportFragmentManager).single { it is HomeClassFragment }
        // Must finish before ClassTaskActivity is built, or the admin tab would be checked before
        // the flag arrives.
        await { ViewModelProvider(tab)[ClassListVm::class.java].userInfoState.value is ResultState.Success }
        val tasks = Robolectric.buildActivity(ClassTaskActivity::class.java).setup().get()
        assertTrue(screenTexts(tasks).contains("管理员"))
    }

    /**
     * Hosts HomeFamilyChildFragment alone in a bare AppCompatActivity, with vpPosition 0 selecting
     * its first page.
     */
    @Test
    fun aFamilyPageTemplateShowsItsPicturesAndSendsThemForTheChild() {
        loginBySmsCode(server, phone)
        val child = AppKvStore.getChildItemOrLogin()
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val page = com.drarovan.home.ui.fragment.HomeFamilyChildFragment().apply { arguments = android.os.Bundle().apply { putInt("vpPosition", 0) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(HomeR.id.rv)
        // A missing adapter counts as 0 rows, so the poll goes on until the template list has
        // loaded.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Tapping row 0 opens the template's dialog, which is then read as the latest dialog.
        com.velritor.commonlibrary.tapRow(list, 0)
        val dialog = ShadowDialog.getLatestDialog()
        // A template without pictures closes its dialog half a second after it opens.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Still showing after 600 ms, so this template has pictures.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(HomeR.id.button).performClick()
        // The intent started by the button is taken from the application shadow and given to
        // BrowserActivity as its intent.
        val editor = shadowOf(app).nextStartedActivity
        // The template page hands its pictures on (JsBridge.getData) to the send-pictures screen.
        val browser = com.velritor.commonlibrary.open(com.velritor.commonlibrary.activity.BrowserActivity::class.java, editor)
        // The web view is the first child added to web_container.
        val web = browser.findViewById<android.view.ViewGroup>(WebIds.web_container).getChildAt(0) as com.tencent.smtt.sdk.WebView
        // Calls the bridge's getData directly with an empty JSON array, as the page itself would,
        // and this starts SendPicturesActivity.
        com.velritor.commonlibrary.utils.JsBridge(web, browser).getData("[]")
        val send = Robolectric.buildActivity(com.velritor.publish.ui.activity.template.SendPicturesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The send screen names the child taken from the store.
        assertTrue(screenTexts(send).contains(child.childName))
    }

    @Test
    fun theFamilyPagesLoadMoreFooterSpansTheWholeGrid() {
        loginBySmsCode(server, phone)
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val page = com.drarovan.home.ui.fragment.HomeFamilyChildFragment().apply { arguments = android.os.Bundle().apply { putInt("vpPosition", 0) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(HomeR.id.rv)
        // More than one item, so at least one page row comes before the footer.
        await { (list.adapter?.itemCount ?: 0) > 1 }
        // The last adapter position is the load-more footer.
        val footer = com.velritor.commonlibrary.laidOut(list).findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        // Left 0 and right equal to the list's width means the footer fills a whole row of the
        // grid.
        assertEquals(0 to list.width, footer.left to footer.right)
    }

    @Test
    fun uploadingAProfilePhotoEndsOnTheSuccessScreen() {
        loginBySmsCode(server, phone)
        val child = AppKvStore.getChildItemOrLogin()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 2048 bytes of a repeating 0 to 255 pattern; toByte wraps, so index 130 is stored as
        // -126.
        val photo = File(app.cacheDir, "front.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val controller = Robolectric.buildActivity(
            UploadPhotoActivity::class.java,
            Intent(app, UploadPhotoActivity::class.java).putExtra("childId", child.childId)
        ).setup()
        // The child id extra names the child whose photo is uploaded.
        val activity = controller.get()
        activity.findViewById<View>(HomeR.id.iv_front).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping iv_front started the picture picker for a result, and its intent is read here.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(picker)
        // All three paths point at the same file, so whichever path the screen reads, it finds the
        // photo.
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; compressPath = photo.path }
        // putIntentResult builds the picker's result intent from the list, and it is delivered
        // with RESULT_OK as if the user had picked the photo.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // Past the double-click guard's half second.
        Thread.sleep(600)
        activity.findViewById<View>(HomeR.id.bt_submit).performClick()
        val succeed = UploadPhotoSucceedActivity::class.java.name
        var next: String? = null
        // nextStartedActivity removes each intent it returns, so the lambda keeps the last one
        // read in next, and the assert below checks that same value.
        await { next = shadowOf(activity).nextStartedActivity?.component?.className; next == succeed }
        assertEquals(succeed, next)
        // The server now holds a profile for the child, looked up by name.
        assertNotNull(server.childProfile(child.childName))
    }

    @Test
    fun searchFindsTheChildAndSaysSoWhenNothingMatches() {
        loginBySmsCode(server, phone)
        val search = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        val results = search.findViewById<RecyclerView>(HomeR.id.rv_result)
        // search is called directly instead of typing into a field.
        search.search("孩子")
        await { results.adapter!!.itemCount > 0 }
        // Exactly one result for the term.
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals(View.GONE, search.findViewById<View>(HomeR.id.tv_empty).visibility)

        search.search("没有这个名字")
        // Waits on the empty view, because the item count can read 0 before the reply arrives.
        await { search.findViewById<View>(HomeR.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(0, results.adapter!!.itemCount)
        assertEquals("没有找到相关内容", text(search.window.decorView, HomeR.id.tv_empty))
    }

    @Test
    fun homeStripShrinksTheTitleNotShownAndSharesTheWidth() {
        loginBySmsCode(server, phone)
        val main = openHome()
        // The indicator strip holds the tab titles; single fails unless exactly one of them reads
        // 家庭.
        val family = texts(main.findViewById(HomeR.id.home_indicator)).single { it.text.toString() == "家庭" }
        // The title that is not shown is scaled to 0.88 across.
        assertEquals(0.88f, family.scaleX)
        // The two titles share the strip's width instead of scrolling in a row.
        assertEquals(0, (family.layoutParams as android.widget.LinearLayout.LayoutParams).width)
    }

    /**
     * Collects TextViews depth-first in child order; views that are neither TextViews nor groups
     * add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
