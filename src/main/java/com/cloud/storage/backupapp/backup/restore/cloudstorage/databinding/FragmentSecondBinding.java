/*
 * Gives typed, non-null references to the views of the fragment_second layout. The inflate
 * overloads create the view tree and defer to bind, which requires parentLayout, tut_des,
 * tut_headerName and tutImg in that order. bind builds the binding only once all four are found. A
 * missing one ends the search with NullPointerException naming its resource, and getRoot hands
 * back the FrameLayout root.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Views of fragment_second, an onboarding page. The root is a FrameLayout.
 */
public final class FragmentSecondBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tutDes;

  @NonNull
  public final TextView tutHeaderName;

  @NonNull
  public final ImageView tutImg;

  /**
   * Only bind calls this, so each view passed in has already been found.
   */
  private FragmentSecondBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tutDes,
      @NonNull TextView tutHeaderName, @NonNull ImageView tutImg) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tutDes = tutDes;
    this.tutHeaderName = tutHeaderName;
    this.tutImg = tutImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root gets layout params
   * matching that parent's type.
   */
  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs findViewById on every direct child of the root, which searches whole
   * subtrees, so the texts and image are found even when nested inside parentLayout.
   */
  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    missingId: {
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tut_des;
      TextView tutDes = ViewBindings.findChildViewById(rootView, id);
      if (tutDes == null) {
        break missingId;
      }

      id = R.id.tut_headerName;
      TextView tutHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tutHeaderName == null) {
        break missingId;
      }

      id = R.id.tutImg;
      ImageView tutImg = ViewBindings.findChildViewById(rootView, id);
      if (tutImg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new FragmentSecondBinding((FrameLayout) rootView, parentLayout, tutDes, tutHeaderName,
          tutImg);
    }
    // Reached only by break, with id still holding the view that was not found; for example, a
    // missing tutImg reports a name ending in :id/tutImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
