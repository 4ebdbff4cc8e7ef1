/*
 * Drives the organization module's family screens and their view models under Robolectric against
 * a local BackendServer on port 18080. Each test starts from one signed-in user (mobile
 * 13900000011) and checks the results against the server through OrgSession calls. invitedParent
 * adds a second parent by signing that user in, inviting them from the first user's family and
 * having them accept, then signs the first user in again. familyId and members() read the stored
 * family id and ask the server for its parents, so each assertion reflects the server's state
 * after the screen's request.
 */
package com.ixtatix.organization

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.layoutres.IdRes

import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.ixtatix.organization.OrgSession.Companion.await
import com.ixtatix.organization.ui.activity.family.AddChildSucceedActivity
import com.ixtatix.organization.ui.activity.family.ChildrenEditActivity
import com.ixtatix.organization.ui.activity.family.FamilySetActivity
import com.ixtatix.organization.ui.activity.family.MoveChildrenActivity
import com.ixtatix.organization.ui.activity.family.ParentsSetActivity
import com.ixtatix.organization.ui.activity.family.RemoveMembersActivity
import com.ixtatix.organization.ui.activity.family.TransferParentsActivity
import com.ixtatix.organization.ui.activity.family.vm.ChildrenEditVm
import com.ixtatix.organization.ui.activity.family.vm.MoveChildrenVm
import com.ixtatix.organization.ui.activity.vm.InviteParentsMessageVm
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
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
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.common.ClickGuard
import com.ixtatix.organization.ui.activity.family.FamilyMemberActivity
import com.ixtatix.organization.ui.activity.family.MembersFamilyActivity
import com.ixtatix.organization.ui.fragment.FamilyMemberFragment
import com.velritor.commonlibrary.vm.FamilyMemberVm

