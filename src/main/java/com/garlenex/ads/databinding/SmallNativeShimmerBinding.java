/*
 * Binds the small_native_shimmer layout, whose root is a NativeAdView, and exposes its children
 * through typed fields. Unlike SmallNativeBinding, the ad, icon, body, headline and call-to-action
 * slots are typed as plain View, so any kind of view with those IDs satisfies bind. The
 * advertiser, price, store, stars and the two LinearLayouts must still match their widget types.
 * Both inflate overloads end in bind, which resolves each ID in order and builds the instance only
 * once all of them are found.
 */
package com.garlenex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenex.ads.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SmallNativeShimmerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final View ad;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final View adAppIcon;

  @NonNull
  public final View adBody;

  /**
   * Bound to ad_call_to_actions, an ID separate from ad_call_to_action, so a layout that provides
   * only the latter fails in bind.
   */
  @NonNull
  public final View adCallToActions;

  @NonNull
  public final View adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * Same object as getRoot(); bind casts the root instead of searching for it.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout linearL;

  private SmallNativeShimmerBinding(@NonNull NativeAdView rootView, @NonNull View ad,
      @NonNull TextView adAdvertiser, @NonNull View adAppIcon, @NonNull View adBody,
      @NonNull View adCallToActions, @NonNull View adHeadline, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull NativeAdView adView,
      @NonNull LinearLayout detailLayout, @NonNull LinearLayout linearL) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToActions = adCallToActions;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.detailLayout = detailLayout;
    this.linearL = linearL;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root, not parent. The optional addView
    // comes afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.small_native_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out to the throw below, with id still naming the view that was
    // missing; the later lookups are skipped.
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      View adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      View adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_actions;
      View adCallToActions = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActions == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      // Cast, not looked up, so no break is possible here and id keeps R.id.ad_store; a root of
      // another class throws ClassCastException instead of the missing-view error.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.linearL;
      LinearLayout linearL = ViewBindings.findChildViewById(rootView, id);
      if (linearL == null) {
        break missingId;
      }

      return new SmallNativeShimmerBinding((NativeAdView) rootView, ad, adAdvertiser, adAppIcon,
          adBody, adCallToActions, adHeadline, adPrice, adStars, adStore, adView, detailLayout,
          linearL);
    }
    // Example: with ad_call_to_actions missing, the message reads "Missing required view with ID:
    // " followed by a resource name ending in id/ad_call_to_actions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
