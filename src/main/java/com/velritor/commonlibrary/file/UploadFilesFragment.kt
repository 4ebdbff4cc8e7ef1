/*
 * Shows file transfers in two lists, unfinished and finished, fed by the currentFiles LiveData of
 * FilesVm. initView sets up the load-state view and requests files with getFile(false), and
 * createObserver sends each emission to showFileLists. showFileLists splits the records by
 * uploadAlbum, turns unfinished records into SpeedTask rows and updates both header counts. Those
 * header counts are written to titleUn and title, which are only assigned when initRecyclerViews
 * inflates the headers. The retry button on an unfinished row clears the stored error flag, saves
 * the record, then calls startDownload on the hosting activity's service.
 */
package com.velritor.commonlibrary.file

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.adapter.ImageUtils.setThrottledChildClickListener
import com.velritor.commonlibrary.R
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
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class UploadFilesFragment :BaseFragment<BaseViewModel, FragmentFilesBinding>(){
    /**
     * The cast only succeeds when the app's Application class is MyApp.
     */
    private val filesVm: FilesVm by viewModels {
        FilesVmFactory((requireActivity().application as MyApp).repository)
    }
    private val unfinishedAdapter by lazy { FileUnfinishedAdapter(false) }
    private val finishedAdapter by lazy { FileFinishedAdapter() }
    /**
     * Both header titles are set when the headers are built; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleUn: TextView
    lateinit var title: TextView
    // 标记列表是否完成加载
    /**
     * 因为还有空列表的情况，所以用一个var变量来决定首次加载必然setList,而后来只有在列表大小有变化时才setList
     * */
    private var loaded = false
    override fun createObserver() {
        filesVm.currentFiles.observe(viewLifecycleOwner){
            showFileLists(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The lambda re-requests files with the same false argument when the load view asks for a
        // reload, and loadsir is what showFileLists later switches between the empty and success
        // states.
        registerLoadService(mDatabind.root){filesVm.getFile(false)}.apply {
            @Suppress("UNCHECKED_CAST")
            loadsir = this as LoadService<Any?>
            showLoading()
        }
        // 首次加载
        filesVm.getFile(false)
        initRecyclerViews()
    }

    override fun layoutId(): Int = R.layout.fragment_files

    // 创建已完成列表头部视图
    private fun createFinishedHeader(): View {
        val header = layoutInflater.inflate(
            R.layout.layout_files_head,
            mDatabind.finishedList,
            false
        )

        // Only the finished header gets this background and a visible clear button; the unfinished
        // header keeps the layout defaults.
        header.findViewById<View>(R.id.view).setBackgroundResource(R.drawable.radius_3_solid_4880ff)
        title=header.findViewById(R.id.title)
        header.findViewById<TextView>(R.id.tv_empty).apply {
            visibility = View.VISIBLE
            setOnclickNoRepeat(this) {
                showConfirmDialog(requireContext(), "确定清空上传记录？"){
                    // Records are cleared only after the user confirms the dialog.
                    filesVm.deleteAll(false)
                }
            }
        }

        return header
    }

    // 创建未完成列表头部视图
    private fun createUnfinishedHeader(): View {
        val header = layoutInflater.inflate(
            R.layout.layout_files_head,
            mDatabind.unfinishedList,
            false
        )
        titleUn=header.findViewById(R.id.title)
        return header
    }

    // 初始化RecyclerViews
    private fun initRecyclerViews() {
        // 禁用嵌套滚动
        mDatabind.unfinishedList.isNestedScrollingEnabled = false
        mDatabind.finishedList.isNestedScrollingEnabled = false
        mDatabind.unfinishedList.adapter = unfinishedAdapter
        mDatabind.finishedList.adapter = finishedAdapter
        // 添加头布局到各自列表
        unfinishedAdapter.addHeaderView(createUnfinishedHeader())
        finishedAdapter.addHeaderView(createFinishedHeader())
        // The adapter reports child clicks only for ids registered here, so the listener below
        // fires only for the retry icon.
        unfinishedAdapter.addChildClickViewIds(R.id.iv_retry)
        unfinishedAdapter.setThrottledChildClickListener {_,view,position ->
            when(view.id){
                R.id.iv_retry->{
                    // The record is reloaded by id rather than read from the SpeedTask row, so it
                    // is the stored copy that gets its error flag cleared and written back.
                    filesVm.byId(unfinishedAdapter.getItem(position).getId()){fileTransferInfo->
                        fileTransferInfo.apply {
                            error=false
                            // The transfer restarts only in insert's callback, after the cleared
                            // flag is saved; the context cast needs a FileTransferActivity host,
                            // and nothing restarts when it has no service.
                            filesVm.insert(this){
                                //重试下载
                                (context as FileTransferActivity).getServiceOrNull()?.apply {
                                    startDownload(false,fileTransferInfo.url,fileTransferInfo.id,fileTransferInfo.isOss)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private fun showFileLists(list: List<FileTransferInfo>?){
        loadsir.apply {
            // A null list shows the empty state and leaves both lists as they were, while a
            // non-null empty list goes on and empties both.
            if (list==null){
                showEmpty()
                return
            }else showSuccess()
        }

        // 分组
        val finishedList=ArrayList<FileTransferInfo>()
        val unFinishedList=ArrayList<SpeedTask>()

        list!!.forEach {
            // For example, three records with two marked uploadAlbum give headers "剩余 1" and "已完成
            // 2".
            if (it.uploadAlbum) finishedList.add(it) else{
                SpeedTask().apply {
                    // Each unfinished record's fields are copied into a new SpeedTask, because the
                    // unfinished adapter takes SpeedTask rows.
                    assignAll(it.id,it.range,it.progress,it.fileName,it.fileSize,it.url,it.filePath,it.isOss,it.error)
                }.apply { unFinishedList.add(this) }
            }
        }
        titleUn.text="剩余 ${unFinishedList.size}"
        title.text="已完成 ${finishedList.size}"

        // The unfinished list is set on every emission; the finished one on the first, even when
        // it is empty, and then only when the finished count changes.
        unfinishedAdapter.setList(unFinishedList)
        // For example, a first emission with no finished records sets an empty list, a later one
        // with zero is skipped, and one with a single record is set; if the contents change but
        // the count stays the same, the old rows stay.
        if (!loaded||finishedList.size != finishedAdapter.data.size) {
            finishedAdapter.setList(finishedList)
        }
        loaded=true
    }
}
