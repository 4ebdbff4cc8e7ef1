/*
 * Room builds each method's SQL from its annotation: the getAll and observe Flows deliver rows,
 * the suspend methods write, and getById reads once and blocks.
 */
package app.file

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the file transfer rows; isDownload splits downloads from uploads.
 */
@Dao
interface FileTransferDao {
    @Query("SELECT * FROM FileTransferInfo")
    fun getAll(): Flow<List<FileTransferInfo>>

    /**
     * Not suspend, so it blocks the calling thread until the row is read.
     */
    @Query("SELECT * FROM FileTransferInfo WHERE id = :id")
    fun getById(id: String): FileTransferInfo

    @Query("DELETE FROM FileTransferInfo")
    suspend fun deleteAll()

    /**
     * Despite its name, it only deletes: every row of one direction goes, uploads or downloads.
     */
    @Query("DELETE FROM FileTransferInfo WHERE isDownload = :isDownload")
    suspend fun sync(isDownload: Boolean)

    @Query("SELECT * FROM FileTransferInfo WHERE isDownload = :isDownload")
    fun observe(isDownload: Boolean): Flow<List<FileTransferInfo>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(file: FileTransferInfo)
}
