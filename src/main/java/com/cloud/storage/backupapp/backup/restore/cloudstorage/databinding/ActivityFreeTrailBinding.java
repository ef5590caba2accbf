/*
 * Inflates or wraps the activity_free_trail layout and exposes an ImageView closeBtn and three
 * TextViews, textView00, upgrade and upgradess, as typed fields. Both inflate overloads hand the
 * root to bind, which finds the four views in turn. The binding is only built when all four are
 * present, so callers never see a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Holds the views of activity_free_trail, found once at bind time.
 */
public final class ActivityFreeTrailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final TextView upgradess;

  /**
   * Private so that instances exist only after bind has found all four views.
   */
  private ActivityFreeTrailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView textView00, @NonNull TextView upgrade, @NonNull TextView upgradess) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.textView00 = textView00;
    this.upgrade = upgrade;
    this.upgradess = upgradess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_free_trail, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException at addView; with
    // false, parent is only used by the inflater for the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are checked as close_btn, textView00, upgrade, upgradess; the first one missing ends
    // the block, so if upgrade and upgradess are both gone the error names upgrade.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.textView00;
      TextView textView00 = ViewBindings.findChildViewById(rootView, id);
      if (textView00 == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.upgradess;
      TextView upgradess = ViewBindings.findChildViewById(rootView, id);
      if (upgradess == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityFreeTrailBinding((LinearLayout) rootView, closeBtn, textView00, upgrade,
          upgradess);
    }
    // Runs only after a break; the message carries the full package:type/entry name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
