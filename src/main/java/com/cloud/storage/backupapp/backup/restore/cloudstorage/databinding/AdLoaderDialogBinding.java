/*
 * Wraps the ad_loader_dialog layout by its LinearLayout root alone, with no child views to look
 * up. inflate builds the view and passes it to bind, which only null-checks and casts the root
 * before storing it.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Root-only binding of ad_loader_dialog, the "loading ad" dialog content.
 */
public final class AdLoaderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdLoaderDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.ad_loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoaderDialogBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup runs here that would fail on a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdLoaderDialogBinding((LinearLayout) rootView);
  }
}
