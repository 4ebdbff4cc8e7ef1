/*
 * Shows one folder level of a family's shared files: it loads the item list, lets the user select
 * items in an edit mode, and acts on the selection by renaming, moving, deleting, downloading,
 * showing details or opening associates. Data flows from FilePresenter into mItems, which backs
 * the MultiTypeAdapter; FileProvider renders each FileModel, holds the selection and reports taps
 * back through onAction. Each list-changing operation ends by calling getFileList again, which
 * refreshes the list and the count or empty views. onResume and EventBus events with code 201 also
 * trigger a reload, so the screen re-syncs after returning from other screens.
 */
package com.drarovan.hhome.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.arialyy.aria.core.Aria
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.widget.ActionSheet
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FileProvider
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.fragment.AddFragment
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.BundleAssetReader
import kotlinx.android.synthetic.main.activity_sub_folder.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Receives item taps from FileProvider through ActionListener.onAction, and also receives
 * EventModel events on the main thread while it is registered with EventBus.
 */
class SubFolderActivity : BaseActivity(), ActionListener {

    /**
     * Injected in onCreate before super.onCreate; updateBottom reads the current user id from it
     * to decide which bottom buttons are enabled.
     */
    @Inject
    lateinit var mUserStore: UserStore

    /**
     * The intent extras are read lazily, on first use, and are null if start was not used to build
     * the intent.
     */
    private val mFamilyId by lazy { intent.getStringExtra("familyId") }

    private val mPid by lazy { intent.getStringExtra("pid") }

    private val mUserId by lazy { intent.getStringExtra("userId") }

    /**
     * Falls back to the matching family's name when no folderName was passed, so the root level
     * shows the family name as its title.
     */
    private val mTargetFolder: String? by lazy {
        intent.getStringExtra("folderName") ?: FamilyRepository.getFamilies().firstOrNull { it.id == mFamilyId }?.familyName
    }

    /**
     * Shared list backing the adapter; getFileList replaces its contents in place, so the adapter
     * keeps the same reference.
     */
    private val mItems: ArrayList<FileModel> by lazy { ArrayList<FileModel>() }

    /**
     * Constructed with this activity as both context and listener, so row taps reach onAction.
     */
    private val mFileProvider: FileProvider by lazy { FileProvider(this, this) }

    private val mMultiTypeAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    private val mFilePresenter: FilePresenter by lazy { FilePresenter(this) }

    /**
     * Non-null only while the add panel is attached; missAddFragment uses it to tell whether there
     * is anything to close.
     */
    private var mAddFragment: AddFragment? = null

