// Stand-in for JetpackMvvm's BaseVmDbActivity: an AppCompat activity that binds layoutId() with data binding and creates the view model named by its VM type argument.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /** This activity's view model, of the class given as VM; made on first use. */
    val mViewModel: VM by lazy {
        ViewModelProvider(this)[typeArgument<VM>(this, BaseVmDbActivity::class.java, 0)]
    }

    /** The binding of layoutId(), set in onCreate. */
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    /** Whether the action bar set by the subclass keeps its own title; false hides it. */
    open fun showToolbar(): Boolean = false

    abstract fun showLoading(message: String = "加载中...")

    abstract fun dismissLoading()

    /**
     * Binds the layout, then runs initView, createObserver and initData in that order. Loading
     * events of mViewModel show and dismiss the dialog from then on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView<DB>(this, layoutId())
            ?: throw IllegalStateException("layout ${layoutId()} of ${javaClass.name} is not a data-binding layout")
        mDatabind.lifecycleOwner = this
        mViewModel.loadingChange.observe(this) { message ->
            if (message != null) showLoading(message) else dismissLoading()
        }
        initView(savedInstanceState)
        if (!showToolbar()) supportActionBar?.setDisplayShowTitleEnabled(false)
        createObserver()
        initData()
    }
}
