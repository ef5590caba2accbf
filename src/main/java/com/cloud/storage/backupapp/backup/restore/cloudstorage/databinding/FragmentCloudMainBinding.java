/*
 * Holds direct references to the views of the fragment_cloud_main layout, so a fragment can reach
 * its buttons, images, text, shimmer and ad container without repeated id lookups. Callers go
 * through inflate, which builds the view tree and passes its root to bind. bind looks up every
 * required child by id and either returns a fully filled holder or throws, naming the first id it
 * could not find. All fields are final and set once in the private constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCloudMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding wrapping the child with id banner, so its own child views are
   * reached through it.
   */
  @NonNull
  public final Banner3Binding banner;

  @NonNull
  public final ConstraintLayout btnAudio;

  @NonNull
  public final ConstraintLayout btnDocs;

  @NonNull
  public final ConstraintLayout btnImages;

  @NonNull
  public final ConstraintLayout btnVideos;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout data;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final ImageView imageView66s;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViews;

  @NonNull
  public final FrameLayout nativeBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  /**
   * Private so that bind is the only way to create an instance; bind calls it only after every
   * lookup succeeded, which keeps every field non-null.
   */
  private FragmentCloudMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner3Binding banner,
      @NonNull ConstraintLayout btnAudio, @NonNull ConstraintLayout btnDocs,
      @NonNull ConstraintLayout btnImages, @NonNull ConstraintLayout btnVideos,
      @NonNull CardView card, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout data, @NonNull ImageView imageView66,
      @NonNull ImageView imageView66s, @NonNull ImageView imageView9, @NonNull ImageView imageViews,
      @NonNull FrameLayout nativeBanner, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull TextView textView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAudio = btnAudio;
    this.btnDocs = btnDocs;
    this.btnImages = btnImages;
    this.btnVideos = btnVideos;
    this.card = card;
    this.constraintLayout = constraintLayout;
    this.data = data;
    this.imageView66 = imageView66;
    this.imageView66s = imageView66s;
    this.imageView9 = imageView9;
    this.imageViews = imageViews;
    this.nativeBanner = nativeBanner;
    this.shimmerView = shimmerView;
    this.textView = textView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below; a non-null parent still lets the
    // inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_cloud_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding that view's id, so the
    // code after the block knows which one was missing; reaching the return means all sixteen were
    // found.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The found view is passed to Banner3Binding.bind, and the resulting binding, not the raw
      // view, is what the banner field holds.
      Banner3Binding bannerBinding = Banner3Binding.bind(banner);

      id = R.id.btn_audio;
      ConstraintLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_docs;
      ConstraintLayout btnDocs = ViewBindings.findChildViewById(rootView, id);
      if (btnDocs == null) {
        break missingId;
      }

      id = R.id.btn_images;
      ConstraintLayout btnImages = ViewBindings.findChildViewById(rootView, id);
      if (btnImages == null) {
        break missingId;
      }

      id = R.id.btn_videos;
      ConstraintLayout btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.data;
      ConstraintLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.imageView66s;
      ImageView imageView66s = ViewBindings.findChildViewById(rootView, id);
      if (imageView66s == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageViews;
      ImageView imageViews = ViewBindings.findChildViewById(rootView, id);
      if (imageViews == null) {
        break missingId;
      }

      id = R.id.nativeBanner;
      FrameLayout nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other class makes this cast throw
      // ClassCastException even when every child was found.
      return new FragmentCloudMainBinding((ConstraintLayout) rootView, bannerBinding, btnAudio,
          btnDocs, btnImages, btnVideos, card, constraintLayout, data, imageView66, imageView66s,
          imageView9, imageViews, nativeBanner, shimmerView, textView, textView4);
    }
    // Lookups run in a fixed order and stop at the first miss, so only one id is named: if card
    // and data were both absent, the message would name card, as a string of the form
    // package:id/card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
