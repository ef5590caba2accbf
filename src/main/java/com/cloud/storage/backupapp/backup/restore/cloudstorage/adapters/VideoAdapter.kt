/*
 * Shows UploadModel entries as thumbnails loaded with Glide, each with a checkbox background that
 * reflects the item's checked flag. Selection state is kept in two places that the adapter updates
 * together: the checked field on each UploadModel and the DataSelectionModel. Tapping a thumbnail
 * toggles both, redraws that row and reports the position and item through the click callback.
 * selectAll and unselectAll update both for the whole list and redraw everything.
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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DataSelectionModel

class VideoAdapter(
    var imagesList: List<UploadModel>,
    var activity: Activity,
    private val viewModel: DataSelectionModel,
    private var click: (Int, UploadModel) -> Unit
) : RecyclerView.Adapter<VideoAdapter.MyViewHolder>() {


    /**
     * Set in onCreateViewHolder and used by Glide during binding.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_item, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return imagesList.size
    }

    fun selectAll() {
        // The list must be a java.util.ArrayList at runtime, or this cast throws
        // ClassCastException.
        viewModel.addAll(imagesList as java.util.ArrayList<UploadModel>)
        for (i in imagesList) {
            i.checked = true
        }
        notifyDataSetChanged()
    }

    fun unselectAll() {
        // Calls removeAll on the view model with no argument, then clears the flag on every item
        // in this list.
        viewModel.removeAll()
        for (i in imagesList) {
            i.checked = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The background comes from the model's checked flag rather than from the CheckBox's own
        // state, so a rebind always shows the stored selection.
        if (imagesList[position].checked) {
            holder.checkBox.setBackgroundResource(R.drawable.checked_selector)
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.unchecked_selector3)
        }
        Glide.with(context)
            .load(imagesList[position].uri).into(holder.imageView)

        holder.imageView.setOnClickListener {
            val model = imagesList[position]

            // The view model and the flag change together, and notifyItemChanged rebinds the row
            // so the background follows the new state.
            if (imagesList[position].checked) {
                viewModel.remove(model)
                holder.checkBox.isChecked = false
                imagesList[position].checked = false
                notifyItemChanged(position)
            } else {
                viewModel.add(model)
                holder.checkBox.isChecked = true
                imagesList[position].checked = true
                notifyItemChanged(position)
            }
            // The callback runs after the toggle, so the item it receives already carries its new
            // checked value.
            click(position, imagesList[position])
            Log.d("DebugTag", "clicked: ${imagesList[position].checked}")
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    }


}
