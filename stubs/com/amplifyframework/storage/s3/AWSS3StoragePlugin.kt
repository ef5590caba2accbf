// Stands in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3) with a small working
// replacement: each object is a file at its key under one folder, the bucket folder. That folder is the
// Java system property amplify.storage.dir, by default amplify-storage inside the app's files dir.
// Transfers (upload, download) call back on the main thread, list and remove on a background thread.
// With the bucket folder gone, listing fails as with an unreachable bucket.
package com.amplifyframework.storage.s3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.Consumer
import com.amplifyframework.core.Plugin
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.operation.StorageUploadFileOperation
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageUploadFileResult
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.concurrent.thread

class AWSS3StoragePlugin : Plugin() {
    private lateinit var bucket: File
    private val main = Handler(Looper.getMainLooper())

    override fun configure(context: Context) {
        bucket = File(System.getProperty("amplify.storage.dir") ?: File(context.filesDir, "amplify-storage").path)
        bucket.mkdirs()
    }

    private fun folder(targetIdentityId: String?) =
        File(bucket, "protected/${targetIdentityId ?: AWSMobileClient.getInstance().identityId}")

    /** Copies [local] in chunks to a scratch file beside protected/, then moves it to the resolved key. */
    fun uploadFile(
        path: StoragePath, local: File, options: StorageUploadFileOptions,
        onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>,
    ): StorageUploadFileOperation<*> {
        val operation = StorageUploadFileOperation<File>()
        val key = path.resolve(AWSMobileClient.getInstance().identityId)
        thread(isDaemon = true) {
            val part = File(bucket, "upload-${Thread.currentThread().id}.part")
            try {
                local.inputStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(65536)
                        var done = 0L
                        while (!operation.cancelled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val fraction = done.toDouble() / local.length()
                            main.post { onProgress.accept(StorageTransferProgress(fraction)) }
                        }
                    }
                }
                if (operation.cancelled) {
                    part.delete()
                    return@thread
                }
                val target = File(bucket, key)
                target.parentFile!!.mkdirs()
                if (!part.renameTo(target)) throw IOException("Cannot write $key")
                main.post { onSuccess.accept(StorageUploadFileResult(key)) }
            } catch (e: IOException) {
                part.delete()
                main.post { onError.accept(StorageException("Upload of ${local.path} failed", e)) }
            }
        }
        return operation
    }

    /** Lists, by key, the objects in the target identity's folder whose keys start with [prefix]. */
    fun list(
        prefix: String, options: StorageListOptions,
        onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>,
    ) {
        thread(isDaemon = true) {
            if (!bucket.isDirectory) return@thread onError.accept(StorageException("Bucket ${bucket.path} unreachable", null))
            val folder = folder(options.targetIdentityId)
            val items = File(folder, prefix.substringBeforeLast('/', "")).walk().filter { it.isFile }
                .map { StorageItem(it.relativeTo(folder).path, it.length(), Date(it.lastModified()),
                    "${it.length()}-${it.lastModified()}", it) }
                .filter { it.key.startsWith(prefix) }.sortedBy { it.key }.toList()
            onSuccess.accept(StorageListResult(items))
        }
    }

    fun downloadFile(
        key: String, local: File, options: StorageDownloadFileOptions,
        onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>,
    ) {
        thread(isDaemon = true) {
            try {
                File(folder(options.targetIdentityId), key).copyTo(local, true)
                main.post { onSuccess.accept(StorageDownloadFileResult(local)) }
            } catch (e: IOException) {
                main.post { onError.accept(StorageException("Download of $key failed", e)) }
            }
        }
    }

    fun remove(
        key: String, options: StorageRemoveOptions,
        onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>,
    ) {
        thread(isDaemon = true) {
            // A key with no object fails here; Amazon S3 answers a delete of a missing key with
            // success, so Amplify's remove calls onSuccess.
            if (File(folder(options.targetIdentityId), key).delete()) onSuccess.accept(StorageRemoveResult(key))
            else onError.accept(StorageException("No object at $key", null))
        }
    }
}
