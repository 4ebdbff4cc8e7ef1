// Stand-in for JetpackMvvm's BaseViewModel: an AndroidX ViewModel that tells its screens when to show or dismiss the loading dialog.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * Loading-dialog events for the screens that observe this model: a message shows the dialog
     * with that text, null dismisses it. Set on the main thread by the request helpers.
     */
    internal val loadingChange = MutableLiveData<String?>()
}
