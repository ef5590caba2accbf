/*
 * Binds exit_native1_adcontent_layout, a MaterialCardView whose descendants include a FrameLayout
 * container, a ConstraintLayout and a shimmer placeholder. bind fills three fields by ID lookup
 * and the fourth, nativeAdCv, by reusing the root itself, so rootView and nativeAdCv always refer
 * to the same card.
 */
package com.garlenex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.ads.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ExitNative1AdcontentLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adContainere1;

  @NonNull
  public final ConstraintLayout adRoot;

  /**
   * Set in bind by casting the root, not by a lookup, because the descendant search never matches
   * the root view.
   */
  @NonNull
  public final MaterialCardView nativeAdCv;

  @NonNull
  public final ShimmerFrameLayout shimmerExit1;

  private ExitNative1AdcontentLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout adContainere1, @NonNull ConstraintLayout adRoot,
      @NonNull MaterialCardView nativeAdCv, @NonNull ShimmerFrameLayout shimmerExit1) {
    this.rootView = rootView;
    this.adContainere1 = adContainere1;
    this.adRoot = adRoot;
    this.nativeAdCv = nativeAdCv;
    this.shimmerExit1 = shimmerExit1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitNative1AdcontentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitNative1AdcontentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below attaches only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_native1_adcontent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitNative1AdcontentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adContainere1;
      FrameLayout adContainere1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainere1 == null) {
        break missingId;
      }

      // Checked before the root cast, so a missing ad_root is reported even when the root is not a
      // MaterialCardView.
      id = R.id.ad_root;
      ConstraintLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      // The root card itself is the native_ad_cv view.
      MaterialCardView nativeAdCv = (MaterialCardView) rootView;

      // Runs after the root cast, so a root that is not a MaterialCardView throws
      // ClassCastException before shimmerExit1 is checked.
      id = R.id.shimmerExit1;
      ShimmerFrameLayout shimmerExit1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerExit1 == null) {
        break missingId;
      }

      return new ExitNative1AdcontentLayoutBinding((MaterialCardView) rootView, adContainere1,
          adRoot, nativeAdCv, shimmerExit1);
    }
    // Only a break reaches this line, leaving id at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
