/*
 * Declares an empty public class with no members of its own.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage;

public class DataBindingTriggerClass {
}
