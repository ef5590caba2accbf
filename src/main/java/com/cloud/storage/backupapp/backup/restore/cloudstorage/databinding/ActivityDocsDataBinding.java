/*
 * Inflates or wraps the activity_docs_data layout and gives typed access to its ImageView backbtn,
 * TabLayout tabLayout and ViewPager2 viewPager. Both inflate overloads end in bind, the one place
 * where views are looked up. A layout change that drops or renames any of these ids therefore
 * makes every entry point throw.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_docs_data, found once at bind time.
 */
public final class ActivityDocsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so each instance comes from bind after all three views were found non-null.
   */
  private ActivityDocsDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView backbtn,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_docs_data, parent, false);
    // parent, passed to the inflater above, lets the root get layout params even when it is not
    // attached; asking to attach with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in a fixed order and the first miss breaks out, so with tabLayout and viewPager
    // both absent the message names tabLayout.
    missingId: {
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDocsDataBinding((LinearLayout) rootView, backbtn, tabLayout, viewPager);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form of the
    // recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
