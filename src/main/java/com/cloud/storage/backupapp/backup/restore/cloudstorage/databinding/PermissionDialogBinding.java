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
 * Views of permission_dialog, which explains the storage permission.
 */
public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNoP;

  @NonNull
  public final TextView btnYesP;

  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNoP,
      @NonNull TextView btnYesP) {
    this.rootView = rootView;
    this.btnNoP = btnNoP;
    this.btnYesP = btnYesP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    missingId: {
      id = R.id.btn_no_p;
      TextView btnNoP = ViewBindings.findChildViewById(rootView, id);
      if (btnNoP == null) {
        break missingId;
      }

      id = R.id.btn_yes_p;
      TextView btnYesP = ViewBindings.findChildViewById(rootView, id);
      if (btnYesP == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new PermissionDialogBinding((LinearLayout) rootView, btnNoP, btnYesP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
