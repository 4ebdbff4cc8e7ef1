/*
 * Lists children with their completion state, passed in through arguments along with a target id.
 * `onCreate` reads the arguments, and `initView` fills a lazily created adapter. Tapping "look" on
 * a completed item opens a web page built from the child id and target id. `filterByName` narrows
 * what is shown locally, and `resetList` restores the original list.
 */
package com.ixtatix.task.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils2
import app.adapter.ImageUtils.setThrottledChildClickListener as setOnThrottledChildClickListener
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import com.velritor.commonlibrary.model.entity.task.FinishedChildren
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.task.R
import com.ixtatix.task.adapter.TeamLookPhotoAdapter
import com.ixtatix.task.databinding.FragmentTeamPhotoBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TeamLookPhotoFragment : BaseFragment<BaseViewModel, FragmentTeamPhotoBinding>() {
    private var childrenList = arrayListOf<FinishedChildren>()
    //传入参数id
    private var targetId: String = ""

    private val argDataKey: String = "ARG_DATA"
    private val argIdKey: String = "ARG_ID"

    override fun layoutId(): Int {
        return R.layout.fragment_team_photo
    }

    fun newInstance(data: ArrayList<FinishedChildren>, id: String?): TeamLookPhotoFragment {
        val args = Bundle()
        args.putParcelableArrayList(argDataKey, data)
        // The id may be null; reading it back with a default of "" turns a null id into "".
        args.putString(argIdKey, id)
        val fragment = TeamLookPhotoFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Created lazily on first access, so `resetList` and `filterByName` work even if called before
     * `initView`.
     */
    private val lookPhotoAdapter: TeamLookPhotoAdapter by lazy {
        TeamLookPhotoAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //adapter
        mDatabind.recyclerView.setupRecyclerView(LinearLayoutManager(requireContext()), lookPhotoAdapter).addItemDecoration(requireContext(), ContextCompat.getColor(requireContext(),R.color.color_f6f6f6), resources.getDimension(R.dimen.dp_1).toInt(), resources.getDimension(R.dimen.dp_16).toInt(),resources.getDimension(R.dimen.dp_16).toInt())
        lookPhotoAdapter.setList(childrenList)
        lookPhotoAdapter.setEmptyView(R.layout.empty_task)

        // The click listener below only fires for views whose ids are registered here.
        lookPhotoAdapter.addChildClickViewIds(com.ixtatix.task.R.id.tv_look)
        lookPhotoAdapter.setOnThrottledChildClickListener { _, view, position ->
            if (view.id == com.ixtatix.task.R.id.tv_look && lookPhotoAdapter.getItem(position).isComplete) {
                // The target id is passed twice: inside the built URL and as a separate "id"
                // extra.
                RouterNavigator.buildPostcard("/common/WebView")!!.withString("url", WebUrlBuilder.buildHomeTemplateUrl(lookPhotoAdapter.getItem(position).childId, targetId, "2")).withInt("webType", 0).withInt("type",1).withString("id",targetId).navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing list returns before `targetId` is read, leaving it as "".
            val array = it.getParcelableArrayList<FinishedChildren>(argDataKey) ?: return
            childrenList = array
            targetId = it.getString(argIdKey, "")
        }
    }

    fun filterByName(name: String) {
        if (name.isEmpty()) {
            ToastUtils2.showResult("请先输入学生姓名或学号", false)
            return
        }

        //做本地筛选
        val newList = arrayListOf<FinishedChildren>()
        // Searches the currently shown data, so repeated searches narrow the result further until
        // `resetList` restores `childrenList`.
        lookPhotoAdapter.data.forEach { students ->
            if (students.childName.contains(name) || students.studentNo!!.contains(name)) {
                newList.add(students)
            }
        }
        lookPhotoAdapter.setList(newList)
    }

    /**
     * Restores the full list given in the arguments, undoing any filter.
     */
    fun resetList(){
        lookPhotoAdapter.setList(childrenList)
    }

}
