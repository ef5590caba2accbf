/*
 * Gives typed, non-null references to the views of the fragment_cloud layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the four required
 * children by id in a fixed order and constructs the binding only when every lookup succeeds. The
 * first missing child ends the lookup and raises NullPointerException naming that view's resource.
 * All references are final and set once.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Views of fragment_cloud, the list of uploaded files of one type.
 */
public final class FragmentCloudBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that concrete type instead of the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noImg;

  @NonNull
  public final TextView notxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentCloudBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout noImg,
      @NonNull TextView notxt, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.noImg = noImg;
    this.notxt = notxt;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent, even when not attaching, lets the inflater build the root's layout params from
   * its XML attributes.
   */
  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from fragment_cloud. Lookups search only the root's
   * descendants, so a root that is not a ViewGroup fails at the first id, no_img.
   */
  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    missingId: {
      id = R.id.no_img;
      LinearLayout noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.notxt;
      TextView notxt = ViewBindings.findChildViewById(rootView, id);
      if (notxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentCloudBinding((ConstraintLayout) rootView, noImg, notxt, progressBar,
          recyclerview);
    }
    // getResourceName gives the package:type/entry form, so a missing progress_bar yields a
    // message ending in :id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
