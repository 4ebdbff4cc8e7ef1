/*
 * Room database whose only table holds FileTransferInfo rows, handed out as one shared instance
 * per process. getDatabase returns the cached instance when set and otherwise builds one under a
 * lock on the companion, using the application context.
 */
package com.velritor.commonlibrary.file.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.file.FileTransferDao
import kotlinx.coroutines.CoroutineScope

@Database(entities = [FileTransferInfo::class], version = 1, exportSchema = true)
abstract class FileDatabase : RoomDatabase() {
    abstract fun fileTransferDao(): FileTransferDao

    companion object {
        @Volatile
        private var INSTANCE: FileDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): FileDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            return synchronized(this) {
                // fallbackToDestructiveMigration means a schema version change drops the stored
                // transfer rows instead of requiring a migration.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    FileDatabase::class.java,
                    "database-file"
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                instance
            }
        }
    }
}
