/*
 * Shows a plain list of file actions. The tapped action, prefixed with the class name, goes to the
 * listener together with the file given to show. ACTIONS and LABELS are matched by index, so the
 * tapped position picks from both.
 */
package com.drarovan.hhome.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.FileModel

/** The actions on one file, as a sheet; the chosen one is reported as "FileEditSheetDialog.<ACTION>" with the file. */
class FileEditSheetDialog : DialogFragment() {
    private var fileModel: FileModel? = null
    private var listener: ActionListener2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(LABELS) { _, which -> listener?.onAction("FileEditSheetDialog." + ACTIONS[which], fileModel) }
            .create()

    companion object {
        // Must keep the same length and order as LABELS; for example, the tapped row at index 1 is
        // reported as FileEditSheetDialog.RENAME.
        private val ACTIONS = arrayOf("DOWNLOAD", "RENAME", "MOVE", "MEMBER", "DETAIL", "DELETE")
        private val LABELS = arrayOf("下载", "重命名", "移动", "关联成员", "详情", "删除")

        fun show(manager: FragmentManager, fileModel: FileModel, listener: ActionListener2) {
            FileEditSheetDialog().apply {
                this.fileModel = fileModel
                this.listener = listener
            }.show(manager, "FileEditSheetDialog")
        }
    }
}
