/*
 * Room database at schema version 1 holding the RecentModel table, reached through RecentDao.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecentModel::class], version = 1)
abstract class CloudDatabase : RoomDatabase() {

    abstract fun recentdao(): RecentDao
}
