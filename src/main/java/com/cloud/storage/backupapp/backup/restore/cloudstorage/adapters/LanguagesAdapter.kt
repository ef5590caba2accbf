/*
 * Lists languages with a flag, a name and a radio button, and treats the language stored under the
 * "language" preference as the selected one. Binding rewrites each item's setSelected from that
 * preference, so the stored value, not the in-memory flags, decides which row looks checked. A tap
 * on either the row or the radio button marks the item, requests a full rebind and passes name,
 * code, position and flag to ApplyLanguage. updateList replaces the whole list and rebinds it.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.interfaces.ApplyLanguage
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.Lanaguages
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import java.util.ArrayList

class LanguagesAdapter(
    private var list: ArrayList<Lanaguages>,
    private val context: Context,
    val apply: ApplyLanguage
) :
    RecyclerView.Adapter<LanguagesAdapter.LanguagesViewHolder>() {

    class LanguagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: MaterialRadioButton = itemView.findViewById<MaterialRadioButton>(R.id.materialRadioButton)
        val name: TextView = itemView.findViewById<TextView>(R.id.name)
        val img: ShapeableImageView = itemView.findViewById(R.id.imageView)
        val parent: ConstraintLayout = itemView.findViewById(R.id.parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        return LanguagesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_country_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LanguagesViewHolder, position: Int) {

        holder.img.setImageResource(list[position].flag)
        // Removes any listener left on a recycled button before its checked state is set in code,
        // so that programmatic change cannot fire it.
        holder.check.setOnCheckedChangeListener(null)
        holder.name.text = list[position].name
        holder.name.isSelected = true
        holder.check.isChecked = list[position].setSelected

        // This overrides the value set just above: a row whose name equals the stored preference
        // is checked, and every other row is cleared. After notifyDataSetChanged, the clicked row
        // therefore stays checked only if the stored name matches it at that point.
        if (PrefUtils.getString(context, "language") == list[position].name) {
            list[position].setSelected = true
            holder.check.isChecked = true
        } else {
            list[position].setSelected = false
            holder.check.isChecked = false
        }



        holder.parent.setOnClickListener {
            holder.check.isChecked = true
            list[position].setSelected = true

            notifyDataSetChanged()

            apply.apply(list[position].name, list[position].code, position,list[position].flag)


        }

      holder.check.setOnClickListener {
          holder.check.isChecked = true
          list[position].setSelected = true

          notifyDataSetChanged()

          apply.apply(list[position].name, list[position].code, position,list[position].flag)

      }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(lists: ArrayList<Lanaguages>) {
        list = lists
        notifyDataSetChanged()
    }

}
