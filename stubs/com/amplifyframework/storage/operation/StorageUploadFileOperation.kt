// Stands in for Amplify Storage's upload operation (com.amplifyframework:core).
package com.amplifyframework.storage.operation

class StorageUploadFileOperation<R> internal constructor() {
    @Volatile
    internal var cancelled = false

    /** Stops the copy; neither success nor error follows. */
    fun cancel() {
        cancelled = true
    }
}
