/*
 * Lists the files saved under Downloads/CloudDataBackup/<type> and publishes them as upload
 * models. fetchFiles builds the folder path from the type, reads its entries once and tags each
 * one as a video or picture by its extension.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.io.File

class DownloadedItemVm : ViewModel() {
    private val _fileList= MutableLiveData<List<UploadModel>>()
    val fileList: LiveData<List<UploadModel>> get()= _fileList

    fun fetchFiles(type : String) {
        val filesList = mutableListOf<UploadModel>()
        val data1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + "CloudDataBackup" + File.separator+type
        val file = File(data1)
        // Check if the directory exists and is a directory
        if (file.exists() && file.isDirectory) {
            // Get the list of files in the directory
            val list = file.listFiles()

            // Convert each file into an UploadModel
            list?.let {
                for (file in it) {
                    val model = UploadModel(file.absolutePath, Uri.parse(file.toString()), file.name, file.length(), false, file.absolutePath)
                    // Only a name ending in lowercase .mp4 counts as a video. Every other file, of
                    // any kind, is tagged pic.
                    if (model.fileName!!.endsWith(".mp4")){
                        model.type = "Videos"
                    }else{
                        model.type = "pic"
                    }
                    filesList.add(model)
                    // The same list is set again on each pass, and setting value needs the main
                    // thread. A missing or empty folder sets nothing, so observers keep the
                    // earlier list.
                    _fileList.value = filesList
                }
                Log.d("Filedsdsd",list.size.toString())

            }
        }
    }

}
