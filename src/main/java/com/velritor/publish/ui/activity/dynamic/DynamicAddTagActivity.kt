/*
 * Shows the tags for the current child's class and school in a grouped list, lets the user toggle
 * them, and returns the checked ones to the caller. initView reads previously chosen ids from the
 * intent and wires the adapter, initData requests the tags, and createObserver flattens each group
 * into a group entry followed by its items. Every toggle recounts the checked items to refresh the
 * adapter counts and the submit button.
 */
package com.velritor.publish.ui.activity.dynamic

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res2.IdRes
import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.DynamicAddTagVm
import com.velritor.publish.adapter.DynamicTagAdapter
import com.velritor.publish.databinding.ActivityDynamicAddTagBinding
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import java.util.Collections

class DynamicAddTagActivity : BaseActivity<DynamicAddTagVm, ActivityDynamicAddTagBinding>(), View.OnClickListener {


    //已选中的标签
    private var selectedTagIds: ArrayList<String>? = null


    /**
     * Built once on first use with no initial data; the observer fills it later through setList.
     */
    private val tagAdapter by lazy { DynamicTagAdapter(LayoutRes.item_topic_tag, LayoutRes.item_tag_head, null) }


    private fun initItemClickListener() {
        tagAdapter.setOnItemClickListener { adapter, view, pos ->
            onTagItemClick(adapter, view, pos)
        }
    }

    /**
     * Headers are ignored and class tags cannot be unchecked, so the class tag checked during
     * loading stays selected; any other item flips its checked flag and the whole list is
     * recounted.
     */
    private fun onTagItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item = tagAdapter.getItem(pos)

        if (item.isHeader) {
            return
        }
        if (item.isClass) {
            ToastUtils2.showResult("此标签不可删除", false)
            return
        }

        item.isChecked = !item.isChecked // 切换 isChecked 状态
        updateSelectionState()
    }

    /**
     * Counts checked items in one pass: an item with a null or empty classId counts as common,
     * otherwise as class. For example, one checked class tag and two checked common tags give (1,
     * 2) and enable the submit button; with nothing checked the button is deselected and disabled.
     */
    private fun updateSelectionState() {
        var classSelectedCount = 0
        var commonSelectedCount = 0
        tagAdapter.data.forEach {
            if (it.isChecked) {
                if (it.classId.isNullOrEmpty()) {
                    commonSelectedCount++
                } else {
                    classSelectedCount++
                }
            }
        }

        // 更新适配器的选中计数
        tagAdapter.updateCounts(classSelectedCount, commonSelectedCount)

        // 更新按钮状态
        if (classSelectedCount > 0 || commonSelectedCount > 0) {
            mDatabind.submitText.isSelected = true
            mDatabind.submitText.isEnabled = true
        } else {
            mDatabind.submitText.isSelected = false
            mDatabind.submitText.isEnabled = false
        }

    }


    override fun createObserver() {
        mViewModel.tagListState.observe(this, Observer { resultState ->
            parseState(resultState, { list ->
                postShowSuccess()
                val trueTagList: MutableList<TagItem> = ArrayList()
                list.forEach { tagData ->
                    val group = TagItem(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "0",
                        null,
                        tagData.tag,
                        null,
                        null,
                        false,
                        false,
                        true
                    )
                    // 班级标签组的第一个标签标记为班级标签
                    if (tagData.tag.contains("班级") && tagData.list.size > 0) {
                        // Only the first item of a group whose tag text contains the literal shown
                        // is marked as the class tag and checked by default; an empty group is
                        // skipped by the size check.
                        var  classItem = tagData.list[0]
                        classItem.isClass = true
                        classItem.isChecked = true// 默认选中
                    }

                    trueTagList.add(group)
                    trueTagList.addAll(tagData.list)

                }


                // Runs after the class default, so ids passed in by the caller add to that
                // selection rather than replace it; ids not found in the list are ignored.
                if (!selectedTagIds.isNullOrEmpty()) {
                    trueTagList.forEach { tag ->
                        if (selectedTagIds!!.contains(tag.id)) {
                            tag.isChecked = true
                        }
                    }
                }

                tagAdapter.setList(trueTagList)
                // 更新选中状态
                updateSelectionState()
            }, { error ->
                dismissLoading()
                ToastUtils2.showResult(error.errorMsg, false)
            })
        })
    }

    override fun initData() {
        val sp = AppKvStore
        mViewModel.loadAllTags(sp.getChildItemOrLogin().classId,sp.getChildItemOrLogin().schoolId)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // May be null when the caller passes no extra; the observer treats null and empty alike.
        selectedTagIds = intent.getStringArrayListExtra("tagId")

        loadsir = registerLoadService(mDatabind.rl) {
            postShowLoading()
            initData()
        }

        mDatabind.clickListener = this
        // 初始化标题栏
        setSupportActionBar(mDatabind.toolbar)

        mDatabind.tagRecycler.adapter = tagAdapter

        postShowLoading()

        initItemClickListener()


    }

    override fun layoutId(): Int {
        return LayoutRes.activity_dynamic_add_tag
    }

    override fun onClick(v: View?) {
        // Repeated taps caught by the guard, keyed by this activity's class name, are dropped.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            IdRes.iv_back -> finish()
            IdRes.tv_issue -> {
                val selectedTagItems: MutableList<TagItem> = ArrayList()
                tagAdapter.data.forEach { tTagItem ->
                    if (tTagItem.isChecked) {
                        selectedTagItems.add(tTagItem)
                    }
                }
                if (selectedTagItems.size == 0) {
                    ToastUtils2.showResult("必须先选择一个标签", false)
                    return
                }
                // Each class item found is swapped to index 0, so checked [A, B(class), C] becomes
                // [B, A, C].
                for (i in selectedTagItems.indices) {

                    if (selectedTagItems[i].isClass) {
                        Collections.swap(selectedTagItems, i, 0)
                    }

                }

                // The checked items go back in the launching intent under tagList, with result
                // code 100.
                intent.putParcelableArrayListExtra("tagList", selectedTagItems as ArrayList<out Parcelable?>?)
                setResult(100, intent)
                finish()
            }
        }

    }
}
