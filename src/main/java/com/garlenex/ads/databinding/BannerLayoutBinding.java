/*
 * Inflates banner_layout and exposes its ConstraintLayout root, the banner FrameLayout and the
 * ShimmerFrameLayout placeholder as typed fields. Both inflate overloads end in bind, which
 * resolves the children by ID once, so callers read fields instead of repeating lookups.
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

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  /**
   * Private, so every instance comes from bind after each child has been found non-null.
   */
  private BannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdLayout, @NonNull ShimmerFrameLayout shimmerBanner) {
    this.rootView = rootView;
    this.bannerAdLayout = bannerAdLayout;
    this.shimmerBanner = shimmerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bannerAdLayout;
      FrameLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = R.id.shimmerBanner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BannerLayoutBinding((ConstraintLayout) rootView, bannerAdLayout, shimmerBanner);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
