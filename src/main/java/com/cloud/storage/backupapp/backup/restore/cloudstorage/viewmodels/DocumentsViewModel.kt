/*
 * Lists the device's document files from MediaStore on an IO thread and publishes them through
 * LiveData. Each call to getDocsListLiveData starts a fresh scan and returns the same LiveData at
 * once, so observers receive each scan's list when it arrives.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentsViewModel : ViewModel() {
    private val docsListLiveData = MutableLiveData<List<UploadModel>>()

    fun getDocsListLiveData(context: Context): MutableLiveData<List<UploadModel>> {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where setValue would throw.
            docsListLiveData.postValue(onload(context))
        }
        return docsListLiveData
    }

    // Same scan as AudioViewModel, keeping the files classifyDocument names a document class.
    private fun onload(context: Context): List<UploadModel> {
        val mutableList = mutableListOf<UploadModel>()
        // Queries the whole external Files collection, newest first by date_added, leaving out
        // media types 1 and 3; the name check below filters the remaining rows.
        val mCursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.TITLE
            ),
            "media_type!=1 AND media_type!=3", null,
            "date_added DESC"
        )

        mCursor?.let {
            while (it.moveToNext()) {
                val dataUrl: String? =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                // Builds the row's content URI by appending its _ID to the collection URI.
                val uri: Uri =
                    Uri.parse("${MediaStore.Files.getContentUri("external")}/${it.getInt(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))}")
                // Rows without a file path are skipped.
                val file = File(dataUrl ?: continue)
                val kind = Constants.classifyDocument(file.name)
                // A row is kept only when classifyDocument names a document class: "a.PDF" gives
                // "PDF" and is kept, while "h.mp3" gives "Audio" and "README" gives "Unknown
                // Document", so both are dropped.
                if (kind != "Audio" && kind != "Unknown Document") {
                    mutableList.add(UploadModel("", uri, file.name, size, false, dataUrl))
                }
            }
            // The cursor is closed once every row is read; a null cursor gives an empty list.
            mCursor.close()
        }

        return mutableList
    }
}
