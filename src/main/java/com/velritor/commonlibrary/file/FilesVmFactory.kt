/*
 * Builds FilesVm for ViewModelProvider, giving it the FileRepository passed to this factory.
 */
package com.velritor.commonlibrary.file

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.file.FileRepository

class FilesVmFactory(private val repository: FileRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes when the requested class is FilesVm or a supertype of it.
        if (modelClass.isAssignableFrom(FilesVm::class.java)){
            @Suppress("UNCHECKED_CAST")
            return FilesVm(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
