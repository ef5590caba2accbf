/*
 * Builds a new ImagesViewModel whatever class is asked for; the unchecked cast does not catch a
 * mismatched request.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PhotosViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImagesViewModel() as T
    }
}
