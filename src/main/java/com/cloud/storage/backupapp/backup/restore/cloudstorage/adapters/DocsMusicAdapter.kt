/*
 * Shows a list of UploadModel files as selectable rows, each with a name, a size-and-age line and
 * an icon picked by extension. Selection is kept in two places that the code updates together. The
 * checked flag on each UploadModel decides the checkbox look on bind. The DataSelectionModel
 * receives the matching add, remove, addAll and removeAll calls. A tap flips both, rebinds that
 * row and then reports the position and item to the click callback, while selectAll and
 * unselectAll make the same change for the whole list and redraw every row.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DataSelectionModel

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Rows are read from list by position on every bind, so the list order is the on-screen order.
 */
class DocsMusicAdapter(
    var list: List<UploadModel>,
    var activity: Activity,
    var type: String,
    private val viewModel: DataSelectionModel,
    private var click: (Int, UploadModel) -> Unit
) : RecyclerView.Adapter<DocsMusicAdapter.MyViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder, so it is only initialised once the first
     * holder exists.
     */
    lateinit var context: Context

    /**
     * Views are looked up once per holder so each bind reuses them; a layout lacking any of these
     * ids makes construction throw.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        val name: TextView = itemView.findViewById(R.id.name)
        val size: TextView = itemView.findViewById(R.id.size)
        var parent: ConstraintLayout = itemView.findViewById(R.id.parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.music_docs_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The whole list goes to the view model in one call, then every item is flagged checked so the
     * next bind draws the checked background; notifyDataSetChanged is used because every row may
     * have changed.
     */
    fun selectAll() {
        viewModel.addAll(list as ArrayList<UploadModel>)
        list.forEachIndexed { index, uploadModel ->
            uploadModel.checked = true
        }
        notifyDataSetChanged()
    }
    /**
     * Clears the view model's selection, then unchecks every item here and redraws all rows.
     */
    fun unselectAll() {
        viewModel.removeAll()
        list.forEachIndexed { index, uploadModel ->
            uploadModel.checked = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.name.text = list[position].fileName
        // lastModified is in epoch milliseconds and is 0 for a missing file, so such a row shows
        // the epoch day.
        val myLong: Long = File(list[position].path).lastModified()
        val date = android.text.format.DateFormat.format("dd-MMM-yyyy", Date(myLong)).toString()
        Log.d("Modified", "onBindViewHolder: ${File(list[position].path).lastModified()}  $date")
        // The checkbox look comes from a background drawable chosen by the item's flag, so after a
        // rebind the flag, not the CheckBox state, decides what is shown.
        if (list[position].checked) {
            holder.checkBox.setBackgroundResource(R.drawable.checked_selector)
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.unchecked_selector3)
        }
        // Parsing the day string back yields a Date at the start of the modified day, with the
        // time of day dropped, before it goes to Constants.formatDateAsDaysAgo.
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
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".ppt") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }

            list[position].fileName!!.endsWith(".pptx") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".doc") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".docx") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".zip") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".rar") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".xlsx") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }
            list[position].fileName!!.endsWith(".xls") -> {
                holder.imageView.setImageResource(R.drawable.ic_docs)
            }


            else -> {

                holder.imageView.setImageResource(R.drawable.ic_music)

            }
        }

        // A tap toggles the item: it is removed from or added to the view model, the CheckBox and
        // flag are set, and the row is rebound so its background follows the flag. The callback
        // runs last, so it sees the new checked value.
        holder.itemView.setOnClickListener {
            if (list[position].checked) {
                viewModel.remove(list[position])
                holder.checkBox.isChecked = false
                list[position].checked = false
                notifyItemChanged(position)
            } else {
                viewModel.add(list[position])
                holder.checkBox.isChecked = true
                list[position].checked = true
                notifyItemChanged(position)
            }
            click(position, list[position])
            Log.d("Samiii", "clicked: ${list[position].checked}")

        }

    }


    /**
     * Maps the text after the last dot to a MIME type. A path with no dot yields an empty string
     * and so null, as does any unlisted extension such as song.flac.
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


    fun opendocs(listitem: UploadModel) {
    }

}
