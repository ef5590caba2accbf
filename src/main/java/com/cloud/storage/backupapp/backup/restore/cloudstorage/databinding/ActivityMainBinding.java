/*
 * Inflates or wraps the activity_main layout and exposes six TextViews as typed fields: cloudBtn,
 * homeBtn, iconCloud, iconMobile, iconSettings and settingsBtn. Each inflate overload passes the
 * root to bind, which looks the views up in that order and throws at the first one missing.
 * Callers therefore either hold a binding with all six views or get an exception naming the absent
 * id.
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
 * Holds the views of activity_main, found once at bind time.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudBtn;

  @NonNull
  public final TextView homeBtn;

  @NonNull
  public final TextView iconCloud;

  @NonNull
  public final TextView iconMobile;

  @NonNull
  public final TextView iconSettings;

  @NonNull
  public final TextView settingsBtn;

  /**
   * Private; only bind builds it, with all six views checked non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudBtn,
      @NonNull TextView homeBtn, @NonNull TextView iconCloud, @NonNull TextView iconMobile,
      @NonNull TextView iconSettings, @NonNull TextView settingsBtn) {
    this.rootView = rootView;
    this.cloudBtn = cloudBtn;
    this.homeBtn = homeBtn;
    this.iconCloud = iconCloud;
    this.iconMobile = iconMobile;
    this.iconSettings = iconSettings;
    this.settingsBtn = settingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView; otherwise
    // parent is only used by the inflater for the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is cloud_btn, home_btn, icon_cloud, icon_mobile, icon_settings, settings_btn; e.g.
    // with icon_mobile and settings_btn both missing, the break happens at icon_mobile and that
    // name is reported.
    missingId: {
      id = R.id.cloud_btn;
      TextView cloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudBtn == null) {
        break missingId;
      }

      id = R.id.home_btn;
      TextView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      // All six views are looked up as TextView, so a view of another type under one of these ids
      // fails at this assignment rather than being skipped.
      id = R.id.icon_cloud;
      TextView iconCloud = ViewBindings.findChildViewById(rootView, id);
      if (iconCloud == null) {
        break missingId;
      }

      id = R.id.icon_mobile;
      TextView iconMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconMobile == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      TextView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      TextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, cloudBtn, homeBtn, iconCloud,
          iconMobile, iconSettings, settingsBtn);
    }
    // Reached only after a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
