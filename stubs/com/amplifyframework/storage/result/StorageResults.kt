// Stands in for Amplify Storage's results and transfer progress (com.amplifyframework:core).
package com.amplifyframework.storage.result

import com.amplifyframework.storage.StorageItem
import java.io.File

class StorageUploadFileResult(val path: String)

class StorageDownloadFileResult(val file: File)

class StorageListResult(val items: List<StorageItem>)

class StorageRemoveResult(val key: String)

/** From 0.0 to 1.0. */
class StorageTransferProgress(val fractionCompleted: Double)
