/*
 * Shows a fixed page: it inflates the FragmentFirstBinding layout and returns its root without
 * keeping the binding, so there are no view references to clear in onDestroyView.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentFirstBinding

class FirstFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFirstBinding.inflate(inflater, container, false).root
    }
}
