/*
 * Draws a family tree inside a web view and lets the user add relatives to it. onContentChanged
 * loads a local HTML page, and once that page finishes loading, onPageFinished injects the bridge
 * scripts and calls getMarriage. getMarriage turns the fetched marriage tree into nested maps
 * through formatMarriage and user2map, then hands them to a JavaScript render function. Node
 * clicks come back over the bridge to nodeClick, and adding a relative runs showAddRelationDialog,
 * then the member list for a result, then createMarriage. That posts event 700, which event()
 * receives to reload the tree.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.yancy.yykit.widget.ActionSheet
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.RelationMenu
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FamilyTreeUserType
import com.drarovan.hhome.model.FriendSource
import com.drarovan.hhome.model.MarriageModel
import com.drarovan.hhome.model.RelationType
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.widget.webview.JsBridgeListener
import com.drarovan.hhome.widget.webview.YLWebView
import app.common.Logger
import kotlinx.android.synthetic.main.activity_family_tree.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyTreeActivity : BaseActivity() {

    private val familyId by lazy { intent.getStringExtra("familyId") }
    private val isOwner by lazy { intent.getBooleanExtra("isOwner", false) }
    private val familyPresenter by lazy { FamilyPresenter(this) }
    /**
     * Holds every user that user2map converted during the latest render. It is cleared on each
     * getMarriage result and read by showAddRelationDialog to count how many members a marriage
     * has.
     */
    private val items by lazy { arrayListOf<UserModel>() }

    /**
     * Set by showAddRelationDialog or by a default-tree render and read later by createMarriage.
     * It carries the target marriage across the member-list round trip.
     */
    private var marriageId: String? = null
    /**
     * Chosen in the ActionSheet callback and sent by createMarriage once a member is picked.
     */
    private var relationType: Int = RelationType.Spouse.code

    companion object {
        private const val REQUEST_CODE = 0x01
        fun start(context: Context, familyId: String?, isOwner: Boolean = false) {
            // A null or empty id launches nothing.
            if (familyId.isNullOrEmpty()) return
            context.apply {
                Intent(this, FamilyTreeActivity::class.java).apply {
                    putExtra("familyId", familyId)
                    putExtra("isOwner", isOwner)
                }.let {
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Combines the stored marriageId and relationType with the member picked in onActivityResult.
     * On success it posts event 700, which this activity's own event() handles by refetching.
     * hideLoad runs in doFinally, so it runs after both success and error.
     */
    private fun createMarriage(userId: String?, userType: Int?) {
        showLoad()
        familyPresenter
                .createMarriage(familyId, marriageId, relationType, userId, userType)
                .doFinally { hideLoad() }
                .subscribe({
                    // Code 700 redraws this family's tree.
                    EventBus.getDefault().post(EventModel(700, familyId))
                }, {
                    ErrorHandler.handle(it, this)
                })
                .apply { addSubscribe(this) }
    }

    /**
     * Returns null when the marriage has no id or no main user. Otherwise it returns a map whose
     * "user" list holds the convertible main user and mate, and whose "children" list holds the
     * recursive result of each child marriage. Empty lists leave their key out, so a marriage with
     * a main user, a mate and no children yields {"user": [main, mate]}.
     */
    private fun formatMarriage(marriageModel: MarriageModel): Any? {
        val map = hashMapOf<String, Any?>()
        if (marriageModel.marriageId.isNullOrEmpty() || marriageModel.mainUser == null) return null
        ArrayList<Any>().apply {
            val mainUserMap = marriageModel.let { user2map(it.mainUser, it.marriageId, it.parentMarriageId) }
            if (mainUserMap != null) {
                add(mainUserMap)
            }
            // The mate is converted with isMain false, so its parentMarriageId is nulled and only
            // the main user links to the parent marriage.
            val mateMap = marriageModel.let { user2map(it.mainUserMate, it.marriageId, it.parentMarriageId, false) }
            if (mateMap != null) {
                add(mateMap)
            }
            if (isNotEmpty()) map["user"] = this
        }
        ArrayList<Any>().apply {
            marriageModel.childMarriage?.forEach {
                val m = formatMarriage(it)
                if (m != null) {
                    add(m)
                }
            }
            if (isNotEmpty()) map["children"] = this
        }
        return map
    }

    private fun getMarriage() {
        showLoad()
        familyPresenter
                .getMarriage(familyId)
                .doFinally { hideLoad() }
                .subscribe({
                    // formatMarriage refills items through user2map, so old entries must go first.
                    items.clear()
                    val map = hashMapOf<String, Any?>()
                    val treeMap = formatMarriage(it)
                    val mateId = it.mainUserMate?.id
                    // With no mate and no child marriages, the default tree showing the main user
                    // alone is rendered instead.
                    val emptyMarriage = mateId == null && it.childMarriage.isNullOrEmpty()
                    // Fixed canvas size handed to the page with either render call.
                    map["viewWidth"] = 540
                    map["viewHeight"] = 960
                    if (emptyMarriage || treeMap == null) {
                        // Remembered so that an add-relation dialog opened with no node selected,
                        // which keeps the existing marriageId, targets this marriage.
                        marriageId = it.marriageId
                        // Drops the users formatMarriage just added, so after the next line items
                        // holds only the main user.
                        items.clear()
                        map["user"] = it.let { user2map(it.mainUser, it.marriageId, it.parentMarriageId) }
                        webview_content.callJavascript("renderDefaultTree", map)
                    } else {
                        map["treeData"] = treeMap
                        webview_content.callJavascript("renderTreeByData", map)
                    }
                }, {
                    ErrorHandler.handle(it, this)
                })
                .apply { addSubscribe(this) }
    }

    private fun initWebView() {
        webview_content.run {
            webViewClient = FamilyWebViewClient()
            webChromeClient = FamilyWebChromeClient()
            onYLJSBridge = object : JsBridgeListener() {
                // Only "nodeClick" is acted on. Its data is parsed as UserModel JSON, and the
                // return value always comes from the superclass.
                override fun onJsCall(method: String?, data: String?): Any {
                    when (method) {
                        "nodeClick" -> {
                            Gson().fromJson(data, UserModel::class.java).apply {
                                nodeClick(this)
                            }
                        }
                    }
                    return super.onJsCall(method, data)
                }
            }
        }
    }

    /**
     * A node carrying both a marriageId and an id opens the relation menu, whose integer choices
     * map to the screens below. Any other node opens the add dialog with no user for owners only,
     * and does nothing for others.
     */
    private fun nodeClick(user: UserModel?) {
        if (!user?.marriageId.isNullOrEmpty() && !user?.id.isNullOrEmpty()) {
            RelationMenu.show(webview_content, isOwner) {
                when (it) {
                    4 -> MarriageGroupEditActivity.start(this, familyId)
                    5 -> MarriageRelationActivity.start(this, familyId, user?.marriageId, user?.id, user?.userType)
                    2 -> showAddRelationDialog(user)
                    1 -> FamilyTreeMemberListActivity.start(this, familyId, isOwner)
                    3 -> {
                        // Virtual users open the virtual-user screen, while every other user type
                        // opens friend info.
                        if (user?.userType != FamilyTreeUserType.Virtual.code) {
                            FriendInfoActivity.start(this, user?.id, FriendSource.Family.code)
                        } else {
                            FamilyTreeCreateVirtualUserActivity.start(this, familyId, isOwner, user)
                        }
                    }
                }
            }
        } else if (isOwner) {
            showAddRelationDialog(null)
        }
    }

    private fun showAddRelationDialog(user: UserModel?) {
        // Decides whether the parent option is offered. With no user it is offered. A user with no
        // parentMarriageId never gets it. Otherwise it is offered only while fewer than two
        // rendered users share the user's parentMarriageId, so a parent marriage already showing
        // two people hides it.
        val f = if (user == null) true else if (user.parentMarriageId.isNullOrEmpty()) false else items.count { it.marriageId == user.parentMarriageId } < 2
        if (user != null) {
            Logger.debug("FamilyTreeActivity", items.toString())
            Logger.debug("FamilyTreeActivity", items.count { it.marriageId == user.marriageId }.toString())
        }
        // Same rule for the spouse option. For example, a main user alone in the marriage counts
        // 1, so the spouse option is offered.
        val s = if (user == null) true else items.count { it.marriageId == user.marriageId } < 2
        // Without a user, the marriageId from the last render or selection is kept.
        marriageId = user?.marriageId ?: marriageId
        // This local list of option labels shadows the items field, and the callback below reads
        // the labels through it.
        val items = arrayListOf<String>()
        if (f) {
            items.add("父母")
        }
        if (s) {
            items.add("配偶")
        }
        items.add("子女")
        // The chosen label sets relationType, with spouse as the fallback. The picked member comes
        // back in onActivityResult.
        ActionSheet.show(supportFragmentManager, items) { index ->
            relationType = when (items[index]) {
                "父母" -> RelationType.Father.code
                "子女" -> RelationType.Son.code
                else -> RelationType.Spouse.code
            }
            // open member list
            FamilyTreeMemberListActivity.startForResult(this, REQUEST_CODE, familyId)
        }
    }

    /**
     * Returns null when the marriageId, the user or the user id is missing. Otherwise it writes
     * the marriage ids onto the user object itself, builds the map sent to the page, and appends
     * the user to items.
     */
    private fun user2map(user: UserModel?, marriageId: String?, parentMarriageId: String?, isMain: Boolean = true): Map<String, Any?>? {
        if (marriageId.isNullOrEmpty() || user == null || user.id.isNullOrEmpty()) return null
        user.marriageId = marriageId
        user.parentMarriageId = if (!isMain) null else parentMarriageId
        return HashMap<String, Any?>().apply {
            this["marriageId"] = user.marriageId
            this["parentMarriageId"] = user.parentMarriageId
            this["id"] = user.id
            this["nickName"] = user.nickName
            this["img"] = user.img
            this["userType"] = user.userType
            this["gender"] = user.gender
            this["mobile"] = user.mobile
            this["birthday"] = user.birthday
        }.also {
            items.add(user)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventModel) {
        // Event 700 carries a family id as a String, and only a matching id reloads this tree.
        if (event.code == 700) {
            val familyId = event.any as String
            if (familyId == this.familyId) {
                getMarriage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The picked member's id and type go to createMarriage alongside the stored marriageId
            // and relationType.
            data.getParcelableExtra<UserModel>("user").run {
                createMarriage(this?.id, this?.userType)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_tree
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "家谱"
        initWebView()
        // Loading this page ends in FamilyWebViewClient.onPageFinished, which starts the first
        // fetch.
        webview_content.loadUrl("file:///android_asset/HTMLTemplate.bundle/familyTree.html")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, and guarded because EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so that no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    private inner class FamilyWebViewClient : WebViewClient() {

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            // Scripts are injected and the tree fetched only when the finished URL differs from
            // webview_content.loadingUrl.
            if (url != webview_content.loadingUrl) {
                webview_content.run {
                    loadVConsoleJSClosure()
                    loadBridgeEngine()
                    loadConstantsJs()
                    loadDispatchEngine()
                }

                getMarriage()
            }
        }

    }

    private inner class FamilyWebChromeClient : WebChromeClient() {

    }

}
