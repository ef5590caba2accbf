/*
 * Wraps the fragment_images layout: a ConstraintLayout root with nine required children, among
 * them a RecyclerView, three LinearLayouts, a nested ConstraintLayout, and text and image views.
 * Callers either inflate, which builds the tree and calls bind, or call bind on an existing tree.
 * bind resolves each id in sequence and returns a binding only when all nine are present. The
 * fields are final and set once, so a binding stays tied to the single tree it was built from.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

public final class FragmentImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRequestPermission;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final LinearLayout noVideo;

  /**
   * Typed as a LinearLayout, so callers get only LinearLayout and View methods on it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as a ConstraintLayout container, not as a checkable widget.
   */
  @NonNull
  public final ConstraintLayout selectall;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView upload;

  @NonNull
  public final LinearLayout viewPermission;

  private FragmentImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRequestPermission, @NonNull ImageView checked,
      @NonNull LinearLayout noVideo, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout selectall, @NonNull TextView size,
      @NonNull TextView upload, @NonNull LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.checked = checked;
    this.noVideo = noVideo;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.selectall = selectall;
    this.size = size;
    this.upload = upload;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_images, parent, false);
    // Attaching by hand after inflating with attach set to false; a null parent with
    // attachToParent set to true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_requestPermission;
      // findChildViewById walks the root's children in index order and returns the first match, so
      // if an id appears twice, the earlier occurrence is bound.
      TextView btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.no_video;
      LinearLayout noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Only the reference is captured; this class sets no adapter or layout manager on the
      // RecyclerView.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectall;
      ConstraintLayout selectall = ViewBindings.findChildViewById(rootView, id);
      if (selectall == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.view_permission;
      LinearLayout viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws a
      // ClassCastException instead of the missing-view error.
      return new FragmentImagesBinding((ConstraintLayout) rootView, btnRequestPermission, checked,
          noVideo, progressBar, recyclerview, selectall, size, upload, viewPermission);
    }
    // For example, if no_video is missing, the lookups for btn_requestPermission and checked have
    // already passed, id equals R.id.no_video, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
