/*
 * Holds the download_dialog tree: a LinearLayout root with four TextViews, close, delete, name and
 * upload. Both inflate overloads create the view and pass it to bind. bind looks each child up by
 * id in that order and throws a NullPointerException naming the first absent one. Only when all
 * four are found does the private constructor store them, and because the fields are final the
 * binding keeps the same views it was built with.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Views of download_dialog; upload is the download button.
 */
public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView upload;

  private DownloadDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView delete, @NonNull TextView name, @NonNull TextView upload) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.name = name;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attach false: the root is returned detached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    // A break leaves the block with id set to the failing lookup, so with both name and upload
    // absent the error names name.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.upload;
      // upload is the last lookup, so reaching the return below means all four TextViews were
      // found.
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DownloadDialogBinding((LinearLayout) rootView, close, delete, name, upload);
    }
    // getResourceName turns the int id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
