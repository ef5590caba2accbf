/*
 * Gives typed, non-null references to the views of the premium_popup layout: four TextViews under
 * a LinearLayout root. Either inflate overload creates the tree and calls bind, which requires
 * close, getstarted, textView7ss and txtprice in that order. bind builds the binding only when all
 * four are present. The first missing one ends the lookup with NullPointerException carrying its
 * resource name.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Views of premium_popup, the subscription offer dialog.
 */
public final class PremiumPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView getstarted;

  @NonNull
  public final TextView textView7ss;

  @NonNull
  public final TextView txtprice;

  /**
   * Private: bind is the sole caller and passes only views it found.
   */
  private PremiumPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView getstarted, @NonNull TextView textView7ss, @NonNull TextView txtprice) {
    this.rootView = rootView;
    this.close = close;
    this.getstarted = getstarted;
    this.textView7ss = textView7ss;
    this.txtprice = txtprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent even when unattached gives the root layout params suited to that parent.
   */
  @NonNull
  public static PremiumPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.premium_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants, not the root, so a root that is not a ViewGroup fails at
   * close, the first id.
   */
  @NonNull
  public static PremiumPopupBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.getstarted;
      TextView getstarted = ViewBindings.findChildViewById(rootView, id);
      if (getstarted == null) {
        break missingId;
      }

      id = R.id.textView7ss;
      TextView textView7ss = ViewBindings.findChildViewById(rootView, id);
      if (textView7ss == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new PremiumPopupBinding((LinearLayout) rootView, close, getstarted, textView7ss,
          txtprice);
    }
    // id holds the lookup that failed, so a missing txtprice reports a name ending in
    // :id/txtprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
