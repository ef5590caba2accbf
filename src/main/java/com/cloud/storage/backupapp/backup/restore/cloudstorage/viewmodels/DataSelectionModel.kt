/*
 * Tracks one focused item and a running list of selected items. Each list change edits the one
 * selectedDataList and posts that same list instance through selectedData, so observers get the
 * live contents, not a copy.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.util.ArrayList

class DataSelectionModel : ViewModel() {
    private val _selectedItem = MutableLiveData<UploadModel>()
    val selectedItem: LiveData<UploadModel> get() = _selectedItem
    // items currently selected
    private val selectedDataList = ArrayList<UploadModel>()
    private val _selectedData = MutableLiveData<ArrayList<UploadModel>>()
    val selectedData: MutableLiveData<ArrayList<UploadModel>> get() = _selectedData

    fun selectItem(position: UploadModel) {
        // The value is set directly, so this must run on the main thread, unlike the list methods,
        // which post.
        _selectedItem.value = position


    }

    fun add(data: UploadModel) {
        selectedDataList.add(data)
        _selectedData.postValue(selectedDataList)
    }

    fun remove(data: UploadModel) {
        // Only the first equal item is removed. An item that is absent changes nothing but is
        // still posted.
        selectedDataList.remove(data)
        _selectedData.postValue(selectedDataList)
    }

    fun addAll(list: ArrayList<UploadModel>) {
        if (selectedDataList.isNotEmpty()) {
            selectedDataList.clear()
        }
        selectedDataList.addAll(list)
        _selectedData.postValue(selectedDataList)
    }

    fun removeAll() {
        selectedDataList.clear()
        _selectedData.postValue(selectedDataList)
    }
}
