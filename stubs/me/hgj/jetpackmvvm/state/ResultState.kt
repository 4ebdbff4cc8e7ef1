// Stand-in for JetpackMvvm's ResultState: the loading, success or error state of a request, as LiveData carries it to a screen.
package me.hgj.jetpackmvvm.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.toAppException

sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()

    companion object {
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
    }
}

/** Sets [result] to the data of [response] when the server reports success, else to its code and message as an error. */
fun <T> paresResult(result: MutableLiveData<ResultState<T>>, response: BaseResponse<T>) {
    result.value = if (response.isSucces()) {
        ResultState.Success(response.getResponseData())
    } else {
        ResultState.Error(AppException(response.getResponseCode(), response.getResponseMsg()))
    }
}

/** Sets [result] to the error [e] stands for. */
fun <T> paresException(result: MutableLiveData<ResultState<T>>, e: Throwable) {
    result.value = ResultState.Error(e.toAppException())
}
