/*
 * Holds the activity_upload_progress tree: a LinearLayout root with a Button, a
 * CircularProgressBar from an external library, a TextView and a RecyclerView. The inflate
 * overloads create the tree and pass it to bind. bind finds the four children by id and returns a
 * binding built from them, or throws a NullPointerException naming the first absent one. Fields
 * are final and set once by the private constructor, so a binding never changes which views it
 * refers to.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityUploadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelUploadBtn;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUploadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelUploadBtn, @NonNull CircularProgressBar circularProgressBar,
      @NonNull TextView percentage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelUploadBtn = cancelUploadBtn;
    this.circularProgressBar = circularProgressBar;
    this.percentage = percentage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, even when a parent is given, lets the parent supply layout
    // params while the returned view stays the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_upload_progress, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadProgressBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so the code after the block can name
    // whichever view was missing.
    int id;
    // Breaking out skips the return; with recyclerView absent, for example, the three earlier
    // lookups succeed and the error names recyclerView.
    missingId: {
      id = R.id.cancelUploadBtn;
      Button cancelUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelUploadBtn == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all four children resolve; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityUploadProgressBinding((LinearLayout) rootView, cancelUploadBtn,
          circularProgressBar, percentage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
