/*
 * Shows downloaded files as read-only rows with a name, a size-and-age line and an icon picked by
 * extension, and opens a file when its row is tapped. Binding follows the same steps as the
 * selectable list but keeps no selection state. The tap builds a File from the item's uri string
 * and passes it, with the context captured when holders are created, to openFile.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.openFile

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DownloadedDocsAdapter(
    var list: List<UploadModel>,
    var activity: Activity,
    var type: String
) : RecyclerView.Adapter<DownloadedDocsAdapter.MyViewHolder>() {

    /**
     * Set in onCreateViewHolder, which always runs before any row can be tapped, so the click
     * listener can rely on it.
     */
    lateinit var context: Context

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val name: TextView = itemView.findViewById(R.id.name)
        val size: TextView = itemView.findViewById(R.id.size)
        var parent: ConstraintLayout = itemView.findViewById(R.id.parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_linear_cloud, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The holder is marked not recyclable, so RecyclerView keeps it out of the reuse pool
        // while this flag is set.
        holder.setIsRecyclable(false)

        holder.name.text = list[position].fileName
        // A missing file gives 0 here and length 0 below, so the row still binds, showing the
        // epoch day.
        val myLong: Long = File(list[position].path).lastModified()
        val date = android.text.format.DateFormat.format("dd-MMM-yyyy", Date(myLong)).toString()
        Log.d("Modified", "onBindViewHolder: ${File(list[position].path).lastModified()}  $date")

        // The format and parse round trip leaves a Date at the start of the modified day for
        // Constants.formatDateAsDaysAgo. If a ParseException occurs, the size line keeps the
        // layout's text.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        try {

            val d2: Date = dateFormat.parse(date)
            holder.size.text = formatFileSize(File(list[position].path).length()) + ", " + Constants.formatDateAsDaysAgo(d2)
            println(d2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        when {
            list[position].fileName!!.endsWith(".pdf") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            list[position].fileName!!.endsWith(".ppt") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }

            list[position].fileName!!.endsWith(".pptx") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            list[position].fileName!!.endsWith(".doc") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            list[position].fileName!!.endsWith(".docx") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            list[position].fileName!!.endsWith(".xls") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            list[position].fileName!!.endsWith(".xlsx") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            list[position].fileName!!.endsWith(".zip") -> {
                holder.imageView.setImageResource(R.drawable.docs)
            }
            else -> {

                holder.imageView.setImageResource(R.drawable.ic_music)

            }
        }

        // The file to open comes from the string form of uri, whereas the size and date above are
        // read from path.
        holder.parent.setOnClickListener {
            val file = File(list[position].uri.toString())
            openFile(context, file)
        }

    }

    /**
     * Gives the same extension-to-MIME mapping as the selectable list, with null for a missing or
     * unlisted extension.
     */
    private fun getMimeType(filePath: String): String? {
        return when (filePath.substringAfterLast('.', "")) {
            "mp3" -> "audio/mpeg"
            "txt" -> "text/plain"
            "pdf" -> "application/pdf"
            "doc", "docx" -> "application/msword"
            "ppt", "pptx" -> "application/vnd.ms-powerpoint"
            else -> null
        }
    }

}
