/*
 * Wraps the fragment_full_native_ad layout: a CardView root holding a FrameLayout, a
 * ConstraintLayout and a ShimmerFrameLayout from the shimmer library. inflate builds the tree and
 * passes it to bind. bind looks up the three children by id and throws, naming the first missing
 * one. The CardView field is filled from the root itself rather than by a lookup.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentFullNativeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout adContainers;

  @NonNull
  public final ConstraintLayout adRoots;

  /**
   * The same object as rootView, exposed under its own name alongside getRoot().
   */
  @NonNull
  public final CardView nativeAdCv;

  @NonNull
  public final ShimmerFrameLayout shimmmmers;

  private FragmentFullNativeAdBinding(@NonNull CardView rootView,
      @NonNull FrameLayout adContainers, @NonNull ConstraintLayout adRoots,
      @NonNull CardView nativeAdCv, @NonNull ShimmerFrameLayout shimmmmers) {
    this.rootView = rootView;
    this.adContainers = adContainers;
    this.adRoots = adRoots;
    this.nativeAdCv = nativeAdCv;
    this.shimmmmers = shimmmmers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_native_ad, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adContainers;
      FrameLayout adContainers = ViewBindings.findChildViewById(rootView, id);
      if (adContainers == null) {
        break missingId;
      }

      id = R.id.ad_roots;
      ConstraintLayout adRoots = ViewBindings.findChildViewById(rootView, id);
      if (adRoots == null) {
        break missingId;
      }

      // Needs no lookup or null check, because findChildViewById only searches descendants and so
      // the root is taken directly; it can never be reported missing, but a root that is not a
      // CardView fails this cast.
      CardView nativeAdCv = (CardView) rootView;

      id = R.id.shimmmmers;
      ShimmerFrameLayout shimmmmers = ViewBindings.findChildViewById(rootView, id);
      if (shimmmmers == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as nativeAdCv.
      return new FragmentFullNativeAdBinding((CardView) rootView, adContainers, adRoots, nativeAdCv,
          shimmmmers);
    }
    // id always names one of the three child lookups, because the root step never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
