// Stands in for Amplify Storage's path, item, access level and exception (com.amplifyframework:core).
package com.amplifyframework.storage

import com.amplifyframework.AmplifyException
import java.util.Date

class StoragePath private constructor(internal val resolve: (String) -> String) {
    companion object {
        /** The resolver gets the signed-in identity id and gives the object's full key. */
        fun fromIdentityId(resolver: (String) -> String) = StoragePath(resolver)
    }
}

/** [key] is relative to the identity's protected folder, e.g. "Images/a.jpg"; [pluginResults] is the file. */
class StorageItem(val key: String, val size: Long, val lastModified: Date, val eTag: String, val pluginResults: Any)

/** Objects live under protected/<identity id>/, the one level here. */
enum class StorageAccessLevel { PROTECTED }

class StorageException(message: String, cause: Throwable?) : AmplifyException(message, cause)
