/*
 * Exposes FileRepository data as LiveData and runs lookups and writes in viewModelScope, so the
 * work is cancelled together with the ViewModel.
 */
package com.velritor.commonlibrary.file

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import app.common.Logger
import app.file.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FilesVm(private val repository: FileRepository) : BaseViewModel() {

    val files = repository.allFiles.asLiveData()
    var currentFiles: LiveData<List<FileTransferInfo>> = MutableLiveData()

    fun byId(id: String, listener: (FileTransferInfo) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The listener runs on the IO dispatcher, not the main thread, and a failure is only
            // logged.
            runCatching { repository.getFileById(id) }.onSuccess(listener).onFailure {
                Logger.e("aaa", it.message)
            }
        }
    }

    fun deleteAll(isDownload: Boolean) = viewModelScope.launch {
        repository.syncFiles(isDownload)
    }

    fun getFile(isDownload: Boolean) = viewModelScope.launch {
        // currentFiles is replaced rather than updated, so observers must attach after this
        // coroutine has run.
        currentFiles = repository.observeFiles(isDownload).asLiveData()
    }

    fun insert(file: FileTransferInfo, listener: () -> Unit) = viewModelScope.launch {
        // The listener fires only on success, and a failed insert produces no callback.
        runCatching { repository.insertFile(file) }.onSuccess {
            listener.invoke()
        }
    }

}
