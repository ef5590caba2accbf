/*
 * Declares a single data-binding field ID constant, _all, set to 0.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage;

public class BR {
  public static final int _all = 0;
}
