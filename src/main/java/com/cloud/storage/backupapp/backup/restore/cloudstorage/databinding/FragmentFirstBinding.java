/*
 * Wraps the fragment_first layout, whose root is a FrameLayout, and exposes its ConstraintLayout,
 * two TextViews and one ImageView as non-null fields. inflate builds the tree and defers to bind.
 * bind resolves the four ids in a fixed order and either constructs the binding or throws, naming
 * the first id it could not find.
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

public final class FragmentFirstBinding implements ViewBinding {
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

  private FragmentFirstBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root lacks parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    // A null parent combined with attachToParent set to true fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.parentLayout;
      // findChildViewById searches the descendants of rootView but not rootView itself, so an id
      // on the root would not be matched.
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

      // Requires a FrameLayout root; any other root type fails this cast.
      return new FragmentFirstBinding((FrameLayout) rootView, parentLayout, tutDes, tutHeaderName,
          tutImg);
    }
    // id holds whichever lookup broke out of the block. For example, if tut_des is absent, the
    // message names tut_des even when tutImg is missing too, because later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
