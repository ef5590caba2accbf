/*
 * Binds banner_main_layout: two ConstraintLayout children plus an included sub-layout wrapped in
 * its own BannerLayoutBinding, so a caller reaches the banner frame and shimmer through
 * smallBannerLayout. bind resolves the outer children first, then the nested binding, and stops at
 * the first absent view.
 */
package com.garlenex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.ads.R;

public final class BannerMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * A nested binding rather than a raw view, built from the view found under small_banner_layout.
   */
  @NonNull
  public final BannerLayoutBinding smallBannerLayout;

  private BannerMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull ConstraintLayout bannerContainer,
      @NonNull BannerLayoutBinding smallBannerLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bannerContainer = bannerContainer;
    this.smallBannerLayout = smallBannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; addView below attaches the root only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_layout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.small_banner_layout;
      // Taken as a plain View because its own children are resolved by the nested bind call that
      // follows.
      View smallBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerLayout == null) {
        break missingId;
      }
      // Throws by itself if the included layout lacks bannerAdLayout or shimmerBanner, so the
      // message then names that inner ID rather than small_banner_layout.
      BannerLayoutBinding binding_smallBannerLayout = BannerLayoutBinding.bind(smallBannerLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BannerMainLayoutBinding((ConstraintLayout) rootView, adLayout, bannerContainer,
          binding_smallBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
