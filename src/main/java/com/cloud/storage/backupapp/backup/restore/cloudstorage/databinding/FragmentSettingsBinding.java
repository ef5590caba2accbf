/*
 * Gives typed, non-null references to the ten children of the fragment_settings layout, one
 * FrameLayout and nine TextViews, under a LinearLayout root. Both inflate overloads create the
 * tree and pass its root to bind, which looks up the children in declaration order. The binding is
 * built only when each child is present. The first absent id ends the lookup with
 * NullPointerException naming it, and getRoot returns the root with its concrete type.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Views of fragment_settings: one row per setting and the native ad container.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can narrow the View return type of ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, unlike the other fields, and the first id bind checks.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView downloads;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView walkth;

  /**
   * Private; bind passes the ten children in the same order it found them.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView delete, @NonNull TextView downloads, @NonNull TextView language,
      @NonNull TextView logout, @NonNull TextView privacy, @NonNull TextView profile,
      @NonNull TextView rate, @NonNull TextView share, @NonNull TextView walkth) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.delete = delete;
    this.downloads = downloads;
    this.language = language;
    this.logout = logout;
    this.privacy = privacy;
    this.profile = profile;
    this.rate = rate;
    this.share = share;
    this.walkth = walkth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater in both cases so the root's XML layout attributes become
   * params for that parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids below a LinearLayout root. Lookups search the children's
   * subtrees, not the root itself.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    // Checks run in a fixed order, so only the first missing view is reported: if rate and share
    // are both absent, the message names rate.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.downloads;
      TextView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.walkth;
      TextView walkth = ViewBindings.findChildViewById(rootView, id);
      if (walkth == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, adContainer, delete, downloads,
          language, logout, privacy, profile, rate, share, walkth);
    }
    // getResourceName returns package:type/entry, so a missing walkth gives a message ending in
    // :id/walkth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
