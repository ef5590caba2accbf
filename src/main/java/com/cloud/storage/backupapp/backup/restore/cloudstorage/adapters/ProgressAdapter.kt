/*
 * Renders the uploaded data as rows, each with a name and a category icon chosen from the entry's
 * type string. The context captured when holders are created is the one that binding later passes
 * to Glide.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadedData

class ProgressAdapter(
    var uploadedData: List<UploadedData>) :
    RecyclerView.Adapter<ProgressAdapter.MyViewHolder>() {

    /**
     * Assigned in onCreateViewHolder before any bind, so onBindViewHolder can use it; it holds the
     * RecyclerView parent's context.
     */
    lateinit var context: Context

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameTextView: TextView = itemView.findViewById(R.id.name)
        val imageView: ImageView = itemView.findViewById(R.id.imageView9)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.nameTextView.text = uploadedData[position].name

        // Matching is exact and case-sensitive on "Images", "Videos" and "Music". Any other type,
        // such as "Docs" or an unexpected label, gets the documents icon.
        if (uploadedData[position].type=="Images"){
            Glide.with(context).load(context.resources.getDrawable(R.drawable.dashboard_img)).into(holder.imageView)
        }else if  (uploadedData[position].type=="Videos"){
            Glide.with(context).load(context.resources.getDrawable(R.drawable.dsboard_video)).into(holder.imageView)

        }else if(uploadedData[position].type=="Music"){
            Glide.with(context).load(context.resources.getDrawable(R.drawable.dshbord_audio)).into(holder.imageView)

        }else{
            Glide.with(context).load(context.resources.getDrawable(R.drawable.dshboard_docs)).into(holder.imageView)
        }
    }

    override fun getItemCount(): Int {
        return uploadedData.size
    }
}
