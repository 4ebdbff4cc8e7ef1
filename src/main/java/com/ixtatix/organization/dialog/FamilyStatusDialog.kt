/*
 * A bottom sheet for choosing one family relation from relationList, laid out in a flexbox grid.
 * The caller passes the currently selected id for the adapter to mark, plus a callback that
 * receives the chosen item's id and name. onCreate inflates the layout and assigns binding before
 * initViews runs, because binding is lateinit. Tapping an item records it as selected, reports it
 * and closes the sheet. Tapping the image view closes the sheet without calling back.
 */
package com.ixtatix.organization.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.commonlibrary.model.entity.organization.FamilyRelationItem
import com.ixtatix.baselibrary.app.extension.setupFlexboxRecyclerView
import com.ixtatix.organization.adapter.FamilyStatusAdapter
import com.ixtatix.organization.databinding.DialogFamilyStatusBinding
import app.res3.LayoutIds
import app.res3.StyleIds

class FamilyStatusDialog(
    context: Context,
    private val selectedStatus: String?,
    private val relationList: ArrayList<FamilyRelationItem>,
    private val callback: (String, String) -> Unit
) : BottomSheetDialog(context, StyleIds.CustomBottomSheetDialog30) {

    /**
     * Assigned in onCreate. Reading it before then throws.
     */
    private lateinit var binding: DialogFamilyStatusBinding

    private val statusAdapter: FamilyStatusAdapter by lazy { FamilyStatusAdapter() }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        with(binding) {
            recyclerView.setupFlexboxRecyclerView(FlexboxLayoutManager(context), statusAdapter)
            // Set before setList, so the first bind already marks the preselected entry.
            statusAdapter.selectedId = selectedStatus
            statusAdapter.setList(relationList)
            statusAdapter.setOnItemClickListener { _, _, position ->
                statusAdapter.selectedId = statusAdapter.getItem(position).id
                statusAdapter.notifyDataSetChanged()
                // The callback runs before dismiss, so the caller gets the selection while the
                // sheet is still showing.
                callback.invoke(statusAdapter.getItem(position).id, statusAdapter.getItem(position).name)
                this@FamilyStatusDialog.dismiss()
            }
            imageView.setOnClickListener { this@FamilyStatusDialog.dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.dialog_family_status,
            null,
            false
        )
        setContentView(binding.root)
        initViews()
    }
}
