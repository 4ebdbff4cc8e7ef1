/*
 * Drives the organization module's class screens and view models under Robolectric against a local
 * BackendServer on port 18080, then checks what they show, start or return. setUp starts that
 * server and the app's providers, clears the stored access token and signs a user in, and tearDown
 * stops the server and resets the router. State passes between the test and the screens through
 * AppKvStore, which the screens read for the current child, class and family. Results that arrive
 * asynchronously are polled with OrgSession.await, and started activities are read back one by one
 * from the shadow application.
 */
package com.ixtatix.organization

import android.app.Activity
import android.content.Intent
import com.ixtatix.organization.ui.activity.MembersClassActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velritor.commonlibrary.tapRow
import java.io.File
import org.robolectric.shadows.ShadowDialog
import com.velritor.commonlibrary.lastToastTexts
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.ixtatix.organization.OrgSession.Companion.await
import com.ixtatix.organization.adapter.ClassManagerAdapter
import com.ixtatix.organization.adapter.ClassManagerAddAdapter
import com.ixtatix.organization.ui.activity.ClassCodeInviteActivity
import com.ixtatix.organization.ui.activity.ClassManagerActivity
import com.ixtatix.organization.ui.activity.ClassManagerAddActivity
import com.ixtatix.organization.ui.activity.vm.JoinClassVm
import com.ixtatix.organization.ui.activity.JoinClassActivity
import com.ixtatix.organization.ui.activity.ChooseSubjectActivity
import com.ixtatix.organization.ui.activity.TeacherListActivity
import com.ixtatix.organization.adapter.ChooseSubjectAdapter
import com.ixtatix.organization.adapter.TeacherListAdapter
import com.ixtatix.organization.ui.activity.ClassInformationActivity
import com.ixtatix.organization.ui.activity.StudentsAndParentsActivity
import com.ixtatix.organization.ui.activity.TeacherSetActivity
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.texts
import android.view.inputmethod.EditorInfo
import me.hgj.jetpackmvvm.state.ResultState
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddVm
import com.velritor.commonlibrary.utils.AppKvStore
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

/**
 * The class screens against the server's stand-in: the invite code, joining by code, and the
 * class admins.
 */
