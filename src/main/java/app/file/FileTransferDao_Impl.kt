/*
 * Writes go through write(), which moves to the transaction executor, and then either runStatement
 * or the insertion adapter wraps the work in a transaction. Reads go through readRows, which maps
 * each cursor row with read() and then releases both the cursor and the query. observeRows links
 * Room's InvalidationTracker to a channel, so a table change causes a new query. The three
 * statement holders are shared across calls and are acquired and released around each use.
 */
package app.file

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FileTransferDao as Room's processor would generate it (no processor runs in this build): the
 * queries of its annotations, values bound as parameters; suspend calls run on the database's
 * transaction executor, and the Flows query again each time the table changes.
 */
class FileTransferDao_Impl(private val db: RoomDatabase) : FileTransferDao {
    /**
     * INSERT OR REPLACE matches the REPLACE strategy of the insert annotation: a conflicting row
     * is replaced instead of raising an error.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<FileTransferInfo>(db) {
        // The column list names 19 columns, and its order fixes the bind indexes used in bind(),
        // so the two must change together.
        override fun createQuery() = "INSERT OR REPLACE INTO `FileTransferInfo` (`id`,`albumId`,`albumType`," +
            "`schoolId`,`classId`,`childId`,`fileType`,`filedIds`,`isOss`,`url`,`fileName`,`filePath`,`fileSize`," +
            "`range`,`progress`,`isComplete`,`error`,`isDownload`,`uploadAlbum`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Booleans are stored as 1 or 0 and ints are widened to long; read() maps them back.
        override fun bind(statement: SupportSQLiteStatement, entity: FileTransferInfo) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.albumId)
            // albumType is written as a long and read back with getInt, so only values in Int
            // range survive the round trip.
            statement.bindLong(3, entity.albumType.toLong())
            statement.bindString(4, entity.schoolId)
            statement.bindString(5, entity.classId)
            // childId is the only field bound as NULL when absent; read() checks isNull for it
            // alone.
            if (entity.childId == null) statement.bindNull(6) else statement.bindString(6, entity.childId)
            statement.bindString(7, entity.fileType)
            statement.bindString(8, entity.filedIds)
            // For example, isOss = true is stored as 1, and read() turns any nonzero value back
            // into true.
            statement.bindLong(9, if (entity.isOss) 1L else 0L)
            statement.bindString(10, entity.url)
            statement.bindString(11, entity.fileName)
            statement.bindString(12, entity.filePath)
            // fileSize and range are stored as longs and read with getLong, so values larger than
            // Int range survive.
            statement.bindLong(13, entity.fileSize)
            statement.bindLong(14, entity.range)
            // progress is read back with getInt, so it stays in Int range.
            statement.bindLong(15, entity.progress.toLong())
            statement.bindLong(16, if (entity.isComplete) 1L else 0L)
            statement.bindLong(17, if (entity.error) 1L else 0L)
            statement.bindLong(18, if (entity.isDownload) 1L else 0L)
            statement.bindLong(19, if (entity.uploadAlbum) 1L else 0L)
        }
    }

    /**
     * The statement is compiled once and reused; runStatement acquires and releases it around each
     * call.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM FileTransferInfo"
    }

    /**
     * Holds one placeholder, which sync binds to 1 or 0 on each call.
     */
    private val syncStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM FileTransferInfo WHERE isDownload = ?"
    }

    /**
     * Takes a factory rather than a query, because readRows releases each query after one read.
     */
    override fun getAll(): Flow<List<FileTransferInfo>> =
        observeRows { RoomSQLiteQuery.acquire("SELECT * FROM FileTransferInfo", 0) }

    /**
     * Returns the first matching row and throws IllegalStateException when no row matches.
     */
    override fun getById(id: String): FileTransferInfo {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FileTransferInfo WHERE id = ?", 1)
        query.bindString(1, id)
        // Fails fast when the call is made from inside a suspending transaction, instead of doing
        // a blocking read there.
        db.assertNotSuspendingTransaction()
        return readRows(query).firstOrNull()
            ?: throw IllegalStateException("No FileTransferInfo with id $id")
    }

    /**
     * The bind lambda is empty because this statement has no placeholders.
     */
    override suspend fun deleteAll() = write { runStatement(deleteAllStatement) {} }

    /**
     * For example, sync(true) binds 1 and removes only the download rows, which leaves the
     * uploads.
     */
    override suspend fun sync(isDownload: Boolean) =
        write { runStatement(syncStatement) { it.bindLong(1, if (isDownload) 1L else 0L) } }

    /**
     * A new query is built on each change because the previous one was released after it was read.
     */
    override fun observe(isDownload: Boolean): Flow<List<FileTransferInfo>> = observeRows {
        RoomSQLiteQuery.acquire("SELECT * FROM FileTransferInfo WHERE isDownload = ?", 1)
            .apply { bindLong(1, if (isDownload) 1L else 0L) }
    }

    /**
     * setTransactionSuccessful is reached only if the insert returns normally; on an exception,
     * endTransaction rolls the insert back.
     */
    override suspend fun insert(file: FileTransferInfo) = write {
        db.beginTransaction()
        try {
            insertionAdapter.insert(file)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Suspends the caller while the block runs on the transaction executor's thread; exceptions
     * from the block reach the caller.
     */
    private suspend fun write(block: () -> Unit) =
        withContext(db.transactionExecutor.asCoroutineDispatcher()) { block() }

    /**
     * Acquire, bind, execute in a transaction, then release; the finally block returns the shared
     * statement even when execution throws.
     */
    private fun runStatement(statement: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        val stmt = statement.acquire()
        bind(stmt)
        db.beginTransaction()
        try {
            // The number of affected rows is returned here but not used.
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // The statement is released only after the transaction ends, so nothing else can reuse
            // it while it is still in use.
            statement.release(stmt)
        }
    }

    /** Emits the rows now and after each change of the table, queried on the query executor. */
    private fun observeRows(newQuery: () -> RoomSQLiteQuery): Flow<List<FileTransferInfo>> = flow {
        // The reader launched below is a child of this scope, so cancelling the collector cancels
        // it and runs its finally block.
        coroutineScope {
            // A conflated channel merges several invalidations that arrive before the next read
            // into a single requery.
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(arrayOf("FileTransferInfo")) {
                override fun onInvalidated(tables: Set<String>) {
                    // trySend never suspends, so the tracker's callback does not block; on a
                    // conflated channel it only replaces the pending signal.
                    changes.trySend(Unit)
                }
            }
            // Primes the channel so the current rows are emitted before any change happens.
            changes.trySend(Unit)
            // A rendezvous channel: the reader waits until the collector takes each list, and
            // changes that arrive meanwhile are conflated.
            val results = Channel<List<FileTransferInfo>>()
            // Runs the queries on the query executor, not on the thread that collects.
            launch(db.queryExecutor.asCoroutineDispatcher()) {
                // The observer is registered before the loop starts, so a change during the first
                // read still triggers another read.
                db.invalidationTracker.addObserver(observer)
                try {
                    // The changes channel is never closed, so the loop ends only when the
                    // coroutine is cancelled.
                    for (change in changes) {
                        results.send(readRows(newQuery()))
                    }
                } finally {
                    // Unregisters on cancellation, so a collector that stops does not leave the
                    // observer attached.
                    db.invalidationTracker.removeObserver(observer)
                }
            }
            // Forwards each list to the collector; the flow never completes on its own.
            emitAll(results)
        }
    }

    /**
     * Each query serves exactly one read, because it is released when the read is done.
     */
    private fun readRows(query: RoomSQLiteQuery): List<FileTransferInfo> {
        // The cursor is read directly instead of being copied, and no cancellation signal is
        // given.
        val cursor = query(db, query, false, null)
        try {
            // The list is presized to the cursor's row count; an empty table returns an empty
            // list.
            val rows = ArrayList<FileTransferInfo>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(read(cursor))
            }
            return rows
        } finally {
            cursor.close()
            // The query goes back to Room's pool, so it must not be used again after this.
            query.release()
        }
    }

    /**
     * Each column is looked up by name; getColumnIndexOrThrow throws if the table lacks one.
     */
    private fun read(c: Cursor): FileTransferInfo {
        fun col(name: String) = c.getColumnIndexOrThrow(name)
        return FileTransferInfo(
            id = c.getString(col("id")),
            albumId = c.getString(col("albumId")),
            albumType = c.getInt(col("albumType")),
            schoolId = c.getString(col("schoolId")),
            classId = c.getString(col("classId")),
            childId = if (c.isNull(col("childId"))) null else c.getString(col("childId")),
            fileType = c.getString(col("fileType")),
            filedIds = c.getString(col("filedIds")),
            isOss = c.getInt(col("isOss")) != 0,
            url = c.getString(col("url")),
            fileName = c.getString(col("fileName")),
            filePath = c.getString(col("filePath")),
            fileSize = c.getLong(col("fileSize")),
            range = c.getLong(col("range")),
            progress = c.getInt(col("progress")),
            isComplete = c.getInt(col("isComplete")) != 0,
            error = c.getInt(col("error")) != 0,
            isDownload = c.getInt(col("isDownload")) != 0,
            uploadAlbum = c.getInt(col("uploadAlbum")) != 0,
        )
    }
}
