/*
 * Room access to RecentModel rows: insert or overwrite, set the favourite flag by id, delete, and
 * observe all rows as LiveData.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recent:RecentModel)

    /**
     * Returns the count of rows changed, 0 when no row has that id.
     */
    @Query("Update RecentModel Set isfav= :isFav Where id= :tid")
    fun updateItem(tid: String, isFav:Boolean):Int

    @Delete()
    fun delete(user: RecentModel)

    @Query("SELECT * FROM RecentModel")
    fun getAll(): LiveData<List<RecentModel>>
}
