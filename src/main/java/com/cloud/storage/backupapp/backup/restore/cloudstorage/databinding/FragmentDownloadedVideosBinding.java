/*
 * Holds the root and four child views of the fragment_downloaded_videos layout: a TextView, two
 * LinearLayouts and a RecyclerView. inflate builds the tree and passes the root to bind, which
 * returns a holder whose final fields are all non-null, or throws with the name of the first id it
 * could not find.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

public final class FragmentDownloadedVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRequestPermission;

  @NonNull
  public final LinearLayout noImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout viewPermission;

  /**
   * Private; reached only from bind after all four lookups returned a view.
   */
  private FragmentDownloadedVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRequestPermission, @NonNull LinearLayout noImg,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.noImg = noImg;
    this.recyclerview = recyclerview;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_downloaded_videos, parent, false);
    // attachToParent true needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break keeps id set to the view that failed; reaching the return means all four were
    // present.
    missingId: {
      id = R.id.btn_requestPermission;
      TextView btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.no_Img;
      LinearLayout noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.view_permission;
      LinearLayout viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new FragmentDownloadedVideosBinding((ConstraintLayout) rootView, btnRequestPermission,
          noImg, recyclerview, viewPermission);
    }
    // Lookups stop at the first miss, so with view_permission the only absent view the message
    // names package:id/view_permission, and with several absent only the earliest is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
