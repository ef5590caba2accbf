/*
 * Inflates or wraps the activity_get_started layout and exposes its Button getstarted, ProgressBar
 * progress and TextView title as typed fields. Both inflate overloads end in bind, which looks
 * each view up in order and throws naming the first one it cannot find. A binding therefore exists
 * only when all three views are present.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

public final class ActivityGetStartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getstarted;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs it, after checking each view is non-null.
   */
  private ActivityGetStartedBinding(@NonNull LinearLayout rootView, @NonNull Button getstarted,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.getstarted = getstarted;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added with addView below when requested, so the root
    // always reaches bind whether attached or not.
    View root = inflater.inflate(R.layout.activity_get_started, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetStartedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // getstarted is checked first, then progress, then title; with progress and title both absent
    // the error names progress.
    missingId: {
      id = R.id.getstarted;
      Button getstarted = ViewBindings.findChildViewById(rootView, id);
      if (getstarted == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGetStartedBinding((LinearLayout) rootView, getstarted, progress, title);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
