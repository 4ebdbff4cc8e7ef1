/*
 * Shows the user's messages in a RecyclerView with pull-to-refresh and load-more, fed by the view
 * model's messageListState. initView wires the load service, the list, the refresh gesture and
 * item taps. createObserver hands each result to bindLoadResult together with the adapter, the
 * load service and the refresh layout. lazyLoadData shows loading and requests the first page.
 * loadMessages(true) reloads from the first page, and loadMessages(false) asks for the next one.
 */
package com.velritor.message.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.RouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.baselibrary.app.extension.bindLoadResult
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.kingja.loadsir.core.LoadService
import com.velritor.commonlibrary.vm.MessageFragmentVm
import com.velritor.message.R
import com.velritor.message.adapter.MessageAdapter
import com.velritor.message.databinding.FragmentMessageBinding

/**
 * The message tab: the user's messages, a page at a time; pulling down reloads them, and a tap
 * opens the message's details.
 */
@Route(path = "/message/MessageFragment")
class MessageFragment : BaseFragment<MessageFragmentVm, FragmentMessageBinding>() {
    /**
     * Created on first use and shared by the list setup, load-more and the click handler.
     */
    private val messageAdapter by lazy { MessageAdapter() }

    override fun layoutId(): Int = R.layout.fragment_message

    override fun initView(savedInstanceState: Bundle?) {
        // The retry on the error page loads the first page again.
        @Suppress("UNCHECKED_CAST")
        loadsir = registerLoadService(mDatabind.root) {
            // Shows the loading page before the reload starts.
            loadsir.showLoading()
            mViewModel.loadMessages(true)
        } as LoadService<Any?>
        mDatabind.recyclerView.setupRecyclerView(LinearLayoutManager(requireContext()), messageAdapter)
        mDatabind.swipeRefresh.setupSwipeRefresh { mViewModel.loadMessages(true) }
        // Load-more passes false, so the next page is requested instead of starting again.
        messageAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadMessages(false) }
        messageAdapter.setOnItemClickListener { _, _, position ->
            val item = messageAdapter.data[position]
            // Passes the tapped item as the "messageData" parcelable; the safe calls skip
            // navigation if no postcard is built.
            RouterNavigator.buildPostcard("/message/MessageDetailsActivity")
                ?.withParcelable("messageData", item)
                ?.navigation(requireActivity())
            // The details screen fetches an unread message, which the server then marks read.
            if (item.isRead == "0") {
                // Changes the adapter's own item to "1" and redraws just that row, so the row
                // reflects the read state without reloading the list.
                item.isRead = "1"
                messageAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun createObserver() {
        mViewModel.messageListState.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so updates stop arriving once the fragment's view
            // is destroyed.
            bindLoadResult(it, messageAdapter, loadsir, mDatabind.swipeRefresh)
        }
    }

    override fun lazyLoadData() {
        // The same loading-then-first-page sequence as the retry path in initView.
        loadsir.showLoading()
        mViewModel.loadMessages(true)
    }
}
