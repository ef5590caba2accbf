/*
 * Holds app-wide state and helpers in one singleton. Settings persist through several
 * SharedPreferences files: TokenDetails stores the token, the access token and arbitrary
 * setValue/getValue pairs; PlanDetails stores the plan type that totalSpace turns into a byte
 * quota; FBLogin, Login and GuestUser each store one boolean; IdentityDetails stores the identity
 * id. getDatabase builds the Room database and fills recentDao. share copies a file into
 * MediaStore and opens a chooser with the new entry. The var fields are plain process-wide fields
 * that every caller shares, and they are lost when the process ends.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.room.Room
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.AdLoaderDialogBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.db.CloudDatabase
import com.cloud.storage.backupapp.backup.restore.cloudstorage.db.RecentDao
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import kotlin.math.log10
import kotlin.math.pow

object Constants {
    /**
     * Stays null until getDatabase runs, so callers must build the database before they use this
     * field.
     */
    var recentDao: RecentDao? = null
    var item: Int = 0
    var countSize: Long = 0L
    var totalSize: Int = 0
    var langScreenAd = true
    /**
     * Every caller shares this one list, so any change to it is seen everywhere.
     */
    var Globalselecteddata: ArrayList<UploadModel> = ArrayList()
    var cloudSize: Long = 0L

    /**
     * Returns a quota in bytes. For example, "Gold" gives 53,687,091,200 and "Basic" gives
     * 10,737,418,240. getPlanType is read once for each branch that is tested.
     */
    fun totalSpace(context: Context): Long {
        // Plan names match case-sensitively. Any other value, including the stored default "Basic",
        // gets 10 GB. The L suffix keeps the product in Long, since 30 GB is 32,212,254,720 bytes
        // and exceeds Int.
        val dropTotal = if (getPlanType(context).equals("Premium", false)) {
            (30L * 1024 * 1024 * 1024) // 30 GB
        } else if (getPlanType(context).equals("Gold", false)) {
            (50L * 1024 * 1024 * 1024) // 50 GB
        } else {
            (10L * 1024 * 1024 * 1024)
        }

        return dropTotal
    }

    /**
     * Every instance uses the same database name, so all of them open the same file on disk.
     */
    fun getDatabase(context: Context): CloudDatabase {
        val db = Room.databaseBuilder(
            context,
            CloudDatabase::class.java,
            "Quint_Cloud_DataBase"
        ).build()
        // Each call builds a new database instance and replaces the shared recentDao.
        recentDao = db.recentdao()
        return db
    }

    /**
     * Returns false when there is no active network. It returns true only when the active network
     * reports that it is connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    /**
     * Writes the "token" key in the same TokenDetails file that setValue uses, so
     * setValue("token", …) overwrites this value.
     */
    fun saveToken(ct: Context, token: String?) {
        val shardPre = ct.getSharedPreferences("TokenDetails", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putString("token", token)
        editor.apply()
    }

    var isquickupload = false

    var type = ""

    /**
     * Shares TokenDetails with the token helpers, so the keys "token" and "accesstoken" collide
     * with theirs. A null value removes the key. apply updates memory at once and writes to disk
     * in the background.
     */
    fun setValue(key: String?, value: String?, ct: Context) {
        val shardPre = ct.getSharedPreferences("TokenDetails", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Returns defau when the key has never been stored.
     */
    fun getValue(key: String?, defau: String?, ct: Context): String? {
        val shardPre = ct.getSharedPreferences("TokenDetails", MODE_PRIVATE)
        return shardPre.getString(key, defau)
    }

    fun saveAccessToken(ct: Context, token: String?) {
        val shardPre = ct.getSharedPreferences("TokenDetails", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putString("accesstoken", token)
        editor.apply()
    }

    /**
     * Returns "" when no access token has been saved.
     */
    fun getAccessToken(ctToken: Context): String? {
        val shardPre = ctToken.getSharedPreferences("TokenDetails", MODE_PRIVATE)
        return shardPre.getString("accesstoken", "")
    }

    fun savePlanType(ct: Context, type: String?) {
        val shardPre = ct.getSharedPreferences("PlanDetails", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putString("planType", type)
        editor.apply()
    }

    /**
     * Returns "Basic" when no plan has been saved; totalSpace maps that default to 10 GB.
     */
    fun getPlanType(ctToken: Context): String? {
        val shardPre = ctToken.getSharedPreferences("PlanDetails", MODE_PRIVATE)
        return shardPre.getString("planType", "Basic")
    }

    /**
     * Stores the flag that getfbLogin reads back; getfbLogin returns false when the flag is
     * absent.
     */
    fun isfbLogin(ct: Context, login: Boolean) {
        val shardPre = ct.getSharedPreferences("FBLogin", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putBoolean("fblogin", login)
        editor.apply()
    }

    fun getfbLogin(ctToken: Context): Boolean {
        val shardPre = ctToken.getSharedPreferences("FBLogin", MODE_PRIVATE)
        return shardPre.getBoolean("fblogin", false)
    }

    /**
     * Stores the flag that getLogin reads back; getLogin returns false when the flag is absent.
     */
    fun isLogin(ct: Context, login: Boolean) {
        val shardPre = ct.getSharedPreferences("Login", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putBoolean("login", login)
        editor.apply()
    }

    fun getLogin(ctToken: Context): Boolean {
        val shardPre = ctToken.getSharedPreferences("Login", MODE_PRIVATE)
        return shardPre.getBoolean("login", false)
    }

    /**
     * Stores the flag that getGuest reads back; getGuest returns false when the flag is absent.
     */
    fun isGuest(ct: Context, login: Boolean) {
        val shardPre = ct.getSharedPreferences("GuestUser", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putBoolean("guest", login)
        editor.apply()
    }

    fun getGuest(ctToken: Context): Boolean {
        val shardPre = ctToken.getSharedPreferences("GuestUser", MODE_PRIVATE)
        return shardPre.getBoolean("guest", false)
    }

    /**
     * Returns "" when saveToken has never run.
     */
    fun getToken(ctToken: Context): String? {
        val shardPre = ctToken.getSharedPreferences("TokenDetails", MODE_PRIVATE)
        return shardPre.getString("token", "")
    }

    fun saveIdentityId(ct: Context, identityId: String?) {
        val shardPre = ct.getSharedPreferences("IdentityDetails", MODE_PRIVATE)
        val editor = shardPre.edit()
        editor.putString("identityId", identityId)
        editor.apply()
    }

    fun getIdentityId(ctidentityId: Context): String? {
        val shardPre = ctidentityId.getSharedPreferences("IdentityDetails", MODE_PRIVATE)
        return shardPre.getString("identityId", "")
    }

    /**
     * Picks the unit from the base-1024 logarithm. For example, 1536 gives log10(1536)/log10(1024)
     * ≈ 1.06, which truncates to 1, so the result is 1536/1024 = "1.5 KB". String.format uses the
     * default locale, so the decimal separator can be a comma.
     */
    fun Long.toFileSize(): String {
        if (this <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
        return String.format(
            "%.1f %s", this / 1024.0.pow(digitGroups.toDouble()), units[digitGroups]
        )
    }


    /**
     * Sizes below 1024 are shown as whole bytes, such as "512 B". 1,572,864 becomes 1536 KB, and
     * 1536/1024 gives "1.50 MB". Negative sizes fall into the byte case.
     */
    fun formatFileSize(size: Long): String {
        val sizeInKB = size / 1024.0
        return when {
            sizeInKB < 1 -> "$size B"
            sizeInKB / 1024.0 < 1 -> String.format("%.2f KB", sizeInKB)
            sizeInKB / 1024.0 / 1024.0 < 1 -> String.format("%.2f MB", sizeInKB / 1024.0)
            else -> String.format("%.2f GB", sizeInKB / 1024.0 / 1024.0)
        }
    }

    /**
     * Integer division truncates toward zero. A difference of 47 hours gives 1, which is
     * "yesterday". A date less than a day in the future also gives 0, which is "today".
     */
    fun formatDateAsDaysAgo(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val currentDate = System.currentTimeMillis()
        val differenceInMillis = currentDate - calendar.timeInMillis
        val differenceInDays = (differenceInMillis / (1000 * 60 * 60 * 24)).toInt()

        return when (differenceInDays) {
            0 -> "Modified Today"
            1 -> " Modified Yesterday"
            else -> "Modified $differenceInDays days ago"
        }
    }

    /**
     * Inserts a new MediaStore entry, copies the file's bytes into it, scans the original path and
     * then shares the new entry's URI. Each call adds another copy to the media store. Only
     * IOException is caught; other exceptions reach the caller.
     */
    fun share(path: String, context: Context) {
        try {
            val imageFile = File(path)
            val resolver = context.contentResolver
            val fileName = imageFile.name
            // Despite its name, this holds a MIME type such as "image/png". It is null when the
            // extension is unknown, and null selects the Files collection below.
            val fileExtension = getMimeType(imageFile)
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, fileExtension)
            }

            // Each file goes into the collection of its type; any other file into Files.
            val collection = when (fileExtension?.substringBefore('/')) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            // If the insert fails, the method returns quietly and nothing is shared.
            val uri = resolver.insert(collection, contentValues) ?: return

            // If no output stream opens, the copy is skipped, but the scan and the share still run
            // with the empty entry.
            resolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(imageFile).use { inputStream -> inputStream.copyTo(outputStream) }
                outputStream.flush()
            }
            MediaScannerConnection.scanFile(
                context,
                arrayOf(imageFile.absolutePath),
                arrayOf(fileExtension),
                null
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // Inside apply, type refers to the Intent's own type property, not Constants.type,
                // so the shared field stays unchanged.
                type = fileExtension
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share "))

        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    /**
     * Looks up the MIME type in the platform's extension map. The public getMimeType(String)
     * overload uses its own fixed table instead.
     */
    private fun getMimeType(file: File): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * Deletes any file at the path, whatever its type. Returns false if the file is missing or
     * could not be deleted.
     */
    fun deleteImageFile(imagePath: String): Boolean {
        val imageFile = File(imagePath)
        return imageFile.delete()
    }

    /**
     * Any exception from analytics is logged and swallowed, so a failed event never reaches the
     * caller.
     */
    fun setEvent(itemId: String, eventName: String) {
        try {
            Firebase.analytics.logEvent(eventName, Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            })
        } catch (e: Exception) {
            Log.d("FirebaseEvent exception", e.message.toString())
        }
    }

    /**
     * Lowercases the extension, so "Report.PDF" gives "PDF". A name without a dot is matched as a
     * whole, so a file named "zip" gives "zip". The labels use mixed case, such as "excel" and
     * "zip", so callers must compare them exactly.
     */
    fun classifyDocument(fileName: String): String {
        return when (fileName.substringAfterLast('.').lowercase()) {
            "pdf" -> "PDF"
            "doc", "docx" -> "Word"
            "xls", "xlsx" -> "excel"
            "ppt", "pptx" -> "PPT"
            "txt", "rtf", "md", "odt" -> "Text"
            "psd" -> "Photoshop"
            "zip", "rar" -> "zip"
            "mp3" -> "Audio"
            else -> "Unknown Document"
        }
    }

    /**
     * Unlike classifyDocument, this match is case-sensitive, so "a.PDF" gives null. "docx" shares
     * the "doc" type, and extensions such as xls or zip return null.
     */
    fun getMimeType(filePath: String): String? {
        return when (filePath.substringAfterLast('.', "")) {
            "pdf" -> "application/pdf"
            "doc", "docx" -> "application/msword"
            "ppt", "pptx" -> "application/vnd.ms-powerpoint"
            "txt" -> "text/plain"
            "mp3" -> "audio/mpeg"
            else -> null
        }
    }

    var isfromSplash = true

    /**
     * Unlike setEvent, this has no try/catch, so failures reach the caller.
     */
    fun trackEvent(
        eventName: String,
        parameterName: String,
        parameterValue: String,
        context: Context
    ) {
        val params = Bundle()
        params.putString(parameterName, parameterValue)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent(eventName, params)
    }

    var premiumdialogshown = false

    /**
     * If dialog is null, the layout is still inflated but nothing is shown. requestWindowFeature
     * must run before setContentView, because Android rejects feature requests once content is
     * set.
     */
    fun displayLoading(activity: Activity, dialog: Dialog?) {
        val dialogBinding = AdLoaderDialogBinding.bind(activity.layoutInflater.inflate(R.layout.ad_loader_dialog, null))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(dialogBinding.root)
        // Fills the screen; the inset background below then leaves a transparent margin of 60
        // pixels on every side.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.setCancelable(false)
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        val insetPadding = 60
        val inset = InsetDrawable(backgroundDrawable, insetPadding)
        dialog?.window?.setBackgroundDrawable(inset)
        dialog?.show()
    }

    /**
     * Uses double division. For example, 5 GB of 10 GB gives 50.0. A total of 0 gives NaN or
     * Infinity instead of throwing.
     */
    fun calculatePercentage(part: Long, total: Long): Double {
        return (part.toDouble() / total.toDouble()) * 100
    }

    /**
     * For example, 10 gives 10,737,418,240. Values above 8,589,934,591 overflow Long and wrap.
     */
    fun gbToBytes(gb: Long): Long {
        val bytesPerGb = 1024L * 1024L * 1024L
        return gb * bytesPerGb
    }

    /**
     * A total of 0.0 gives Infinity, or NaN when value is also 0.0.
     */
    fun getPercentage(value: Double, total: Double): Double {
        return (value / total) * 100
    }
}
