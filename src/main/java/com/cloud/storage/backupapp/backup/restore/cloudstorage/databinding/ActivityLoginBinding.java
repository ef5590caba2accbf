/*
 * Inflates or wraps the activity_login layout and exposes its two MaterialCardView views,
 * materialCardView and materialCardView2, as typed fields. Both inflate overloads hand the root to
 * bind, which finds both cards or throws naming the first that is missing. A binding thus always
 * holds both cards.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  /**
   * Private so that only bind creates instances, after both cards are found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached below with addView when asked, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the missing view's id.
    int id;
    // materialCardView is checked before materialCardView2; if both are absent the error names
    // materialCardView.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, materialCardView,
          materialCardView2);
    }
    // The message uses the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
