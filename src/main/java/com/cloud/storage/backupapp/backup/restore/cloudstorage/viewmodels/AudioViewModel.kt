package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each call to getMusicListLiveData starts a new scan; all scans post to the same LiveData.
 */
class AudioViewModel : ViewModel() {
    private val musicListLiveData = MutableLiveData<List<UploadModel>>()

    fun getMusicListLiveData(context: Context): MutableLiveData<List<UploadModel>> {
        // The query runs on the IO dispatcher, so the result has to be delivered with postValue,
        // not setValue. The scan is the view model's, and ends when it is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val musicList = onload(context)
            musicListLiveData.postValue(musicList)
        }
        // This returns at once; observers get the list only after the background scan posts it.
        return musicListLiveData
    }

    // Scans non-image, non-video media files and keeps only .mp3 entries
    suspend fun onload(context: Context): List<UploadModel> {
        val mutableList = mutableListOf<UploadModel>()
        // Rows come back newest first, so the list is ordered by date_added, latest at the top.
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
            "media_type!=1 AND media_type!=3",null,
            "date_added DESC"
        )

        mCursor?.let {

            while (it.moveToNext()) {
                val dataUrl: String? =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                val uri: Uri =
                    Uri.parse("${MediaStore.Files.getContentUri("external")}/${it.getInt(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))}")
                // A row without a path (some entries have none) is passed over.
                val file = File(dataUrl ?: continue)
                // The match is case-sensitive, so a name ending in ".MP3" is not kept.
                if(file.name.endsWith(".mp3")) {
                    mutableList.add(UploadModel("", uri, file.name, size, false, dataUrl))
                }

            }
            mCursor.close()
        }

        return mutableList

    }
}