    companion object{
        /**
         * pid defaults to "0" and userId to "0". Opening a subfolder calls this again with the
         * folder's uuid as pid, so each level is its own activity on the back stack.
         */
        fun start(context: Context, familyId: String, pid: String? = "0",folderName:String? = null, userId: String = "0") {
            val intent = Intent(context, SubFolderActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("pid", pid)
            intent.putExtra("folderName", folderName)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    /**
     * The loading indicator is shown in onContentChanged and hidden here in doFinally.
     */
    private fun getFileList(){
        val disposable = mFilePresenter.fetchFiles(mFamilyId,mPid,mUserId)
                .doFinally {
                    hideLoad()
                    // doFinally sits before subscribe, so it runs after the success or error
                    // callback has finished. mItems is therefore already updated when it is
                    // checked; after an error it still holds the previous list. For example, with
                    // 5 items the count view shows "5".
                    if(mItems.isEmpty()){
                        btn_search.visibility = View.GONE
                        ll_file_count.visibility = View.GONE
                        layout_empty.visibility = View.VISIBLE
                    }else{
                        btn_search.visibility = View.GONE
                        ll_file_count.visibility = View.VISIBLE
                        layout_empty.visibility = View.GONE
                        tv_file_count.text = "" + mItems.size + ""
                    }
                }
                .subscribe({
                    // Clears and refills the list rather than appending, so repeated refreshes
                    // never duplicate rows.
                    mItems.clear()
                    mItems.addAll(it)
                    mMultiTypeAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                }){
                    // Passing false ends the pull-to-refresh animation in its failed state.
                    layout_refresh.finishRefresh(false)
                    ErrorHandler.handle(it,this)
                }

        addSubscribe(disposable)
    }

    /**
     * On success the selection held by FileProvider is cleared before the reload, so the ids of
     * deleted items do not stay selected.
     */
    private fun deleteFile(fileUUIDs:List<String>){
        showLoad()
        val disposable = mFilePresenter.deleteFiles(mFamilyId,fileUUIDs,mPid)
                .doFinally { hideLoad() }
                .subscribe({
                    mFileProvider.selectIdList.clear()
                    mFileProvider.selectList.clear()
                    getFileList()
                }){
                    ErrorHandler.handle(it,this)
                }
        addSubscribe(disposable)
    }

    /**
     * Disabled buttons are dimmed to 30% opacity as well as made unclickable.
     */
    private fun isEnable(view: TextView, enable: Boolean) {
        view.isEnabled = enable
        view.alpha = if (enable) 1f else 0.3f
    }

    /**
     * Returns true only when a panel was actually removed. onBackPressed uses this to consume the
     * back press.
     */
    private fun missAddFragment():Boolean{
        val manage = supportFragmentManager
        val transaction = manage.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (mAddFragment != null) {
            mAddFragment?.let { transaction.remove(it) }
            transaction.commit()
            mAddFragment = null
            return true
        }
        return false
    }

    /**
     * pid is the destination folder chosen in SelectFolderActivity. As with delete, the selection
     * is cleared and the current folder is reloaded afterwards.
     */
    private fun moveFile(uuids:List<String>,pid:String){
        showLoad()
        val disposable = mFilePresenter.moveFiles(mFamilyId,uuids,pid)
                .doFinally { hideLoad() }
                .subscribe({
                    mFileProvider.selectIdList.clear()
                    mFileProvider.selectList.clear()
                    getFileList()
                }){
                    ErrorHandler.handle(it,this)
                }
        addSubscribe(disposable)
    }

    /**
     * Unlike move and delete, this does not clear the selection lists; only the list is reloaded.
     */
    private fun renameFile(uuid: String,name:String){
        showLoad()
        val disposable = mFilePresenter.renameFile(mFamilyId,name,uuid)
                .doFinally { hideLoad() }
                .subscribe({
                    getFileList()
                }){
                    ErrorHandler.handle(it,this)
                }

        addSubscribe(disposable)
    }

    /**
     * Entering edit mode swaps the menu icons for a cancel action and shows the bottom action bar.
     */
    private fun setEdit(isEdit:Boolean){
        mFileProvider.setEdit(isEdit)
        if(isEdit){
            iv_menu_search.visibility = View.GONE
            tv_menu_cancel.visibility = View.VISIBLE
            iv_menu_add.visibility = View.GONE
            iv_menu_more.visibility = View.GONE
            ll_bottom.visibility = View.VISIBLE

            val set = AnimatorSet()
            // The bar slides up from 67dp below its place. Over the same 300ms, the refresh
            // layout's bottom margin grows from 0 to 57dp, so the bar does not cover the last
            // rows.
            val animator1 = ObjectAnimator.ofFloat(ll_bottom, "translationY", DensityUtils.dp2px(this, 67f), 0f)
            val animator2 = ValueAnimator.ofInt(0, DensityUtils.dp2px(this, 57f).toInt())
            animator2.addUpdateListener {
                val laps = it.animatedValue as Int
                val params = layout_refresh.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, laps)
                layout_refresh.layoutParams = params
            }

            set.playTogether(animator1, animator2)
            set.interpolator = AccelerateDecelerateInterpolator()
            set.duration = 300
            set.start()
        }else{
            // Leaving edit mode does not set ll_bottom to GONE; it is only slid 67dp down while
            // the list margin shrinks back to 0.
            tv_menu_cancel.visibility = View.GONE
            iv_menu_search.visibility = View.VISIBLE
            iv_menu_more.visibility = View.VISIBLE
            iv_menu_add.visibility = View.VISIBLE

            val set = AnimatorSet()
            val animator1 = ObjectAnimator.ofFloat(ll_bottom, "translationY", 0f, DensityUtils.dp2px(this, 67f))
            val animator2 = ValueAnimator.ofInt(DensityUtils.dp2px(this, 57f).toInt(), 0)
            animator2.addUpdateListener {
                val laps = it.animatedValue as Int
                val params = layout_refresh.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, laps)
                layout_refresh.layoutParams = params
            }

            set.playTogether(animator1, animator2)
            set.interpolator = AccelerateDecelerateInterpolator()
            set.duration = 300
            set.start()
        }
    }

    /**
     * Adds the panel on top of the layout_sub_folder container with the current family, folder id
     * and title. Closing happens through back press or an EventBus code 101.
     */
    private fun showAddFragment(){
        val fragment = AddFragment.newInstance(mFamilyId,mPid,mTargetFolder)
        mAddFragment = fragment

        val manage = supportFragmentManager
        val transaction = manage.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.add(R.id.layout_sub_folder, fragment)
        transaction.commit()
    }

    /**
     * Recomputes every bottom button from the current selection and the logged-in user. For
     * example, take a folder the user created plus a file created by someone else. Rename and
     * detail are off because two items are selected. Move and member are off because not all items
     * are the user's. Download is off because a folder (type 1) is included. Delete is off because
     * a file (type 2) by another user is included. More ends up off too.
     */
    private fun updateBottom() {
        val list = mFileProvider.selectList
        val userId = mUserStore.getUser()?.id

        // Rename needs exactly one selected item, created by the current user.
        val isBtnRenameEnable = list.size == 1 && list.any{ it.createUserId == userId }
        isEnable(btn_rename, isBtnRenameEnable)

        val isMoveEnable = list.isNotEmpty() && list.all{ it.createUserId == userId }
        isEnable(btn_move, isMoveEnable)

        // Detail and download accept only non-folder items (type not 1); detail also needs exactly
        // one item.
        val isDetailEnable = list.size == 1 && list.all{ it.type != 1 }
        isEnable(btn_detail, isDetailEnable)

        val isDownloadEnable = list.isNotEmpty() && list.all{ it.type != 1 }
        isEnable(btn_download, isDownloadEnable)

        // Delete is blocked only by files (type 2) created by someone else. Folders by other users
        // do not disable it.
        val isDeleteEnable = list.isNotEmpty() && list.find { it.type == 2 && it.createUserId != userId } == null
        isEnable(btn_delete, isDeleteEnable)

        val isMemberEnable = list.isNotEmpty() && list.all{ it.createUserId == userId }
        isEnable(btn_member, isMemberEnable)

        // This reads the enabled states just set above, so it must stay after those three calls.
        val isMoreEnable = btn_rename.isEnabled || btn_move.isEnabled || btn_detail.isEnabled
        isEnable(btn_more, isMoreEnable)
    }

    /**
     * Both subscriber methods receive every EventModel and each filters by code; code 101 closes
     * the add panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventModel: EventModel){
        when (eventModel.code) {
            101 -> {
                missAddFragment()
            }
        }
    }

    /**
     * Only the "FileProvider.CLICK" action is handled. any must be the tapped FileModel.
     */
    override fun onAction(action: String, position: Int, any: Any?) {
        when (action) {
            "FileProvider.CLICK" -> {
                val model = any as FileModel
                // In edit mode a tap changes the selection instead of opening the item, so only
                // the button states are refreshed.
                if (mFileProvider.isEdit()){
                    updateBottom()
                    return
                }
                // type 2 items are routed by fileType: 1 opens the picture viewer, 2 the video
                // player, and any other value the download screen.
                if (model.type == 1) { // 打开子文件夹
                    start(this, mFamilyId, model.uuid, model.formFileName, mUserId ?: "0")
                } else if (model.type == 2) {
                    when (model.fileType) {
                        1 -> {
                            PictureFileActivity.start(this, arrayListOf(model))
                        }
                        2 -> PlayVideoFileActivity.start(this, model,true)
                        else ->  FileDownloadActivity.start(this, model, true)
                    }
                }
            }
        }
    }

    /**
     * Request code 80 carries a destination folder id in "pid" and the ids to move in the
     * "selectFolderIds" list inside "bundle". A missing list moves nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            80 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val pid = data.getStringExtra("pid")!!
                    val bundle = data.getBundleExtra("bundle")
                    val uuids = bundle?.getStringArrayList("selectFolderIds") ?: arrayListOf()
                    moveFile(uuids,pid)
                }
            }
        }
    }

    /**
     * Back first closes an open add panel; only when none is open does the activity finish
     * normally.
     */
    override fun onBackPressed() {
        if(missAddFragment()) return

        super.onBackPressed()
    }

    /**
     * All view wiring happens here, after the layout is set. It ends by disabling every bottom
     * button (the selection is still empty) and showing the loader, which onResume's getFileList
     * later hides.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = mTargetFolder
        mMultiTypeAdapter.register(FileModel::class.java, mFileProvider)
        recycler_view.adapter = mMultiTypeAdapter
        recycler_view.addItemDecoration(DividerDecoration.Builder(this)
                .padding(16f)
                .color(R.color.color_f8f8f8)
                .height(0.5f).build())

        tv_menu_cancel.setOnClickListener {
            setEdit(false)
        }

        iv_menu_add.setOnClickListener {
            showAddFragment()
        }

        iv_menu_more.setOnClickListener {
            val array = arrayOf("", "")
            XPopup.Builder(this)
                    .atView(iv_menu_more)
                    .asAttachList(array, null){ _, s ->
                        if (s == ""){
                            setEdit(true)
                        }else if( s == ""){
                            DownloadActivity.start(this)
                        }
                    }.show()
        }

        btn_rename.setOnClickListener {
            // Rename is only enabled when exactly one item is selected, so index 0 is that item.
            val uuid = mFileProvider.selectIdList[0]
            InputDialog.show(this,object :ActionListener2{
                override fun onAction(action: String, any: Any?) {
                    val it = any as String
                    renameFile(uuid,it)
                }

            },"","")

            setEdit(false)
        }

        btn_move.setOnClickListener {
            SelectFolderActivity.start(this, mFamilyId, selectFolderIds = mFileProvider.selectIdList)
            setEdit(false)
        }

        // The ids are copied when the button is clicked, before the confirm dialog returns. The
        // copy keeps the deletion targets fixed even though edit mode is left immediately below.
        btn_delete.setOnClickListener {
            //找出选择的id
            val uuids = ArrayList<String>(mFileProvider.selectIdList)
            val d = MessageDialog(this)
            d.setMessage("您所勾选内容中，只会删除本人创建的文件夹/文件")
            d.setPositiveButton(""){
                deleteFile(uuids)
                true
            }
            d.setNegativeButton("")
            d.show()
            setEdit(false)
        }

        btn_detail.setOnClickListener {
            FileDetailActivity.start(this,mFileProvider.selectList[0])
            setEdit(false)
        }

        btn_download.setOnClickListener { // 加入缓存并开始下载
            // Each selected item becomes one download task; the user id falls back to "0" when no
            // user is logged in.
            mFileProvider.selectList.forEach {
                val userId = mUserStore.getUser()?.id?:"0"
                // Builds the local target path from user, family, the item's filePath and its file
                // name.
                val bundleAssetReader = BundleAssetReader.getFilePath(userId, mFamilyId, it.filePath, it.formFileName)
                it.apply {
                    // The model is tagged with the current user id before it is serialized, so the
                    // JSON stored with the task carries it.
                    this.ylUserId = mUserStore.getUser()?.id
                }
                // The whole FileModel is saved as the task's extend field in JSON form.
                // ignoreFilePathOccupy lets the task be created even if that path is already in
                // use by another task.
                Aria.download(this)
                        .load(it.fileUrl)
                        .setExtendField(Gson().toJson(it))
                        .setFilePath(bundleAssetReader)
                        .ignoreFilePathOccupy()
                        .create()
            }
            ToastKit.show("已添加到下载列表")
            setEdit(false)
        }

        ClickKit.onClick(btn_member){
            AssociatesActivity.start(this, mFamilyId,mFileProvider.selectList)
            setEdit(false)
        }
        btn_more.setOnClickListener {
            val items = ArrayList<String>()
            if (btn_move.isEnabled) {
                items.add("")
            }
            if (btn_rename.isEnabled) {
                items.add("")
            }
            if (btn_detail.isEnabled) {
                items.add("")
            }
            // The sheet lists only actions whose buttons are currently enabled. Each branch then
            // repeats what the matching bottom button does.
            ActionSheet.show(supportFragmentManager, items) { position ->
                when (items[position]) {
                    "" -> {
                        //找出选择的id
                        val uuids = ArrayList(mFileProvider.selectList.map {
                            it.uuid!!
                        })
                        SelectFolderActivity.start(this, mFamilyId, selectFolderIds = uuids)
                        setEdit(false)
                    }
                    "" -> {
                        val uuid = mFileProvider.selectList[0].uuid!!
                        InputDialog.show(this,object :ActionListener2{
                            override fun onAction(action: String, any: Any?) {
                                val s = any as String
                                renameFile(uuid,s)
                            }

                        },"","")
                        setEdit(false)
                    }
                    "" -> {
                        FileDetailActivity.start(this, mFileProvider.selectList[0])
                        setEdit(false)
                    }
                }
            }
        }
        iv_menu_search.setOnClickListener {
            SearchFileActivity.start(this, mFamilyId)
        }

        // Only pull-to-refresh is used; paging is turned off because getFileList always loads the
        // whole folder.
        layout_refresh.setEnableLoadMore(false)

        layout_refresh.setOnRefreshListener {
            getFileList()
        }

        updateBottom()

        showLoad()
    }

    /**
     * Injection and EventBus registration come before super.onCreate, so mUserStore is already set
     * whenever onContentChanged calls updateBottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component().inject(this)
        isClickIntercept = false
        // Skips registering if already registered, because EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads on every resume, so moves, renames, uploads or deletes made on other screens show up
     * on return.
     */
    override fun onResume() {
        super.onResume()
        getFileList()
    }

    /**
     * Code 201 means files changed for the family named in the event's map; only the matching
     * family reloads its list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStatus(eventModel: EventModel) {
        when (eventModel.code) {
            201 -> {
                val map = eventModel.any as HashMap<*, *>
                val familyId = map["familyId"] as String
                if (familyId == mFamilyId) {
                    getFileList()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sub_folder
    }
}
