/*
 * Shows a family member list passed in through the fragment arguments, as either parents or
 * children depending on the "type" argument. Tapping a row's set button remembers that row's
 * position and opens ParentsSetActivity or ChildrenSetActivity through an activity-result
 * launcher. The result callback uses the remembered position to update that row. It also copies
 * the changed values into the host activity's intent and sets the host's result code (100, 200 or
 * 300), so the host can pass the change on. The position is saved and restored across recreation,
 * so a result that arrives later still reaches the right row.
 */
package com.ixtatix.organization.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.organization.R
import com.ixtatix.organization.adapter.FamilyMemberAdapter
import com.ixtatix.organization.databinding.FragmentFamilyMemberBinding
import com.ixtatix.organization.ui.activity.family.ChildrenSetActivity
import com.ixtatix.organization.ui.activity.family.ParentsSetActivity
import app.adapter.ImageUtils.setThrottledChildClickListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel

class FamilyMemberFragment : BaseFragment<BaseListViewModel, FragmentFamilyMemberBinding>() {

    private val memberAdapter: FamilyMemberAdapter by lazy {
        FamilyMemberAdapter()
    }
    /**
     * 1 selects the parent editor and any other value selects the child editor. initView
     * overwrites this, and it becomes null when there are no arguments, which sends clicks to the
     * child editor.
     */
    private var type: Int? = 1
    /**
     * The adapter index of the row whose editor is open. The result callback depends on it.
     */
    private var position: Int? = null
    private var memberList: ArrayList<FamilyMemberItem>? = null
    override fun layoutId(): Int = R.layout.fragment_family_member

    override fun initView(savedInstanceState: Bundle?) {
        // registerForActivityResult may only be called before the fragment is started, so the
        // launcher is created first during setup.
        launcherResult = registerResultLauncher()
        type = arguments?.getInt("type", 1)
        // The "position" key is only present if onSaveInstanceState stored one.
        if (savedInstanceState?.containsKey("position") == true) {
            position = savedInstanceState.getInt("position")
        }
        memberList = arguments?.getParcelableArrayList<FamilyMemberItem>("memberList")
        loadsir = registerLoadService(mDatabind.recyclerView) { lazyLoadData() }
        // For a null or empty list the empty state is shown and the adapter is never attached to
        // the recycler view.
        if(memberList.isNullOrEmpty()) {
            loadsir.showEmpty()
        }else{
            mDatabind.recyclerView.adapter=memberAdapter
            mDatabind.recyclerView.addItemDecoration(
                requireContext(),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_f6f6f6
                ),
                resources.getDimension(R.dimen.dp_1).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt()
            )
            // The adapter receives the same list that came from the arguments.
            memberAdapter.setList(memberList)
        }
        memberAdapter.addChildClickViewIds(R.id.tv_set)

        memberAdapter.setThrottledChildClickListener {
                _, view, position ->
            when(view.id){
                R.id.tv_set->{
                    // Recorded before launching so that the result callback can find the row. For
                    // example, tapping the third row stores 2.
                    this.position=position
                    if(type==1){//家长
                        val intent=Intent(requireContext(), ParentsSetActivity::class.java)
                        intent.putExtra("parentsItem",memberAdapter.getItem(position))
                        launcherResult.launch(intent)
                    }else{//孩子
                        val intent=Intent(requireContext(), ChildrenSetActivity::class.java)
                        intent.putExtra("childrenItem",memberAdapter.getItem(position))
                        launcherResult.launch(intent)
                    }
                }
            }

        }
    }
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Each result code sets a different host result code: 100 from the child editor stays 100,
     * RESULT_OK becomes 200, and 300 from the parent editor stays 300.
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 在这里处理回调逻辑
            when(result.resultCode){

                //编辑孩子
                100->{
                    // Stores the returned followId on the row and forwards it to the host together
                    // with that row's userId.
                    memberAdapter.data[position!!].followId = result.data?.getStringExtra("followId")
                    requireActivity().intent.putExtra("followId",result.data?.getStringExtra("followId"))
                    requireActivity().intent.putExtra("userId",memberAdapter.data[position!!].userId)
                    requireActivity().setResult(100,requireActivity().intent)
                }

                //编辑关系
                Activity.RESULT_OK->{
                    // Ignores a plain OK result when no row was chosen through this fragment.
                    if(position!=null){
                        val relationName= result.data?.getStringExtra("relationName")
                        val relationId=result.data?.getStringExtra("relationId")
                        memberAdapter.data[position!!].relationName=relationName
                        memberAdapter.data[position!!].relationId=relationId
                        memberAdapter.notifyItemChanged(position!!)
                        requireActivity().intent.putExtra("relationName",relationName)
                        requireActivity().intent.putExtra("relationId",relationId)
                        // The userId sent on here is the one returned by the editor, not the one
                        // read from the row.
                        requireActivity().intent.putExtra("userId",result.data?.getStringExtra("userId"))
                        requireActivity().setResult(200,requireActivity().intent)
                    }
                }

                //编辑家长
                300->{
                    // The whole row is replaced by the edited parent item. A result without an
                    // item changes nothing and leaves the host result unset.
                    val item=result.data?.getParcelableExtra<FamilyMemberItem>("parentsItem")
                    if(item!=null){
                        val data=memberAdapter.data
                        data[position!!]=item
                        memberAdapter.notifyItemChanged(position!!)
                        requireActivity().intent.putExtra("parentsItem",item)
                        requireActivity().setResult(300,requireActivity().intent)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written while no row has been chosen.
        position?.let { outState.putInt("position", it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in initView.
        launcherResult.unregister()
    }
}
