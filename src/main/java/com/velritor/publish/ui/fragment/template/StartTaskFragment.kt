/*
 * Shows a tabbed pager with one StartTaskChildFrag page per item of a list passed in the fragment
 * arguments. onCreate reads the page type and the list, and the type alone decides whether the
 * list is read as TemplateChildren (type 2) or as TemplateTreeItemList. initView then makes one
 * tab title and one child page per item, each page given the item's id and the same type. If the
 * list is null or empty, the load service shows its empty state and no pager is set up. The two
 * factory methods write the bundle under the same keys that onCreate reads.
 */
package com.velritor.publish.ui.fragment.template

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.velritor.commonlibrary.model.entity.template.TemplateChildren
import com.velritor.commonlibrary.model.entity.template.TemplateTreeItemList
import com.velritor.publish.R
import com.velritor.publish.databinding.FragmentStartTaskBinding
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupFragmentPager
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class StartTaskFragment : BaseFragment<BaseViewModel, FragmentStartTaskBinding>() {

    /**
     * Set in onCreate only when pageType is not 2, and null otherwise.
     */
    private var treeItems: ArrayList<TemplateTreeItemList>? = null
    /**
     * Set in onCreate only when pageType is 2.
     */
    private var childrenItems: ArrayList<TemplateChildren>? = null
    /**
     * Bundle key shared by both factory methods and onCreate; if it is changed on one side only,
     * the list reads back null and the page shows empty.
     */
    private val argParam = "ARG_PARAM"
    private val typeParam = "TYPE_PARAM"
    private lateinit var title: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback re-runs initData on the load service, which wraps llContent.
        loadsir = registerLoadService(mDatabind.llContent) { initData() }
        title = arrayListOf()
        fragmentList = arrayListOf()
        if (pageType == 2) {
            val items = childrenItems
            if (items == null || items.size == 0) {
                // The empty state is posted to the view's queue, so it is shown after initView has
                // returned rather than during it.
                mDatabind.llContent.postDelayed({
                    dismissChildrenEmpty()
                }, 0)
                return
            }
            items.forEach {
                title.add(it.name)
                fragmentList.add(StartTaskChildFrag().newInstance(it.id, pageType))
            }
        } else {
            val items = treeItems
            if (items == null || items.size == 0) {
                mDatabind.llContent.postDelayed({
                    dismissTreeEmpty()
                }, 0)
                return
            }
            items.forEach {
                title.add(it.name)
                fragmentList.add(StartTaskChildFrag().newInstance(it.id, pageType))
            }
        }
        // title and fragmentList are filled in the same loop, so index i in both refers to the
        // same item, which the indicator relies on.
        mDatabind.vp.setupFragmentPager(this, fragmentList)
        // The callback casts the entry at the tapped index to StartTaskChildFrag and scrolls its
        // list to the top; every entry is added as that type above.
        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.vp, title
        ) { index ->
            (fragmentList[index] as StartTaskChildFrag).mDatabind.rv.scrollToTop()
        }

    }


    override fun layoutId(): Int = R.layout.fragment_start_task
    /**
     * Defaults to 2, so a fragment made without arguments takes the children branch, has no list,
     * and shows empty.
     */
    private var pageType: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, which takes the tree branch.
            pageType = it.getInt(typeParam)
            if (pageType == 2) {
                childrenItems = it.getParcelableArrayList(argParam)
            } else {
                treeItems = it.getParcelableArrayList(argParam)
            }

        }
    }


    private fun dismissTreeEmpty() {
        loadsir.showEmpty()
    }

    private fun dismissChildrenEmpty() {
        loadsir.showEmpty()
    }

    fun newTreeInstance(list: ArrayList<TemplateTreeItemList>, type: Int): StartTaskFragment {
        val args = Bundle()
        args.putParcelableArrayList(argParam, list)
        args.putInt(typeParam, type)
        val fragment = StartTaskFragment()
        fragment.arguments = args
        return fragment
    }

    fun newChildrenInstance(list: ArrayList<TemplateChildren>, type: Int): StartTaskFragment {
        val args = Bundle()
        args.putParcelableArrayList(argParam, list)
        args.putInt(typeParam, type)
        val fragment = StartTaskFragment()
        fragment.arguments = args
        return fragment
    }


}
