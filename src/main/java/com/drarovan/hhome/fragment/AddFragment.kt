/*
 * Inflates the add page and wires three buttons: close posts event 101, upload opens the gallery
 * picker, and create folder asks for a name. A picked batch is uploaded in order, and a new folder
 * name is sent to the presenter. Either success posts 201 with familyId and pid, then 101. Every
 * request joins one CompositeDisposable that onDestroy clears, and any failure goes to
 * ErrorHandler.handle.
 */
package com.drarovan.hhome.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.presenter.FilePresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.velritor.commonlibrary.utils.GlideImageEngine
import com.yancy.yykit.utils.ToastKit
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The add page over a family's archive folder: upload pictures or videos picked from the gallery,
 * or create a folder. Done or closed, it posts event 101 (close me); a change to the folder posts
 * 201 with the familyId and pid.
 */
class AddFragment : Fragment() {
    /**
     * Read lazily from the arguments that newInstance builds. familyId must be present or the !!
     * throws, and a missing pid means folder "0".
     */
    private val familyId by lazy { requireArguments().getString("familyId")!! }
    private val pid by lazy { requireArguments().getString("pid") ?: "0" }
    private val filePresenter by lazy { FilePresenter(requireContext()) }
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_close).setOnClickListener { EventBus.getDefault().post(EventModel(101)) }
        view.findViewById<View>(R.id.btn_upload_picture).setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(REQUEST_PICK)
        }
        view.findViewById<View>(R.id.btn_create_folder).setOnClickListener {
            InputDialog.show(requireContext(), object : ActionListener2 {
                override fun onAction(action: String, any: Any?) {
                    // The dialog reports its trimmed text as the data, so the data is cast to
                    // String; an empty name is still sent.
                    createFolder(any as String)
                }
            }, "创建文件夹", "请输入文件夹名")
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun createFolder(name: String) {
        disposables.add(filePresenter.createFolder(familyId, name, pid).subscribe({ changed() }, { ErrorHandler.handle(it, requireContext()) }))
    }

    /** Uploads the picked files one after another, into this folder. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results of other requests, a cancelled picker and a missing intent.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) return
        // Uses each item's real path and falls back to its path.
        val files = PictureSelector.obtainMultipleResult(data).map { File(it.realPath ?: it.path) }
        if (files.isEmpty()) return
        // concatMapSingle starts each upload only after the previous one succeeds. toList waits
        // for all of them, so one toast follows the whole batch, and the first failure ends the
        // rest.
        disposables.add(io.reactivex.Observable.fromIterable(files)
            .concatMapSingle { filePresenter.upload(it, familyId, pid) }
            .toList()
            .subscribe({
                ToastKit.show("上传成功")
                changed()
            }, { ErrorHandler.handle(it, requireContext()) }))
    }

    private fun changed() {
        // The change event is posted before the close event.
        EventBus.getDefault().post(EventModel(201, hashMapOf("familyId" to familyId, "pid" to pid)))
        EventBus.getDefault().post(EventModel(101))
    }

    companion object {
        /**
         * Request code that ties the gallery result back to onActivityResult.
         */
        private const val REQUEST_PICK = 188

        fun newInstance(familyId: String?, pid: String? = "0", targetFolder: String? = null) = AddFragment().apply {
            arguments = Bundle().apply {
                putString("familyId", familyId)
                putString("pid", pid)
                putString("targetFolder", targetFolder)
            }
        }
    }
}
