/*
 * Bottom sheet for picking one of two archive styles, 0 or 1. The incoming choice is bound into
 * the layout so the current style shows when the sheet opens. Tapping either option updates the
 * binding, passes the new value to the callback and closes the sheet.
 */
package com.ixtatix.student.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixtatix.student.databinding.DialogArchivesStyleBinding
import app.resources2.LayoutIds
import app.resources2.StyleIds
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class ArchivesStyleDialog(
    context: Context,
    selectedStyle: Int,
    private val callback: (Int) -> Unit
) : BottomSheetDialog(context, StyleIds.CustomBottomSheetDialog30) {

    /**
     * Mutable copy of the constructor argument so a tap can overwrite it.
     */
    private var selectedStyle = selectedStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogArchivesStyleBinding>(
            LayoutInflater.from(context),
            LayoutIds.dialog_archives_style,
            null,
            false
        )
        setContentView(binding.root)
        binding.archivesStyle = selectedStyle
        setOnclickNoRepeat(binding.layoutFirst, interval = 0L) {
            selectedStyle = 0
            binding.archivesStyle = selectedStyle
            // The callback runs before dismiss(), so the caller receives the value while the sheet
            // is still showing.
            callback(selectedStyle)
            dismiss()
        }
        setOnclickNoRepeat(binding.layoutSecond, interval = 0L) {
            selectedStyle = 1
            binding.archivesStyle = selectedStyle
            callback(selectedStyle)
            dismiss()
        }
    }
}
