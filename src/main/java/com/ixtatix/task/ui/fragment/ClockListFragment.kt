/*
 * Shows a grid of clock-in records passed in through fragment arguments, and lets the user filter
 * them by name or student number. `onCreate` reads the arguments before `initView` builds the
 * adapter, so the adapter starts with the passed list and admin flag. Filtering replaces the
 * adapter's contents, and `refreshList` puts the full list back.
 */
package com.ixtatix.task.ui.fragment

import android.os.Bundle
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.entity.task.Dk
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.task.R
import com.ixtatix.task.adapter.ClockListAdapter
import com.ixtatix.task.databinding.FragmentClockListBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ClockListFragment : BaseFragment<BaseViewModel, FragmentClockListBinding>() {
    /**
     * Holds the full list from the arguments; filtering never changes it, so `refreshList` can
     * restore it.
     */
    private var dataList = arrayListOf<Dk>()

    private var isAdmin = false
    private lateinit var clockListAdapter: ClockListAdapter

    private val argDataKey: String = "ARG_DATA"
    private val adminKey: String = "ADMIN"

    override fun layoutId(): Int {
        return R.layout.fragment_clock_list
    }

    /**
     * Packs the data into a Bundle under the same keys that `onCreate` reads, so the list and flag
     * are available after the fragment is recreated.
     */
    fun newInstance(data: ArrayList<Dk>, isAdmin: Boolean): ClockListFragment {
        val args = Bundle()
        args.putParcelableArrayList(argDataKey, data)
        args.putBoolean(adminKey, isAdmin)
        val fragment = ClockListFragment()
        fragment.arguments = args
        return fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        //adapter
        clockListAdapter = ClockListAdapter(isAdmin)
        mDatabind.recyclerView.adapter = clockListAdapter
        mDatabind.recyclerView.addGridItemDecoration(5, mDatabind.recyclerView.resources.getDimension(R.dimen.dp_0).toInt())
        clockListAdapter.setList(dataList)
        clockListAdapter.setEmptyView(R.layout.empty_task)
    }

    fun filterByName(name: String) {
        if (name.isEmpty()) {
            ToastUtils2.showResult("请先输入学生姓名或学号", false)
            return
        }

        //做本地筛选
        val newList = arrayListOf<Dk>()
        // Filters the adapter's current data, not `dataList`, so a second search narrows the
        // previous result until `refreshList` is called.
        clockListAdapter.data.forEach { student ->
            if (student.name.contains(name) || student.studentNo!!.contains(name)) {
                newList.add(student)
            }
        }
        clockListAdapter.setList(newList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the list is missing, the early return also skips reading the admin flag, which
            // then stays false.
            val array = it.getParcelableArrayList<Dk>(argDataKey) ?: return
            dataList = array
            isAdmin = it.getBoolean(adminKey)
        }
    }

    fun refreshList() {
        // Guards against calls made before `initView` has created the adapter.
        if (::clockListAdapter.isInitialized) {
            clockListAdapter.setList(dataList)
        }
    }
}
