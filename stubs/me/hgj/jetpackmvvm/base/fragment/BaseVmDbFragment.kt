// Stand-in for JetpackMvvm's BaseVmDbFragment: a fragment that binds layoutId() with data binding, creates the view model named by its VM type argument and loads lazily once shown.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /** This fragment's view model, of the class given as VM; made with each new view, in onViewCreated. */
    lateinit var mViewModel: VM

    /** The binding of layoutId(), set in onCreateView. */
    lateinit var mDatabind: DB

    private val handler = Handler(Looper.getMainLooper())

    /** Whether lazyLoadData has run for the current view. */
    private var lazyLoaded = false

    private val lazyLoad = Runnable {
        if (view != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    /** Loads the data once the fragment is first shown, lazyLoadTime() ms after it resumed. */
    abstract fun lazyLoadData()

    open fun lazyLoadTime(): Long = 300

    /** Loads the data again; subclasses call it themselves, or let their hosts call it. */
    open fun refreshData() {}

    abstract fun showLoading(message: String = "加载中...")

    abstract fun dismissLoading()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate<DB>(inflater, layoutId(), container, false)
            ?: throw IllegalStateException("layout ${layoutId()} of ${javaClass.name} is not a data-binding layout")
        return mDatabind.root
    }

    /** Makes the view model, then runs initView, createObserver and initData in that order, for each new view. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(this, BaseVmDbFragment::class.java, 0)]
        addLoadingObserve(mViewModel)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            handler.removeCallbacks(lazyLoad)
            handler.postDelayed(lazyLoad, lazyLoadTime())
        }
    }

    override fun onPause() {
        super.onPause()
        // Left before the delay ran out: the load waits for the next time the fragment resumes.
        handler.removeCallbacks(lazyLoad)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(lazyLoad)
        lazyLoaded = false
    }

    /** Shows and dismisses this fragment's loading dialog for requests of [viewModels] too. */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.observe(viewLifecycleOwner) { message ->
                if (message != null) showLoading(message) else dismissLoading()
            }
        }
    }
}
