/*
 * Shows cloud storage items in a RecyclerView, each row holding the file name after the key's last
 * slash, a readable size and an icon chosen by the type string. Tapping a row opens a dialog that
 * either downloads the item into a folder under the public Downloads directory or removes it from
 * protected storage. Both actions use Amplify Storage with the identity id from Constants. After a
 * successful removal, main-thread code drops the item from list and subtracts its size from
 * Constants.cloudSize. It then passes the new count to checkList and redraws the list.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Environment
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.DownloadDialogBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * An icon is set only when type is Docs, Music, Videos or Images; any other value leaves the image
 * as the layout or a recycled row set it.
 */
class CloudDataAdapterLinear(
    var list: ArrayList<StorageItem> = ArrayList(),
    var type: String,
    var activity: Activity,
    var checkList: CheckList
) :
    RecyclerView.Adapter<CloudDataAdapterLinear.MyViewHolder>() {


    /**
     * Looks up the row's views once, so rebinding a recycled row needs no further findViewById
     * calls.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.img)
        val check: ImageView = itemView.findViewById(R.id.download)
        val name: TextView = itemView.findViewById(R.id.name)
        val size: TextView = itemView.findViewById(R.id.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_linear_cloud, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context = holder.name.context
        val item = list[position]
        Log.d("Modified", "onBindViewHolder: " + item.pluginResults + " " + item.eTag)
        val dateInMillis = item.lastModified.time
        Log.d("Sasasami", "onBindViewHolder: " + item.lastModified)
        // Format the date using the desired format string
        val dateString = DateFormat.format("dd-MMM-yyyy", Date(dateInMillis)).toString()
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        try {
            // Convert the date string to a Date object
            val date: Date = dateFormat.parse(dateString)!!
            // Set inside the try, so the size text is written only when parsing the formatted date
            // succeeds.
            holder.size.text = formatFileSize(item.size)

            println(date)


        } catch (e: ParseException) {
            e.printStackTrace()
        }
        when (type) {
            "Docs" -> {
                holder.imageView.setImageResource(R.drawable.dshboard_docs)

            }

            "Music" -> {
                holder.imageView.setImageResource(R.drawable.dshbord_audio)
            }

            "Videos" -> {
                holder.imageView.setImageResource(R.drawable.dsboard_video)
            }

            "Images" -> {
                holder.imageView.setImageResource(R.drawable.dashboard_img)

            }
        }

        // When lastIndexOf finds no slash it returns -1, so the whole key is shown; "docs/a.pdf"
        // shows as "a.pdf".
        holder.name.text = item.key.substring(item.key.lastIndexOf('/') + 1)
        // The listener captures the item itself, so the dialog acts on that item even after
        // earlier deletions shift positions.
        holder.itemView.setOnClickListener {
            dialogCloud(item, position,context)
        }


    }

    fun formatDateAsDaysAgo(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val diffInMillis = System.currentTimeMillis() - calendar.timeInMillis
        // Integer division by 86,400,000 ms counts whole days, so 47 hours gives 1 and the
        // yesterday text, while a date less than a day ahead gives 0.
        val days = (diffInMillis / (24 * 60 * 60 * 1000)).toInt()
        return when (days) {
            0 -> "Uploaded Today"
            1 -> " Uploaded Yesterday"
            else -> "Uploaded $days days ago"
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its close, upload or delete
     * buttons, and each of them dismisses it first.
     */
    fun dialogCloud(name: StorageItem, position: Int,context: Context) {
        val binding = DownloadDialogBinding.bind(activity.layoutInflater.inflate(R.layout.download_dialog, null))

        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        // The 60 pixel inset around a transparent background keeps the full-width window away from
        // the screen edges.
        val insetDrawable = InsetDrawable(backgroundColor, 60)
        dialog.window?.setBackgroundDrawable(insetDrawable)

        if (!dialog.isShowing) dialog.show()

        binding.name.text = name.key

        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        binding.upload.setOnClickListener {
            dialog.dismiss()
            try {
                // The target folder is the public Downloads directory plus the app name with its
                // spaces removed, so a name "My App" gives Download/MyApp.
                @SuppressLint("SdCardPath") val filesDir: String =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + File.separator + context.getString(
                        R.string.app_name
                    ).replace(" ", "")
                val allfiles = File(filesDir)
                // mkdirs also creates any missing parent folders.
                if (!allfiles.exists()) {
                    allfiles.mkdirs()
                }
                // PROTECTED access with targetIdentityId selects whose protected area the key is
                // read from.
                val options: StorageDownloadFileOptions = StorageDownloadFileOptions.builder()
                    .accessLevel(StorageAccessLevel.PROTECTED)
                    .targetIdentityId(Constants.getIdentityId(context))
                    .build()
                // The full key, slashes included, is appended to the folder, so "docs/a.pdf" maps
                // to MyApp/docs/a.pdf.
                var file1 = File(allfiles.toString() + "/" + name.key)
                // The callbacks run after this call returns, so the surrounding catch covers only
                // exceptions thrown while the request is set up.
                Amplify.Storage.downloadFile(
                    name.key, file1, options,
                    { result: StorageDownloadFileResult ->
                        Toast.makeText(
                            context,
                            "File Downloaded to path /Download/" + context.getString(R.string.app_name)
                                .replace(" ", ""), Toast.LENGTH_LONG
                        ).show()
                        Log.d("downloadFile", "onBindViewHolder: " + result.file.path)
                    },
                    { error: StorageException ->
                        Log.d("downloadFile", "onBindViewHolder: " + error.localizedMessage)
                    }
                )


            } catch (e: Exception) {
            }




        }
        binding.delete.setOnClickListener {
            dialog.dismiss()

            dialog.dismiss()
            // Uses the same access level and identity id as the download, so removal targets the
            // same protected object.
            val options: StorageRemoveOptions = StorageRemoveOptions.builder()
                .accessLevel(StorageAccessLevel.PROTECTED)
                .targetIdentityId(Constants.getIdentityId(context)).build()

            Log.d("sasaaaa", "onBindViewHolder: " + Constants.getIdentityId(context))
            // Only success changes the list; failure is logged and the row stays.
            Amplify.Storage.remove(name.key, options, {
                Log.i("MyAmplifyApp", "Successfully removed: " + it.key)
                // The item is removed on the main thread, where the list is read, and by the item
                // itself, as an earlier delete may have shifted its position.
                GlobalScope.launch(Dispatchers.Main) {
                    list.remove(name)
                    // Keeps the running total in Constants.cloudSize in step with the bytes
                    // removed.
                    Constants.cloudSize -= name.size
                    // Called with the size after removal and before the redraw, so a count of zero
                    // tells the listener the list is now empty.
                    checkList.checkiflistEmpty(list.size)
                    notifyDataSetChanged()

                }

            }, {
                Log.e("MyAmplifyApp", "Remove failure", it)
            })
        }
    }
}

/**
 * Picks the unit as the whole part of log base 1024 of size, then divides by 1024 to that power
 * and prints one decimal. For example, 1536 gives index 1 and "1.5 KB", and 1023 gives "1023.0 B".
 */
fun formatFileSize(size: Long): String {
    if (size <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val unitIndex = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
    val sizeStr = String.format("%.1f %s", size / 1024.0.pow(unitIndex.toDouble()), units[unitIndex])
    return sizeStr
}
