/*
 * Shows a list of OnBoardingScreen2 items as banners: the item at position 1 uses the Banner2
 * layout, which shows how full the device's internal storage is, and every other position uses the
 * Banner1 layout, which opens PremiumActivity when tapped. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding into the matching holder, and onBindViewHolder
 * passes the item to that holder's onBind. Both inner holders read the shared context field, so
 * onCreateViewHolder must set it before any bind happens.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.Banner1Binding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.Banner2Binding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.OnBoardingScreen2
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MainActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity

class SliderAdapter : ListAdapter<OnBoardingScreen2, RecyclerView.ViewHolder>(GifDiffCallBack()) {
    /**
     * Set from the parent on every onCreateViewHolder call; because it is lateinit, reading it
     * before the first view holder exists throws.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        // The viewType comes from getItemViewType, so only position 1 reaches the Banner2 branch.
        return if (viewType == VIEW_TYPE_SPECIAL) {
            val binding = Banner2Binding.inflate(LayoutInflater.from(context), parent, false)
            SpecialGifViewHolder(binding)
        } else {
            val binding = Banner1Binding.inflate(LayoutInflater.from(context), parent, false)
            GifViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GifViewHolder -> holder.onBind(getItem(position))
            is SpecialGifViewHolder -> holder.onBind(getItem(position))

        }
    }


   /**
    * Works out used space as (total blocks - available blocks) / total blocks × 100, so the block
    * size cancels out; for example, 1000 total blocks with 250 available gives 750 used, or 75.0.
    */
   private  fun getUsedSpacePercentage(): Float {
        val internalStorageDirectory = Environment.getDataDirectory()
        val stat = StatFs(internalStorageDirectory.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        val usedBlocks = totalBlocks - availableBlocks
        val totalSpace = totalBlocks * blockSize
        val usedSpace = usedBlocks * blockSize
        return (usedSpace.toFloat() / totalSpace.toFloat()) * 100
    }

    inner class GifViewHolder(private val binding: Banner1Binding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: OnBoardingScreen2) {

            binding.title.isSelected = true
            binding.desc.isSelected = true
            binding.root.setOnClickListener {

                // This holder relies on the adapter being hosted in MainActivity; with any other
                // context the cast throws ClassCastException.
                val intent = Intent(context as MainActivity, PremiumActivity::class.java)
               (context as MainActivity).startActivity(intent)
            }

        }
    }

    /**
     * Items count as the same only when equals holds, and contents count as the same when only
     * their template values match.
     */
    private class GifDiffCallBack : DiffUtil.ItemCallback<OnBoardingScreen2>() {
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(
            oldItem: OnBoardingScreen2,
            newItem: OnBoardingScreen2
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OnBoardingScreen2,
            newItem: OnBoardingScreen2
        ): Boolean {
            return oldItem.template == newItem.template
        }

    }

    inner class SpecialGifViewHolder(private val binding: Banner2Binding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: OnBoardingScreen2) {
            // A value of 75.0 becomes "75.00" and is shown as "75.00% " followed by the of_storage
            // string.
            val percen=getUsedSpacePercentage()
            // String.format uses the default locale, so some locales show a comma as the decimal
            // separator.
            val formattedNumber = String.format("%.2f", percen)
            binding.usedspace.text="$formattedNumber% ${context.getString(R.string.of_storage)}"
            // Set progress
            binding.circularProgressBar.progress = getUsedSpacePercentage()
            binding.percentage.text = "$formattedNumber%"


        }


    }

    companion object {

        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_SPECIAL = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 1 gets the special storage banner; positions 0, 2 and onward all use the
        // normal banner.
        return if (position == 1) VIEW_TYPE_SPECIAL else VIEW_TYPE_NORMAL
    }
}
