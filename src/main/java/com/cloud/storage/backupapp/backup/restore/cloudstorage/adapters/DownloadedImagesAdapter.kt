/*
 * Shows already downloaded media as a grid of thumbnails, marks every item that is not a picture
 * with a video indicator, and opens the file on tap. RecyclerView creates a holder first, which
 * stores the parent's context, and then binds it. Binding loads the thumbnail from the item's path
 * with Glide and wires the tap to openFile.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.openFile
import java.io.File

class DownloadedImagesAdapter(
    var imagesList: List<UploadModel>, var activity: Activity, var type: String
) :
    RecyclerView.Adapter<DownloadedImagesAdapter.MyViewHolder>() {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; binding only happens on holders
     * created there, so the lateinit is initialised by then.
     */
    lateinit var context: Context

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.img)
        val videoindicator: ImageView = itemView.findViewById<ImageView>(R.id.videoindicator)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.video_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imagesList.size
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var model = imagesList.get(position)

        Glide.with(context).load(File(model.path)).into(holder.imageView)
        holder.imageView.setOnClickListener {
            // The tap opens a File built from the item's uri string, not from the path used for
            // the thumbnail above.
            openFile(context, File(imagesList.get(position).uri.toString()))

        }


        // Only the exact type "pic" hides the indicator; any other type value shows it.
        if (model.type == "pic") {
            holder.videoindicator.visibility = View.GONE
        } else {
            // recycled holders may have the indicator hidden from a previous picture
            holder.videoindicator.visibility = View.VISIBLE
        }

    }

}