/**
 * The family screens against the server's stand-in: children added and edited, parents invited,
 * the master role handed over and a child moved to another parent.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyScreensTest {
    private lateinit var server: BackendServer
    private lateinit var session: OrgSession
    /**
     * A getter, so the family id is read from AppKvStore on every use and follows whichever user
     * signed in last.
     */
    private val familyId get() = AppKvStore.getStringOrLogin("key_family_id")

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        AppKvStore.clearAccessToken()
        session = OrgSession(server, "13900000011").signIn()
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /** Signs another user in, has the first user's family invite them and them accept. */
    private fun invitedParent(mobile: String): String {
        // Signing the other user in first gives them an account and a user id that can be invited.
        val other = OrgSession(server, mobile).signIn().token.userId
        // The invitation must come from the first user, so that user is signed in again before the
        // view model sends it.
        session = OrgSession(server, "13900000011").signIn()
        val vm = InviteParentsMessageVm()
        vm.inviteJoinData(other, "一起来看孩子的成长")
        await { vm.inviteResult.value != null }
        assertEquals("发送成功", vm.inviteResult.value!!.message)
        // The invited user accepts while signed in as themselves, and the first user is signed in
        // again so that later calls run as the family's first user.
        OrgSession(server, mobile).signIn().acceptInvitation()
        session = OrgSession(server, "13900000011").signIn()
        return other
    }

    /**
     * Takes the first family in the response and maps its parent entries to user ids. Once one
     * parent has been invited, the expected list holds only that parent, so the current master is
     * not among them.
     */
    private fun members(): List<String> = session.call("GET", "jiajia-family/family/getFamilyMembers?familyId=$familyId")
        .getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("parent").map { it.asJsonObject.get("userId").asString }

    @Test
    fun aChildAddedOnTheAddChildScreenJoinsTheFamily() {
        // type 2 is passed in the intent when the screen is opened.
        val screen = Robolectric.buildActivity(ChildrenEditActivity::class.java, Intent().putExtra("type", 2)).setup().get()
        screen.mDatabind.nameEdit.setText("小红")
        screen.mDatabind.cardIdEdit.setText("110101201801010022")
        screen.mDatabind.genderText.text = "女"
        screen.mDatabind.dateText.text = "2018-01-01 00:00:00"
        screen.findViewById<TextView>(R.id.bt_save).performClick()
        // Saving asks for confirmation, and the latest dialog's confirm button sends the child to
        // the server.
        ShadowDialog.getLatestDialog().findViewById<TextView>(IdRes.tv_confirm).performClick()
        var next: Intent? = null
        await { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(AddChildSucceedActivity::class.java.name, next!!.component!!.className)
        // Success is checked on the server as well: the family's children must now include one
        // named 小红.
        assertTrue(session.children().any { it.childName == "小红" })
    }

    @Test
    fun theFamilysMembersShowParentsAndChildrenUnderTheirTabs() {
        val screen = Robolectric.buildActivity(MembersFamilyActivity::class.java).setup().get()
        // The members screen is used only after its view model holds a member list state.
        await { ViewModelProvider(screen)[FamilyMemberVm::class.java].memberListState.value != null }
        ClickGuard.lastKey = ""
        screen.findViewById<View>(R.id.tv_member).performClick()
        // The members button starts FamilyMemberActivity for a result, and that intent is used to
        // build the activity so it gets the same extras.
        val members = Robolectric.buildActivity(FamilyMemberActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        fun tab(index: Int): List<String> {
            // Switching pages without animation, laying out the decor view at 1080x1920 and idling
            // the main looper lets ViewPager2 create that page's fragment and bind its list.
            members.findViewById<ViewPager2>(R.id.vp_family).setCurrentItem(index, false)
            members.window.decorView.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            // Each page's fragment has a type argument one above its tab index, so tab 0 is the
            // fragment with type 1. single fails if none or more than one matches.
            val list = members.supportFragmentManager.fragments.filterIsInstance<FamilyMemberFragment>()
                .single { it.arguments?.getInt("type") == index + 1 }.requireView().findViewById<RecyclerView>(R.id.rv)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return texts(list)
        }
        // Tab 0 must list the user (用户0011) but not the child (0011的孩子), and tab 1 must list the
        // child.
        assertEquals(listOf(true, false), tab(0).let { listOf("用户0011" in it, "0011的孩子" in it) })
        assertTrue("0011的孩子" in tab(1))
    }

    @Test
    fun theFamilysMembersStandInsetFromTheSidesWithNoGapsBetweenThem() {
        val screen = Robolectric.buildActivity(MembersFamilyActivity::class.java).setup().get()
        await { ViewModelProvider(screen)[FamilyMemberVm::class.java].memberListState.value != null }
        val list = laidOut(screen.mDatabind.memberList)
        // The dp_10 dimension is the expected side inset. The first row must sit at that left
        // offset with top 0, and the second row must start exactly where the first ends.
        val side = screen.resources.getDimension(R.dimen.dp_10).toInt()
        assertEquals(listOf(side, 0), listOf(list.getChildAt(0).left, list.getChildAt(0).top))
        assertEquals(list.getChildAt(0).bottom, list.getChildAt(1).top)
    }

    @Test
    fun anEditedChildShowsItsNewData() {
        val child = session.children()[0]
        val vm = ChildrenEditVm()
        // The arguments change the first child's name to 小明, set gender 2 and set a new date of
        // birth. After the request, the server's copy of the child must show the new name and
        // gender.
        vm.updateChild(0, child.childId, 2, null, "小明", null, "2017-05-01 00:00:00", null, null)
        await { vm.resultLiveData.value != null }
        assertEquals("修改成功", vm.resultLiveData.value!!.message)
        val edited = session.children()[0]
        assertEquals("小明", edited.childName)
        assertEquals(2, edited.gender)
    }

    @Test
    fun anInvitedParentJoinsAndCanBeMadeMaster() {
        val other = invitedParent("13900000012")
        assertEquals(listOf(other), members())
        // The invited parent is handed to the screen as the only entry of memberList.
        val item = FamilyMemberItem(isMaster = false, type = 1, userId = other, familyId = familyId, realName = "用户0012")
        val screen = Robolectric.buildActivity(TransferParentsActivity::class.java,
            Intent().putParcelableArrayListExtra("memberList", arrayListOf(item))).setup().get()
        screen.mDatabind.recyclerView.measure(0, 0)
        screen.mDatabind.recyclerView.layout(0, 0, 1080, 1920)
        // Tapping the row's hand-over action and confirming the dialog sends the request. The
        // screen finishes with result code 400.
        screen.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_over).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(IdRes.tv_confirm).performClick()
        await { screen.isFinishing }
        assertEquals(400, shadowOf(screen).resultCode)
        // The list leaves out the master: now the first user.
        assertEquals(listOf(session.token.userId), members())
    }

    @Test
    fun onlyTheMasterHandsTheFamilyOver() {
        val other = invitedParent("13900000013")
        // The first user's family id is kept before the other user signs in.
        val mine = familyId
        OrgSession(server, "13900000013").signIn()
        // The kept family id is stored again, so the other user, who is not its master, asks to
        // hand the first user's family over and is refused.
        AppKvStore.setFamilyId(mine)
        val vm = com.ixtatix.organization.ui.activity.family.vm.TransferParentsVm()
        vm.transferMaster(other, mine)
        await { vm.transferResult.value != null }
        assertEquals("只有家主可以操作", vm.transferResult.value!!.message)
    }

    @Test
    fun aChildMovesOnlyToAParentOfItsFamily() {
        // As MoveChildrenActivity sends it: the grown-up chosen, then the one the child follows now
        // (the user, whose new account holds the child).
        val me = session.token.userId
        val vm = MoveChildrenVm()
        // The first argument is the parent the child should follow and the second is the current
        // one. An unknown id is refused, and the child still follows the user afterwards.
        vm.updateFollowId("no-such-user", me)
        await { vm.followResult.value != null }
        assertEquals("对方不是孩子的家人", vm.followResult.value!!.message)
        assertEquals(me, followed("0011的孩子"))
        val other = invitedParent("13900000014")
        vm.updateFollowId(other, me)
        // followResult already holds the refusal, so the wait is for its message to change.
        await { vm.followResult.value!!.message != "对方不是孩子的家人" }
        assertEquals("移动成功", vm.followResult.value!!.message)
        assertEquals(other, followed("0011的孩子"))
    }

    /** The id of the grown-up the family's child of that name follows. */
    private fun followed(child: String): String = session.call("GET", "jiajia-family/familyMember/getList?familyId=$familyId&type=1")
        .getAsJsonObject("data").getAsJsonArray("items").map { it.asJsonObject }
        .single { it.get("realName").asString == child }.get("followId").asString

    @Test
    fun aMemberTickedOnTheRemoveScreenLeavesTheFamily() {
        // With one invited parent, the remove screen's header counts one family member (家庭成员(1人)),
        // so the first row of the first group is that parent.
        val other = invitedParent("13900000015")
        val screen = Robolectric.buildActivity(RemoveMembersActivity::class.java).setup().get()
        val groups = screen.mDatabind.memberList
        await { (groups.adapter?.itemCount ?: 0) > 0 }
        assertTrue(screenTexts(screen).containsAll(listOf("移除成员", "家庭成员(1人)")))
        val members = laidOut(groups).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.child_rv)
        laidOut(members).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_checked).performClick()
        screen.findViewById<View>(R.id.bt).performClick()
        // The screen finishes only after the removal request completes, and the invited parent
        // must then be gone from the server's parent list.
        await { screen.isFinishing }
        assertTrue(other !in members())
    }

    @Test
    fun theParentsAChildMovesToAreListedAndOneIsAskedToConfirm() {
        // A second parent is invited so that the hand-over list has someone to move the child to.
        invitedParent("13900000016")
        val screen = Robolectric.buildActivity(MoveChildrenActivity::class.java).setup().get()
        val list = screen.mDatabind.childrenList
        await { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(screenTexts(screen).contains("选择移交家长"))
        assertTrue(texts(laidOut(list)).contains("用户0016"))
        Thread.sleep(510)
        // Tapping the hand-over action on the row at position 1 must open a dialog whose text
        // begins with 确认移交？.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_set).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("确认移交？") })
    }

    @Test
    fun theFamilyIsRenamedOnItsSettings() {
        val screen = Robolectric.buildActivity(FamilySetActivity::class.java).setup().get()
        // The starting name is the family name built from the user's last four digits, 0011.
        assertEquals("0011的家", screen.mDatabind.nameInput.text.toString())
        assertTrue(screenTexts(screen).contains("头像与名称"))
        screen.mDatabind.nameInput.setText("小明的家")
        screen.findViewById<View>(R.id.bt_save).performClick()
        await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // After a save with RESULT_OK, the new name is also kept locally under key_family_name.
        assertEquals("小明的家", AppKvStore.getStringOrLogin("key_family_name"))
    }

    @Test
    fun aParentsRoleIsChosenInTheRoleDialogAndSaved() {
        val other = invitedParent("13900000017")
        val item = FamilyMemberItem(isMaster = false, type = 1, userId = other, familyId = familyId, realName = "用户0017")
        val screen = Robolectric.buildActivity(ParentsSetActivity::class.java, Intent().putExtra("parentsItem", item)).setup().get()
        assertTrue(screenTexts(screen).contains("家长设置"))
        // The role dialog is opened only after the view model has loaded its list state.
        await { screen.mViewModel.listState.value != null }
        screen.findViewById<View>(R.id.cl_subject).performClick()
        val roles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        // The text of the dialog's second row is read first. Tapping that row must put the same
        // text on the screen, and saving must return it as relationName.
        val role = texts(laidOut(roles).findViewHolderForAdapterPosition(1)!!.itemView).single()
        tapRow(roles, 1)
        assertEquals(role, screen.mDatabind.subjectText.text.toString())
        screen.findViewById<View>(R.id.bt_save).performClick()
        await { screen.isFinishing }
        assertEquals(role, shadowOf(screen).resultIntent.getStringExtra("relationName"))
    }
}
