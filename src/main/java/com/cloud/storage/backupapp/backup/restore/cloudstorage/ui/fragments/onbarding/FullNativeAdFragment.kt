package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding

/**
 * File-private keys, visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
