/*
 * Wraps the fragment_exit_dialog layout so callers get typed, non-null references to five named
 * child views and the ConstraintLayout root. Either inflate overload builds the view tree and
 * passes it to bind, which looks up every child by id. bind then either returns a fully populated
 * instance or throws. A caller may also call bind on a tree inflated some other way.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

public final class FragmentExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adrelative;

  @NonNull
  public final TextView btnNoP;

  @NonNull
  public final TextView btnYesP;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adrelative, @NonNull TextView btnNoP, @NonNull TextView btnYesP,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adrelative = adrelative;
    this.btnNoP = btnNoP;
    this.btnYesP = btnYesP;
    this.frameLayout = frameLayout;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached; the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adrelative;
      RelativeLayout adrelative = ViewBindings.findChildViewById(rootView, id);
      if (adrelative == null) {
        break missingId;
      }

      id = R.id.btn_no_p;
      TextView btnNoP = ViewBindings.findChildViewById(rootView, id);
      if (btnNoP == null) {
        break missingId;
      }

      id = R.id.btn_yes_p;
      TextView btnYesP = ViewBindings.findChildViewById(rootView, id);
      if (btnYesP == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentExitDialogBinding((ConstraintLayout) rootView, adrelative, btnNoP, btnYesP,
          frameLayout, textView3);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