@RunWith(RobolectricTestRunner::class)
class ClassScreensTest {
    private lateinit var server: BackendServer
    private lateinit var session: OrgSession

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // The token is cleared before the sign-in, so the session below does not start from
        // whatever token an earlier test stored.
        AppKvStore.clearAccessToken()
        session = OrgSession(server, "13900000001").signIn()
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /**
     * Each call takes the next intent off the shadow application's queue of started activities, so
     * a second call returns the one after it, or null once the queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun inviteShowsTheClassAndAReadableQrCode() {
        val activity = Robolectric.buildActivity(ClassCodeInviteActivity::class.java).setup().get()
        // The invite screen must show the same school and class as the child stored for the
        // signed-in user.
        val child = AppKvStore.getChildItemOrLogin()
        assertEquals(child.schoolName, activity.findViewById<TextView>(R.id.tv_school_name).text.toString())
        assertEquals(child.className, activity.findViewById<TextView>(R.id.tv_class_name).text.toString())
        // The QR image is decoded back: its pixels are copied as ARGB ints, turned into luminance,
        // binarised, and read with PURE_BARCODE because the bitmap holds only the code.
        val bitmap = (activity.mDatabind.qrImage.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("https://invite.example/", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text)
    }

    @Test
    fun joiningByCodeOpensTheClassInformationOfThatSchool() {
        val activity = Robolectric.buildActivity(JoinClassActivity::class.java).setup().get()
        activity.mDatabind.inputEditText.setText(AppKvStore.getChildItemOrLogin().classId)
        // The search action on the keyboard starts the lookup of the class number typed in, which
        // here is the stored child's class id.
        activity.mDatabind.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var next: Intent? = null
        // The next activity is started only after the server answers, so the queue is polled until
        // an intent appears.
        await { next = nextStarted(); next != null }
        assertEquals(ClassInformationActivity::class.java.name, next!!.component!!.className)
        assertEquals(AppKvStore.getChildItemOrLogin().schoolName, next!!.getStringExtra("schoolName"))
        assertEquals("http://127.0.0.1:18080/", next!!.getStringExtra("schoolUrl"))
    }

    @Test
    fun anUnknownCodeIsRefusedAsTheServerSays() {
        val vm = JoinClassVm()
        // 999999 is used as a class number the server does not know, so the Error state must carry
        // the server's refusal message.
        vm.getList("999999")
        await { vm.classResult.value != null }
        assertEquals("班级号不存在，请核对后重新输入", (vm.classResult.value as ResultState.Error).error.errorMsg)
    }

    @Test
    fun anAdminAddedOnTheAddScreenIsListedOnTheManagerScreen() {
        // userSize 0 is passed to the add screen with the intent.
        val add = Robolectric.buildActivity(ClassManagerAddActivity::class.java, Intent().putExtra("userSize", 0)).setup().get()
        val adapter = add.mDatabind.memberList.adapter as ClassManagerAddAdapter
        await { adapter.data.isNotEmpty() }
        // Measuring and laying out the list makes the RecyclerView bind its rows; without that,
        // findViewHolderForAdapterPosition returns null. The nested parent list inside the first
        // row needs the same treatment.
        add.mDatabind.memberList.measure(0, 0)
        add.mDatabind.memberList.layout(0, 0, 1080, 1920)
        val parents = add.mDatabind.memberList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.child_rv)
        parents.measure(0, 0)
        parents.layout(0, 0, 1080, 1920)
        parents.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_checked).performClick()
        // Ticking the first parent of the first group selects exactly the signed-in user.
        assertEquals(listOf(session.token.userId), adapter.selectedUserIds)
        add.findViewById<android.view.View>(R.id.bt).performClick()
        // Saving finishes the screen only once the server has answered, and it must finish with
        // RESULT_OK.
        await { add.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(add).resultCode)

        val manager = Robolectric.buildActivity(ClassManagerActivity::class.java).setup().get()
        val admins = manager.mDatabind.recyclerView.adapter as ClassManagerAdapter
        await { admins.data.isNotEmpty() }
        assertEquals(session.token.userId, admins.data[0].userId)
        // The header counts the admins against a limit: one admin out of three gives (1/3).
        assertEquals("班级管理员（1/3）", manager.mDatabind.searchText.text.toString())
    }

    @Test
    fun aClassTakesAtMostThreeAdmins() {
        // Signs in the users with the three mobiles ending in 2, 3 and 4 and keeps their user ids.
        val others = (2..4).map { OrgSession(server, "1390000000$it").signIn().token.userId }
        // The first user's family takes the three others in, so they are parents of the class too.
        session = OrgSession(server, "13900000001").signIn()
        others.forEachIndexed { i, _ ->
            session.call("POST", "jiajia-family/family/inviteJoinData",
                "{\"familyId\":\"${AppKvStore.getStringOrLogin("key_family_id")}\",\"userId\":\"${others[i]}\",\"content\":\"\"}")
        }
        (2..4).forEach { OrgSession(server, "1390000000$it").signIn().acceptInvitation() }
        // After the others have accepted the invitations, the first user signs in once more, so
        // the session used from here on is the first user's.
        session = OrgSession(server, "13900000001").signIn()
        val vm = ClassManagerAddVm()
        // Three others plus the user makes four admins, one over the limit of three, so the server
        // refuses the request.
        vm.addAdmin(others + session.token.userId)
        await { vm.addAdminResult.value != null }
        assertEquals("班级管理员最多3人", vm.addAdminResult.value!!.message)
        vm.addAdmin(others)
        // addAdminResult already holds the refusal, so the wait is for its message to change
        // rather than for a non-null value.
        await { vm.addAdminResult.value!!.message != "班级管理员最多3人" }
        assertEquals("添加成功", vm.addAdminResult.value!!.message)
    }

    @Test
    fun subjectsChosenForATeacherAreListedWithTheClassTeachers() {
        val choose = Robolectric.buildActivity(ChooseSubjectActivity::class.java,
            Intent().putExtra("subject", "").putExtra("userId", session.token.userId)).setup().get()
        val subjects = choose.mDatabind.subjectList.adapter as ChooseSubjectAdapter
        await { subjects.data.isNotEmpty() }
        choose.mDatabind.subjectList.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        choose.mDatabind.subjectList.layout(0, 0, 1080, 1920)
        // The row at position 1 is tapped, and its subject, 数学, must come back in the result.
        choose.mDatabind.subjectList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        choose.findViewById<android.view.View>(R.id.bt).performClick()
        await { choose.isFinishing }
        // The screen returns result code 100, not RESULT_OK.
        assertEquals(100, shadowOf(choose).resultCode)
        assertEquals("数学", shadowOf(choose).resultIntent.getStringExtra("subject"))

        val list = Robolectric.buildActivity(TeacherListActivity::class.java).setup().get()
        val teachers = list.mDatabind.recyclerView.adapter as TeacherListAdapter
        await { teachers.data.isNotEmpty() }
        assertEquals(session.token.userId, teachers.data[0].userId)
        // The subject saved on the choose screen appears in the user's subject list on the teacher
        // list.
        assertEquals(listOf("数学"), teachers.data[0].subjects.map { it.name })
        // The row shows the teacher, and its 设置 opens the teacher's settings.
        val row = laidOut(list.mDatabind.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).containsAll(listOf(teachers.data[0].name, "13900000001", "数学", "班主任")))
        // The test sleeps 510 ms before tapping 设置 on the row.
        Thread.sleep(510)
        row.findViewById<android.view.View>(R.id.tv_set).performClick()
        assertEquals(TeacherSetActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun classMembersShowTheSchoolTheClassAndHowManyChildren() {
        val child = AppKvStore.getChildItemOrLogin()
        // The expected count is taken from the server's class info for the stored class, so the
        // screen must show the same number followed by 人.
        val children = session.call("GET", "jiajia-edu/jiajiaClass/getClassSetInfo?classId=${child.classId}")
            .getAsJsonObject("data").getAsJsonArray("children").size()
        val screen = Robolectric.buildActivity(MembersClassActivity::class.java).setup().get()
        await { screenTexts(screen).contains(child.schoolName) }
        assertTrue(screenTexts(screen).containsAll(listOf(child.schoolName, child.className, "${children}人")))
    }

    @Test
    fun aStudentsParentsAreListedUnderTheToolbar() {
        val child = AppKvStore.getChildItemOrLogin()
        val screen = Robolectric.buildActivity(StudentsAndParentsActivity::class.java, Intent().putExtra("childId", child.childId)).setup().get()
        // The parent list fills in asynchronously, so the test waits until its adapter holds at
        // least one row.
        await { (screen.mDatabind.parentList.adapter?.itemCount ?: 0) > 0 }
        assertTrue(screenTexts(screen).contains("学生家长"))
        assertTrue(texts(laidOut(screen.mDatabind.parentList)).contains("用户0001"))
    }

    @Test
    fun aParentLeavesTheClassFromItsMembersScreen() {
        val classId = AppKvStore.getChildItemOrLogin().classId
        val screen = Robolectric.buildActivity(MembersClassActivity::class.java).setup().get()
        // ClickGuard.lastKey is cleared before the tap so that the click guard holds no earlier
        // key when the button is clicked.
        app.common.ClickGuard.lastKey = ""
        screen.findViewById<android.view.View>(R.id.btn).performClick()
        // Leaving the class asks for confirmation first, and the confirm button of the latest
        // dialog accepts it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(app.layoutres.IdRes.tv_confirm).performClick()
        await { OrgSession.toastText().contains("退出班级") }
        assertEquals("退出班级成功", OrgSession.toastText().trim())
        // After leaving, the server refuses the class info to this user with its not-a-member
        // message, which shows the leave took effect on the server.
        assertEquals("您不是该班级的成员", session.call("GET", "jiajia-edu/jiajiaClass/getClassSetInfo?classId=$classId").get("message").asString)
    }

    @Test
    fun organizationPathsOpenTheirScreens() {
        // Each router path must start the activity it names, read back from the queue of started
        // activities.
        app.route.RouterNavigator.navigateTo("/organization/ClassManagerActivity")
        assertEquals(ClassManagerActivity::class.java.name, nextStarted()!!.component!!.className)
        app.route.RouterNavigator.navigateTo("/organization/JoinClassActivity")
        assertEquals(JoinClassActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aClassLogoPickedOnTheMembersScreenIsUploaded() {
        val app = RuntimeEnvironment.getApplication()
        // The camera and storage permissions are granted beforehand, so opening the photo menu
        // does not stop at a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(MembersClassActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.iv_class_cover).performClick()
        // 相册 in the photo menu opens the picker, which answers with one picture.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0)
        // A 2048-byte file in the cache directory serves as the picked picture; every path field
        // of the LocalMedia points at it.
        val photo = File(app.cacheDir, "logo.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; compressPath = photo.path; cutPath = photo.path; mimeType = "image/jpeg" }
        // The picker's answer is delivered to the activity it was started for, as RESULT_OK with
        // PictureSelector's result intent holding the one LocalMedia, and this starts the upload.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        await { "上传班级图标成功" in lastToastTexts() }
        assertTrue("上传班级图标成功" in lastToastTexts())
    }
}
