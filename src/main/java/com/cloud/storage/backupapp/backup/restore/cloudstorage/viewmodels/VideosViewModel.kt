package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.util.ArrayList

class VideosViewModel  : ViewModel() {
    private val videoListLiveData = MutableLiveData<List<UploadModel>>()

    /**
     * onload runs synchronously on the caller's thread before the value is posted.
     */
    fun getVideoListLiveData(context: Context): MutableLiveData<List<UploadModel>> {
        val videoList = onload(context)
        videoListLiveData.postValue(videoList)

        return videoListLiveData
    }


    private fun onload(context: Context): ArrayList<UploadModel> {
        val uploadData = ArrayList<UploadModel>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, sortOrder)
        // use closes the cursor after the last row, or on a failure part way.
        cursor?.use {
            // An empty cursor leaves the list empty.
            if (cursor.moveToFirst()) {
                // The column index of _ID; each model's id is the row's id read from it.
                val uuid: Int = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                val title: Int = cursor.getColumnIndex(MediaStore.Video.Media.TITLE)
                val size: Int = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                var folderPath: String? = null
                // getColumnIndexOrThrow throws if there is no DATA column.
                val columnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

                do {
                    // A failed read leaves folderPath with the previous row's value. A row without
                    // a path is passed over.
                    try {
                        folderPath = cursor.getString(columnIndex)
                    } catch (e: Exception) {

                    }

                    // The Uri is the video collection plus the row id, e.g. .../video/media/42.
                    // fileName is taken from TITLE.
                    val model = (UploadModel(
                        id = cursor.getLong(uuid).toString(), uri = Uri.parse(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/" + cursor.getInt(
                                uuid
                            )
                        ), fileName = cursor.getString(title), size = cursor.getLong(size), checked = false, path = folderPath ?: continue
                    ))
                    // path holds the DATA path.
                    model.type = "video"

                    uploadData.add(
                        model
                    )
                } while (cursor.moveToNext())

            }
        }


        return uploadData
    }

}
