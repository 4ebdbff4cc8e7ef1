/*
 * Shows a swipeable full-screen gallery of the FileModel list passed in through the Intent and
 * lets the user act on the photo currently shown. The menu item opens FileEditSheetDialog for the
 * current page, and the dialog reports the chosen action back through onAction. Actions either
 * start Aria downloads, open other activities, or run FilePresenter calls wrapped in a loading
 * indicator. Delete, move and rename all read the target through view_pager.currentItem, so the
 * pager position is the state they share.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.arialyy.aria.core.Aria
import com.google.gson.Gson
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.FileEditSheetDialog
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.utils.BundleAssetReader
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_picture.*
import kotlinx.android.synthetic.main.item_photo.view.*

class PictureFileActivity : BaseActivity(), ActionListener2 {

    // Created lazily with this activity as the presenter's argument; each returned stream is
    // registered through addSubscribe.
    private val mFilePresenter: FilePresenter by lazy { FilePresenter(this) }

    // The list travels inside a nested Bundle under "bundle" (see start). If the bundle or key is
    // missing, an empty list is used, so the pager has zero pages.
    private val mFileList: ArrayList<FileModel> by lazy {
        intent.getBundleExtra("bundle")?.getParcelableArrayList<FileModel>("fileList") ?: arrayListOf()
    }

    // Optional photo to open first; onContentChanged looks it up in mFileList to choose the
    // starting page.
    private val mFileModel: FileModel? by lazy {
        intent.getParcelableExtra<FileModel>("fileModel")
    }

    // Defaults to true when the extra is absent and decides whether the menu item is visible in
    // onCreateOptionsMenu.
    private val isMore: Boolean by lazy {
        intent.getBooleanExtra("isMore",true)
    }

    // When non-empty, this replaces the page counter in the toolbar.
    private val mTitle: String?  by lazy {
        intent.getStringExtra("title")
    }

    private val mViewPagerAdapter by lazy { ViewPagerAdapter(this) }


    companion object {
        /**
         * Packs every argument into the Intent keys that the lazy properties above read, so key
         * names must match on both sides.
         */
        fun start(context: Context, fileList: ArrayList<FileModel>, model: FileModel? = null, title: String? = null,isMore:Boolean = true) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("fileList", fileList)
            val intent = Intent(context, PictureFileActivity::class.java)
            intent.putExtra("bundle", bundle)
            intent.putExtra("fileModel", model)
            intent.putExtra("title", title)
            intent.putExtra("isMore", isMore)
            context.startActivity(intent)
        }
    }

    /**
     * 删除文件
     */
    private fun deleteFile(fileUUIDs: List<String>) {
        showLoad()
        // The family id comes from the page currently shown, not from the deleted models; a
        // missing id is sent as an empty string. On success the whole activity closes instead of
        // refreshing the pager.
        addSubscribe(mFilePresenter.deleteFiles(mFileList[view_pager.currentItem].familyId ?: "", fileUUIDs)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                ToastKit.show("")
                finish()
            }) {
                ErrorHandler.handle(it, this)
            })
    }

    /**
     * 移动文件到
     */
    private fun moveFile(uuids: List<String>, pid: String) {
        showLoad()
        // Only the current page's family id is sent with the target folder pid; the list and pager
        // are left unchanged after the move.
        addSubscribe(mFilePresenter.moveFiles(mFileList[view_pager.currentItem].familyId ?: "", uuids, pid)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                ToastKit.show("")
            }) {
                ErrorHandler.handle(it, this)
            })
    }

    private fun renameFile(model: FileModel, name: String) {
        showLoad()
        // model.uuid is asserted non-null, so a model without a uuid throws before any request is
        // made.
        addSubscribe(mFilePresenter.renameFile(model.familyId ?: "", name, model.uuid!!)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                // Writes the new name into the list entry at the current page, which is assumed to
                // still be the renamed model.
                mFileList[view_pager.currentItem].fileName = name
                ToastKit.show("")
            }) {
                ErrorHandler.handle(it, this)
            })
    }

    // With no custom title, position is zero-based, so position 2 of 5 files shows "3/5". A
    // single-file list hides the counter entirely.
    private fun setTitleText(position: Int = 0) {
        if (mTitle.isNullOrEmpty()) {
            val title = "${position + 1}/${mFileList.size}"
            tv_toolbar_title.text = title
            if (mFileList.size == 1) {
                tv_toolbar_title.visibility = View.GONE
            } else {
                tv_toolbar_title.visibility = View.VISIBLE
            }
        } else {
            tv_toolbar_title.text = mTitle
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDisposeBug = false
    }

    // An IllegalArgumentException raised while dispatching the touch is caught, and the event is
    // reported as unhandled (false) instead of crashing the activity.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            return false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture
    }

    override fun onAction(action: String, any: Any?) {
        when (action) {
            "FileEditSheetDialog.DOWNLOAD" -> {
                val model = any as FileModel
                val mUserModel = UserStore(this).getUser()
                // Missing user or family ids fall back to "0" when the local save path is built.
                val filePath = BundleAssetReader.getFilePath(mUserModel?.id ?: "0", model.familyId
                        ?: "0", model.filePath, model.formFileName)
                // The model is stamped with the user id before being serialized with Gson into
                // Aria's extend field, so the download record carries it.
                model.ylUserId = mUserModel?.id
                // Downloads thumbUrl, the same URL the pager displays, to the computed path.
                // ignoreFilePathOccupy lets the task start even if that path is already used.
                Aria.download(this)
                        .load(model.thumbUrl)     //读取下载地址
                        .setExtendField(Gson().toJson(model))
                        .setFilePath(filePath) //设置文件保存的完整路径
                        .ignoreFilePathOccupy()
                        .create()   //启动下载
                ToastKit.show("已添加到下载列表")
            }
            "FileEditSheetDialog.DETAIL" -> {
                val model = any as FileModel
                FileDetailActivity.start(this, model)
            }

            "FileEditSheetDialog.MEMBER" -> {
                val model = any as FileModel
                AssociatesActivity.start(this, model.familyId!!, arrayListOf(model))
            }

            "FileEditSheetDialog.DELETE" -> {
                val model = any as FileModel
                val dialog = MessageDialog(this)
                dialog.setMessage("确定要删除这张照片吗？")
                dialog.setNegativeButton("")
                // Returning true from the click callback is passed back to MessageDialog; the
                // delete request is sent only after confirmation.
                dialog.setPositiveButton("") {
                    deleteFile(arrayListOf(model.uuid!!))
                    true
                }
                dialog.show()
            }

            "FileEditSheetDialog.MOVE" -> {
                val model = any as FileModel
                SelectFolderActivity.start(this, model.familyId ?: "")
            }

            "FileEditSheetDialog.RENAME" -> {
                val model = any as FileModel
                // The nested listener casts its payload to String, so InputDialog must report the
                // entered name as a String.
                InputDialog.show(this, object : ActionListener2 {
                    override fun onAction(action: String, any: Any?) {
                        val name = any as String
                        renameFile(model, name)
                    }

                }, "", "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only a successful result with request code 80 is handled; its "pid" extra is asserted
        // non-null. The file moved is the current page, read at result time.
        if (requestCode == 80 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pid = it.getStringExtra("pid")!!
                val uuid = mFileList[view_pager.currentItem].uuid
                moveFile(arrayListOf(uuid!!), pid)
            }
        }

    }

    // Runs once the content view is set, so the synthetic toolbar and pager views exist here. The
    // starting page is wired before the listener and adapter.
    override fun onContentChanged() {
        super.onContentChanged()
        toolbar.setNavigationIcon(null)
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        appbar.setBackgroundResource(R.drawable.gradient_toolbar)

        val index = mFileList.indexOf(mFileModel)
        // indexOf returns -1 when mFileModel is null or not in the list, and the pager then opens
        // on the first page.
        val pos = if (index == -1) {
            0
        } else {
            index
        }
        setTitleText(pos)

        view_pager.adapter = mViewPagerAdapter
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setTitleText(position)
            }
        })
        // smoothScroll is false so the pager jumps straight to the start page. The title was
        // already set above because this initial jump may not trigger onPageSelected.
        view_pager.setCurrentItem(pos, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_action, menu)
        val actionMenu = ContextCompat.getDrawable(this, R.drawable.ic_menu_more)
        // Tints the overflow icon white with SRC_ATOP so it stays visible on the gradient toolbar.
        actionMenu?.setColorFilter(
                PorterDuffColorFilter(
                        ContextCompat.getColor(this, R.color.color_ffffff),
                        PorterDuff.Mode.SRC_ATOP))
        menu.findItem(R.id.action).setIcon(actionMenu)
        menu.findItem(R.id.action).isVisible = isMore
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            // The sheet receives the model at the current page and this activity as its listener,
            // which routes the choice into onAction.
            FileEditSheetDialog.show(supportFragmentManager, mFileList[view_pager.currentItem], this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Inner class, so it reads the activity's mFileList directly and stays in step with the list
    // contents.
    private inner class ViewPagerAdapter(val context: Context) : PagerAdapter() {

        private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // Each page's key object is the inflated view itself, as returned by instantiateItem.
            return view == any
        }

        override fun getCount(): Int {
            return mFileList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes ViewPager treat every page as stale whenever
            // notifyDataSetChanged is called, so all pages get rebuilt.
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.item_photo, container, false)
            // Each page shows the file's thumbUrl, loaded by Glide scoped to the page view.
            Glide.with(view)
                    .load(mFileList[position].thumbUrl)
                    .into(view.view_photo)
            // A tap anywhere on the photo closes the gallery.
            view.view_photo.setOnPhotoTapListener { view, x, y -> finish() }

            container.addView(view)
            return view
        }

    }

}
