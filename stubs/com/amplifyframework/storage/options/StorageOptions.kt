// Stands in for Amplify Storage's request options (com.amplifyframework:core).
package com.amplifyframework.storage.options

import com.amplifyframework.storage.StorageAccessLevel

class StorageUploadFileOptions private constructor() {
    companion object {
        fun defaultInstance() = StorageUploadFileOptions()
    }
}

/** Builds options naming whose protected folder they act on; null means the signed-in identity's. */
class StorageOptionsBuilder<T> internal constructor(private val make: (String?) -> T) {
    private var targetIdentityId: String? = null

    /**
     * The access level is ignored in this stub, unlike Amplify, whose options builder stores it on
     * the options it builds.
     */
    fun accessLevel(accessLevel: StorageAccessLevel) = this

    fun targetIdentityId(targetIdentityId: String?) = apply { this.targetIdentityId = targetIdentityId }

    fun build() = make(targetIdentityId)
}

class StorageListOptions private constructor(val targetIdentityId: String?) {
    companion object {
        fun builder() = StorageOptionsBuilder(::StorageListOptions)
    }
}

class StorageDownloadFileOptions private constructor(val targetIdentityId: String?) {
    companion object {
        fun builder() = StorageOptionsBuilder(::StorageDownloadFileOptions)
    }
}

class StorageRemoveOptions private constructor(val targetIdentityId: String?) {
    companion object {
        fun builder() = StorageOptionsBuilder(::StorageRemoveOptions)
    }
}
