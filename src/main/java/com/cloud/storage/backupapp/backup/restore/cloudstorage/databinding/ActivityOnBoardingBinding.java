/*
 * Wraps the inflated activity_on_boarding view tree and keeps direct references to its root
 * LinearLayout and four child views, so callers reach them without repeated lookups. Either
 * inflate overload builds the tree and hands it to bind. bind looks up each required child by id,
 * stops at the first one that is absent and throws a NullPointerException naming it. Only when all
 * four are present does it call the private constructor, so an instance always carries non-null
 * views, fixed for its lifetime because every field is final.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_on_boarding, found once at bind time.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainersd;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TabLayout onBoardingTabLayout;

  @NonNull
  public final ViewPager2 onBoardingViewPager;

  private ActivityOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainersd, @NonNull TextView btnNext,
      @NonNull TabLayout onBoardingTabLayout, @NonNull ViewPager2 onBoardingViewPager) {
    this.rootView = rootView;
    this.adContainersd = adContainersd;
    this.btnNext = btnNext;
    this.onBoardingTabLayout = onBoardingTabLayout;
    this.onBoardingViewPager = onBoardingViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is not attached and the inflater gives the
    // layout's root no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // true flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps out of this block past the return and leaves id set to the view that was not
    // found; a layout lacking btnNext, for example, ends with a message ending in :id/btnNext, and
    // the views after it are never checked.
    missingId: {
      id = R.id.adContainersd;
      FrameLayout adContainersd = ViewBindings.findChildViewById(rootView, id);
      if (adContainersd == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.onBoardingTabLayout;
      TabLayout onBoardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTabLayout == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a missing child is reported before
      // a root that is not a LinearLayout, which would fail here with ClassCastException.
      return new ActivityOnBoardingBinding((LinearLayout) rootView, adContainersd, btnNext,
          onBoardingTabLayout, onBoardingViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
