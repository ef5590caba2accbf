/*
 * Room entity for one recent-file row keyed by id; id, uri and isfav are required, while name,
 * date, size and type may be null.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentModel(@PrimaryKey val id:String,
                       val uri:String,
                       val name:String?,
                       val date:String?,
                       val size:String?,
                       val type:String?,
                       val isfav:Boolean)
