/*
 * Thin wrapper over FileTransferDao in which each method forwards straight to the DAO, and
 * allFiles is fetched once, when the repository is constructed.
 */
package app.file

import androidx.annotation.WorkerThread
import com.velritor.commonlibrary.file.dao.FileTransferInfo

class FileRepository(val fileDao: FileTransferDao){
    val allFiles = fileDao.getAll()

    fun getFileById(id:String) = fileDao.getById(id)

    @WorkerThread
    suspend fun clearAll() = fileDao.deleteAll()

    @WorkerThread
    suspend fun syncFiles(remoteSync:Boolean)  {
        fileDao.sync(remoteSync)
    }

    @WorkerThread
    suspend fun observeFiles(remoteSync:Boolean)  = fileDao.observe(remoteSync)

    @WorkerThread
    suspend fun insertFile(dbFile: FileTransferInfo) {
        fileDao.insert(dbFile)
    }
}
