// Stand-in for JetpackMvvm's request helpers: run a request in the view model's scope and hand its outcome to LiveData or callbacks, and read such outcomes back on a screen.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.toAppException
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.state.paresException
import me.hgj.jetpackmvvm.state.paresResult

private const val LOADING = "加载中..."

/**
 * Runs [block] off the main thread, with the loading dialog up meanwhile when [isShowDialog].
 * The dialog is dismissed before the outcome is returned, so whatever handles the outcome may show
 * another. Cancellation of the scope is passed on, not returned.
 */
private suspend fun <R> BaseViewModel.call(
    isShowDialog: Boolean,
    loadingMessage: String,
    block: suspend () -> R
): Result<R> {
    if (isShowDialog) loadingChange.value = loadingMessage
    val outcome = try {
        Result.success(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        if (isShowDialog) loadingChange.value = null
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (isShowDialog) loadingChange.value = null
    return outcome
}

/** Sets [resultState] to the data of the answer when the server reports success, else to the error. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = viewModelScope.launch {
    call(isShowDialog, loadingMessage, block).fold(
        { paresResult(resultState, it) },
        { paresException(resultState, it) }
    )
}

/** Calls [success] with the data of the answer when the server reports success, else [error]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    call(false, LOADING, block).fold(
        { response ->
            if (response.isSucces()) success(response.getResponseData())
            else error(AppException(response.getResponseCode(), response.getResponseMsg()))
        },
        { error(it.toAppException()) }
    )
}

/** Same as the LiveData form of request. */
fun <T> BaseViewModel.request2(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = request(block, resultState, isShowDialog, loadingMessage)

/** For an answer without the BaseResponse envelope: sets [resultState] to the answer itself, or to the error. */
fun <T> BaseViewModel.request3(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = viewModelScope.launch {
    call(isShowDialog, loadingMessage, block).fold(
        { resultState.value = ResultState.Success(it) },
        { paresException(resultState, it) }
    )
}

/** Calls [success] with the answer as it is, unchecked, or [error] when the request fails. */
fun <T> BaseViewModel.launchNet(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    call(false, LOADING, block).fold(success) { error(it.toAppException()) }
}

/**
 * Hands [resultState] to the matching callback: loading shows the dialog with its message,
 * success and error dismiss it first.
 */
fun <T> BaseVmDbActivity<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/** The fragment form of parseState. */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}
