/*
 * Shows a tabbed pager of SendPicturesChildFragment pages built from the fragment arguments.
 * onCreate reads a TemplateChildren list, a child key and a type id. initView then builds one page
 * per child, or one untitled page for the type id with the indicator hidden. With neither, it
 * shows the empty state. The two factory methods fill the same keys that onCreate reads.
 */
package com.velritor.publish.ui.fragment.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import res.LayoutRes
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.velritor.commonlibrary.model.entity.template.TemplateChildren
import com.velritor.publish.databinding.FragmentSendPicturesTabBinding
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupFragmentPager
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

//带分页的模版
class SendPicturesTabFragment : BaseFragment<BaseViewModel, FragmentSendPicturesTabBinding>() {
    private lateinit var title: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private var typeId: String? = null
    private var childKey: String? = null
    private var children: ArrayList<TemplateChildren>? = null
    private val argParamKey = "ARG_PARAM";
    private val argChildKey = "ARG_CHILD";
    private val argTypeKey = "TYPE_ID";

    override fun initView(savedInstanceState: Bundle?) {
        // The load-state wrapper covers llContent, and its retry callback runs initData.
        loadsir = registerLoadService(mDatabind.llContent) {
            initData()
        }
        // With neither children nor typeId there is nothing to page, so title and fragmentList are
        // left uninitialized and initView returns early.
        if (children.isNullOrEmpty() && typeId == null) {
            // The empty state is applied from llContent's message queue rather than right away.
            mDatabind.llContent.post {
                applyEmptyLayout()
            }
            return
        }
        title = arrayListOf()
        fragmentList = arrayListOf()
        if (children.isNullOrEmpty()) {
            mDatabind.magicIndicator.visibility = View.GONE
            title.add("")
            // This branch is reached only when typeId is non-null, because of the check above, so
            // the non-null assertion holds.
            fragmentList.add(SendPicturesChildFragment().newInstance(typeId!!, 0, childKey))
        } else {
            // Titles and pages line up by index: children [A, B] give tabs A and B over pages 0
            // and 1.
            for (index in children!!.indices) {
                val item: TemplateChildren = children!![index]
                title.add(item.name)
                fragmentList.add(SendPicturesChildFragment().newInstance(item.id, index, childKey))
            }
        }
        mDatabind.vp.setupFragmentPager(this, fragmentList)
        mDatabind.magicIndicator.bindViewPager2(mDatabind.vp, title) {
            // The cast holds because every page added above is a SendPicturesChildFragment.
            val currentFragment = fragmentList[it] as SendPicturesChildFragment
            currentFragment.mDatabind.rvReleased.scrollToTop()
        }

    }

    private fun applyEmptyLayout() {
        loadsir?.showEmpty()
    }

    override fun layoutId() = LayoutRes.fragment_send_pictures_tab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three fields stay null, which leads to the empty state.
        arguments?.let {
            children = it.getParcelableArrayList<TemplateChildren>(argParamKey)
            childKey = it.getString(argChildKey)
            typeId = it.getString(argTypeKey)
        }
    }

    fun newInstanceByType(typeId: String, childKey: String?) =
        SendPicturesTabFragment().apply {
            arguments = Bundle().apply {
                putString(argTypeKey, typeId)
                putString(argChildKey, childKey)
            }
        }

    /**
     * This leaves typeId unset, so an empty list also ends in the empty state.
     */
    fun newInstanceByChildren(list: java.util.ArrayList<TemplateChildren>, childKey: String?) =
        SendPicturesTabFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(argParamKey, list)
                putString(argChildKey, childKey)
            }
        }
}
