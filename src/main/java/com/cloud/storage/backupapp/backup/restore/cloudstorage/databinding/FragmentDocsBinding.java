/*
 * Holds the root and eight child views of the fragment_docs layout: a RecyclerView, two
 * LinearLayout panels, a ConstraintLayout row, an ImageView and three TextViews. inflate builds
 * the tree and hands the root to bind, which resolves every child by id and returns the holder or
 * throws naming the first missing id. The private constructor fills the final fields once, so the
 * holder always refers to a single view tree.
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

public final class FragmentDocsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRequestPermission;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final LinearLayout noMusic;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout selectall;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView upload;

  @NonNull
  public final LinearLayout viewPermission;

  /**
   * Only bind calls this, after all eight lookups returned non-null views.
   */
  private FragmentDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRequestPermission, @NonNull ImageView checked,
      @NonNull LinearLayout noMusic, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout selectall, @NonNull TextView size, @NonNull TextView upload,
      @NonNull LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.checked = checked;
    this.noMusic = noMusic;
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
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent, when given, only shapes the root's layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_docs, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found; reaching the return means every
    // lookup succeeded.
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

      id = R.id.no_music;
      LinearLayout noMusic = ViewBindings.findChildViewById(rootView, id);
      if (noMusic == null) {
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

      // Casting fails with ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentDocsBinding((ConstraintLayout) rootView, btnRequestPermission, checked,
          noMusic, recyclerview, selectall, size, upload, viewPermission);
    }
    // Converts the numeric id to its resource name, such as package:id/selectall, so the message
    // is readable; with two views absent only the earlier lookup, in the order above, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
