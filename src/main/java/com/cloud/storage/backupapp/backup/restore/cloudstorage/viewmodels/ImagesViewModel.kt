package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.util.ArrayList

class ImagesViewModel : ViewModel() {
    private val imagesListLiveData = MutableLiveData<List<UploadModel>>()

    /**
     * The query runs on the calling thread before the value is posted.
     */
    fun getImagesListLiveData(context: Context): MutableLiveData<List<UploadModel>> {
        val imagesList = onload(context)
        imagesListLiveData.postValue(imagesList)
        return imagesListLiveData
    }


    private fun onload(context: Context): ArrayList<UploadModel> {

        var uploadData = ArrayList<UploadModel>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, sortOrder)
        // use closes the cursor after the last row, or on a failure part way.
        cursor?.use {

            // An empty cursor skips the loop, so the result is an empty list.
            if (cursor.moveToFirst()) {

                // This is the column index of _ID; each model's id is the row's id read from it.
                val uuid: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val title: Int = cursor.getColumnIndex(MediaStore.Images.Media.TITLE)
                val size: Int = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                var folderPath: String? = null
                // This throws if the provider gives no DATA column.
                val columnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                do {
                    // If the read fails, folderPath keeps the previous row's value. A row without
                    // a path is passed over.
                    try {
                        folderPath = cursor.getString(columnIndex)
                    } catch (e: Exception) {

                    }

                    // fileName comes from TITLE and path holds the DATA path. The Uri is the
                    // images collection plus the row id, e.g. .../images/media/42.
                    uploadData.add(
                        UploadModel(
                            id = cursor.getLong(uuid).toString(), uri = Uri.parse(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + cursor.getInt(
                                    uuid
                                )
                            ), fileName = cursor.getString(title), size = cursor.getLong(size), checked = false, path = folderPath ?: continue
                        )

                    )
                } while (cursor.moveToNext())

            }
        }

        return uploadData
    }
}
