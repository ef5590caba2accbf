/*
 * Wraps the activity_home layout so its root is available through the ViewBinding interface,
 * either by inflating it or by binding an existing view.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Holds the root of activity_home, the splash screen; it has no id'd views.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Typed FrameLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  private ActivityHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No views are looked up, so binding never reports a missing id.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a FrameLayout throws ClassCastException.
    return new ActivityHomeBinding((FrameLayout) rootView);
  }
}
