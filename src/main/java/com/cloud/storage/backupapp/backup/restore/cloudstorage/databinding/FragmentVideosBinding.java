/*
 * Gives typed, non-null references to the views of the fragment_videos layout: seven required
 * children under a ConstraintLayout root, among them a nested ConstraintLayout, selectall, and the
 * RecyclerView. The inflate overloads create the tree and hand its root to bind, which checks each
 * id in declaration order. The binding is constructed only after all seven are found. The first
 * absent child stops the checks and raises NullPointerException with its resource name.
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

/**
 * Views of fragment_videos, the phone video grid.
 */
public final class FragmentVideosBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns that type rather than the View declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRequestPermission;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final LinearLayout noVideo;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A ConstraintLayout child, separate from the root of the same type.
   */
  @NonNull
  public final ConstraintLayout selectall;

  @NonNull
  public final TextView upload;

  @NonNull
  public final LinearLayout viewPermission;

  /**
   * Private so every instance comes from bind with all seven views present.
   */
  private FragmentVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRequestPermission, @NonNull ImageView checked,
      @NonNull LinearLayout noVideo, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout selectall, @NonNull TextView upload,
      @NonNull LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.checked = checked;
    this.noVideo = noVideo;
    this.recyclerview = recyclerview;
    this.selectall = selectall;
    this.upload = upload;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying the parent, even unattached, lets the inflater give the root layout params built
   * from its XML attributes.
   */
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree holding these ids below a ConstraintLayout root binds. Lookups search the root's
   * children and their subtrees, not the root, so a non-ViewGroup root fails at
   * btn_requestPermission.
   */
  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    // Each failed lookup breaks out with id left pointing at that view, so later ids are never
    // checked: a tree missing both checked and upload reports checked.
    missingId: {
      id = R.id.btn_requestPermission;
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectall;
      ConstraintLayout selectall = ViewBindings.findChildViewById(rootView, id);
      if (selectall == null) {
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

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentVideosBinding((ConstraintLayout) rootView, btnRequestPermission, checked,
          noVideo, recyclerview, selectall, upload, viewPermission);
    }
    // The resource name comes back as package:type/entry, for example ending in
    // :id/view_permission when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
