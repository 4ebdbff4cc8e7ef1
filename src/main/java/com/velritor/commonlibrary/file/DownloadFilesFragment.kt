/*
 * Shows download records split into an unfinished list and a finished list, each with a header
 * that shows a count. initView sets up a load-state view, shows loading, requests the files and
 * builds both lists. Each currentFiles emission then goes through updateLists, which splits the
 * records and turns unfinished ones into SpeedTask rows. The count headers are built in initLists
 * and read by updateLists, so they must exist before the first emission is handled. The finished
 * header's clear button asks for confirmation before deleting all records. A retry tap on an
 * unfinished row saves the record with its error flag cleared and restarts the download through
 * the host activity's service.
 */
package com.velritor.commonlibrary.file

import app.adapter.ImageUtils.setThrottledChildClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.velritor.commonlibrary.databinding.FragmentFilesBinding
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.init.MyApp
import com.teltetra.lychee.http.task.SpeedTask
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.kingja.loadsir.core.LoadService
import app.layoutres.DrawableRes2
import app.layoutres.IdRes
import layoutres.LayoutRes
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class DownloadFilesFragment : BaseFragment<BaseViewModel, FragmentFilesBinding>() {
    /**
     * Both title views are assigned only in the header builders. Reading them before initLists has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var titleUn: TextView
    private lateinit var title: TextView
    /**
     * Casting the application to MyApp fails with ClassCastException if the app uses a different
     * Application class.
     */
    private val filesVm: FilesVm by viewModels {
        FilesVmFactory(
            (requireActivity().application as MyApp).repository,
        )
    }
    private val unfinishedAdapter by lazy {
        FileUnfinishedAdapter(true)
    }
    private val finishedAdapter by lazy {
        FileFinishedAdapter()
    }
    /**
     * Set after the first list update, so later emissions only replace the finished list when its
     * count changes.
     */
    private var hasLoaded = false
    override fun layoutId(): Int {
        return LayoutRes.fragment_files
    }

    override fun initView(savedInstanceState: Bundle?) {
        val view = mDatabind.root
        @Suppress("UNCHECKED_CAST")
        loadsir = registerLoadService(view) {
            filesVm.getFile(true)
        } as LoadService<Any?>
        loadsir.showLoading()
        filesVm.getFile(true)
        initLists()
    }

    private fun createFinishedHeader(): View {
        val headerView = layoutInflater.inflate(
            LayoutRes.layout_files_head,
            mDatabind.finishedList,
            false,
        )
        headerView.findViewById<View>(IdRes.view).setBackgroundResource(
            DrawableRes2.radius_3_solid_4880ff,
        )
        title = headerView.findViewById(IdRes.title)
        // Only the finished header shows the clear control; the unfinished header keeps its layout
        // default.
        headerView.findViewById<TextView>(IdRes.tv_empty).apply {
            visibility = View.VISIBLE
            setOnclickNoRepeat(this) {
                val context = requireContext()
                showConfirmDialog(context, "确定清空下载记录？") {
                    // The deletion runs only from the dialog's confirm callback.
                    filesVm.deleteAll(true)
                }
            }
        }
        return headerView
    }

    private fun createUnfinishedHeader(): View {
        val headerView = layoutInflater.inflate(
            LayoutRes.layout_files_head,
            mDatabind.unfinishedList,
            false,
        )
        titleUn = headerView.findViewById(IdRes.title)
        return headerView
    }

    override fun createObserver() {
        filesVm.currentFiles.observe(viewLifecycleOwner) {
            updateLists(it)
        }
    }

    private fun initLists() {
        // Nested scrolling is turned off so both lists scroll with the surrounding container
        // rather than on their own.
        mDatabind.unfinishedList.isNestedScrollingEnabled = false
        mDatabind.finishedList.isNestedScrollingEnabled = false
        mDatabind.unfinishedList.adapter = unfinishedAdapter
        mDatabind.finishedList.adapter = finishedAdapter
        unfinishedAdapter.addHeaderView(createUnfinishedHeader())
        finishedAdapter.addHeaderView(createFinishedHeader())
        // The adapter routes clicks only from registered child view ids, so iv_retry must be
        // registered for the listener below to see it.
        unfinishedAdapter.addChildClickViewIds(IdRes.iv_retry)
        unfinishedAdapter.setThrottledChildClickListener { _, view, position ->
            when (view.id) {
                IdRes.iv_retry -> {
                    // Clear the error flag, save it, then restart the download
                    filesVm.byId(unfinishedAdapter.getItem(position).getId()) { info ->
                        info.error = false
                        filesVm.insert(info) {
                            // If the service is null, nothing starts, but the cleared error flag
                            // has already been saved.
                            val service = (context as FileTransferActivity).getServiceOrNull()
                            service?.startDownload(
                                true,
                                info.url,
                                info.id,
                                info.isOss,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateLists(fileList: List<FileTransferInfo>?) {
        fun showEmpty() {
            loadsir.showEmpty()
        }
        // A null list shows the empty state, while an empty list shows success with both counts at
        // zero.
        if (fileList == null) {
            showEmpty()
            return
        }
        loadsir.showSuccess()
        val list1 = ArrayList<FileTransferInfo>()
        val list2 = ArrayList<SpeedTask>()
        // For example, three records with two complete give list1 of size 2 and list2 of size 1,
        // so the headers read 剩余 1 and 已下载 2.
        fileList.forEach {
            if (it.isComplete) {
                list1.add(it)
            } else {
                val task = SpeedTask()
                task.assignAll(
                    id = it.id,
                    range = it.range,
                    progress = it.progress,
                    fileName = it.fileName,
                    fileSize = it.fileSize,
                    url = it.url,
                    filePath = it.filePath,
                    isOss = it.isOss,
                    error = it.error,
                )
                list2.add(task)
            }
        }
        titleUn.text = "剩余 ${list2.size}"
        title.text = "已下载 ${list1.size}"
        // Unfinished rows are replaced on every update, so new tasks, progress and a cleared
        // error show; the finished list only on the first load or when its count changes.
        unfinishedAdapter.setList(list2)
        // For example, if the finished count stays at 2 while one finished record's fields change,
        // the finished rows are not refreshed.
        if (!hasLoaded || list1.size != finishedAdapter.data.size) {
            finishedAdapter.setList(list1)
        }
        hasLoaded = true
    }
}
