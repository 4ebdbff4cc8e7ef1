/*
 * Opens an empty titled list dialog, then fetches the family's labels when the dialog starts and
 * fills the list with them, with an all-labels entry first. The row whose id equals the current
 * labelId gets a check-mark prefix. The fetch's subscription is kept so onDestroy can dispose of
 * it, and a failure goes to the shared error handler.
 */
package com.drarovan.hhome.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.LabelModel
import com.drarovan.hhome.presenter.TimelinePresenter
import io.reactivex.disposables.Disposable

/**
 * The family's labels to filter its timeline by, "全部" (all, id "") first, the chosen one checked;
 * the label picked is reported as "LabelFilterDialog.SELECT".
 */
class LabelFilterDialog : DialogFragment() {
    private var listener: ActionListener2? = null
    private var familyId: String? = null
    private var labelId: String = ""
    private var disposable: Disposable? = null

    /**
     * The empty items array makes the builder set up a list, which onStart later fills through
     * dialog.listView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle("按标签筛选").setItems(arrayOf<String>(), null).create()

    override fun onStart() {
        super.onStart()
        disposable = TimelinePresenter(requireContext()).getLabelList(familyId).subscribe({ list ->
            val labels = listOf(LabelModel("", "全部")) + list
            val dialog = requireDialog() as AlertDialog
            val names = labels.map { if (it.id == labelId) "✓ ${it.labelName}" else it.labelName }
            dialog.listView.adapter = android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
            dialog.listView.setOnItemClickListener { _, _, position, _ ->
                dismiss()
                listener?.onAction("LabelFilterDialog.SELECT", labels[position])
            }
        }, { ErrorHandler.handle(it, requireContext()) })
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        fun show(manager: FragmentManager, listener: ActionListener2, familyId: String?, labelId: String) {
            LabelFilterDialog().apply {
                this.listener = listener
                this.familyId = familyId
                this.labelId = labelId
            }.show(manager, "LabelFilterDialog")
        }
    }
}
