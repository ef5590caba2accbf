/*
 * Inflates or wraps the activity_guest_profile layout and exposes ImageView backbtn, EditText
 * etName, ImageView loginIllus and TextView save as typed fields. Each inflate overload passes its
 * root to bind, which finds the four views in turn and stops at the first one absent. Callers get
 * either a binding with every field set or an exception naming the missing id.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Holds the views of activity_guest_profile, found once at bind time.
 */
public final class ActivityGuestProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView loginIllus;

  @NonNull
  public final TextView save;

  /**
   * Private, so only bind creates instances and only with all four views found.
   */
  private ActivityGuestProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backbtn,
      @NonNull EditText etName, @NonNull ImageView loginIllus, @NonNull TextView save) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.etName = etName;
    this.loginIllus = loginIllus;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_guest_profile, parent, false);
    // Attaching with a null parent fails at addView with a NullPointerException; otherwise parent
    // only shapes the root's layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in order backbtn, etName, login_illus, save; e.g. if etName is missing, id is
    // R.id.etName at the break and that name is reported even if save is also gone.
    missingId: {
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.login_illus;
      ImageView loginIllus = ViewBindings.findChildViewById(rootView, id);
      if (loginIllus == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivityGuestProfileBinding((LinearLayout) rootView, backbtn, etName, loginIllus,
          save);
    }
    // Only reached through a break; the message uses the package:type/entry name of the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
