/*
 * Binds the small_native_layout card, whose root is a MaterialCardView, to typed references for
 * its FrameLayout, ConstraintLayout and ShimmerFrameLayout children. The inflate overloads pass
 * the inflated root to bind. bind finds the three children by ID and calls the private constructor
 * only when all of them are present; otherwise it throws with the missing view's resource name.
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

public final class SmallNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adContainers;

  @NonNull
  public final ConstraintLayout adRoot;

  @NonNull
  public final MaterialCardView nativeAdCv;

  @NonNull
  public final ShimmerFrameLayout shimmers;

  private SmallNativeLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout adContainers, @NonNull ConstraintLayout adRoot,
      @NonNull MaterialCardView nativeAdCv, @NonNull ShimmerFrameLayout shimmers) {
    this.rootView = rootView;
    this.adContainers = adContainers;
    this.adRoot = adRoot;
    this.nativeAdCv = nativeAdCv;
    this.shimmers = shimmers;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself, which bind needs. Attaching,
    // when asked for, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.small_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.adContainers;
      FrameLayout adContainers = ViewBindings.findChildViewById(rootView, id);
      if (adContainers == null) {
        break missingId;
      }

      id = R.id.ad_root;
      ConstraintLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      // A cast, not a lookup, so it always equals getRoot() and cannot trigger a break; a root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView nativeAdCv = (MaterialCardView) rootView;

      id = R.id.shimmers;
      ShimmerFrameLayout shimmers = ViewBindings.findChildViewById(rootView, id);
      if (shimmers == null) {
        break missingId;
      }

      return new SmallNativeLayoutBinding((MaterialCardView) rootView, adContainers, adRoot,
          nativeAdCv, shimmers);
    }
    // id holds the last ID tried; for example, a layout without shimmers reports a name ending in
    // id/shimmers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
