/*
 * Presents images as a selectable grid and mirrors each item's selection into a shared
 * DataSelectionModel. Each UploadModel carries its own checked flag, which binding reads to choose
 * the checkbox background. A tap flips that flag, adds or removes the item in the view model,
 * refreshes the row and then reports the position and item through the click callback. selectAll
 * and unselectAll apply the same change to the whole list at once and rebind everything.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.annotation.SuppressLint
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
import java.util.ArrayList

class ImagesAdapter(
    var imagesList: List<UploadModel>, var activity: Activity,
    private val viewModel: DataSelectionModel,
    private var click: ((Int, UploadModel) -> Unit)
) :
    RecyclerView.Adapter<ImagesAdapter.MyViewHolder>() {
    lateinit var context: Context

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.img)
        val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkbox)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imagesList.size
    }

    fun selectAll() {

        // The cast needs the list given to the constructor to be an ArrayList at runtime;
        // otherwise it throws ClassCastException before any flag is changed.
        viewModel.addAll(imagesList as ArrayList<UploadModel>)
        imagesList.forEachIndexed { _, it ->
            it.checked = true
        }
        notifyDataSetChanged()
    }

    fun unselectAll() {
        viewModel.removeAll()
        imagesList.forEach {
            it.checked = false
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Selection is shown by the background drawable, not by the checkbox's checked state. Both
        // branches set it, so a recycled holder never keeps a previous row's look.
        if (imagesList.get(position).checked) {
            holder.checkBox.setBackgroundResource(R.drawable.checked_selector)
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.unchecked_selector3)
        }

        Glide.with(context)
            .load(imagesList.get(position).uri)
            .into(holder.imageView)

        holder.imageView.setOnClickListener {

                var model = imagesList.get(position)

                // The order is flag check, view model update, flag flip, then notifyItemChanged,
                // whose rebind repaints the background from the new flag. The callback fires
                // afterwards, so it already sees the updated flag.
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
            click(position, imagesList[position])
            Log.d("Kaiii", "clicked: ${imagesList[position].checked}")

        }

    }

}
