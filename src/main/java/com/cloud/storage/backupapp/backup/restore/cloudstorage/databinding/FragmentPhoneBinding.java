/*
 * Wraps the fragment_phone layout: a ConstraintLayout root with twenty-five required descendants.
 * These include a ScrollView, an EditText, a RecyclerView, a TabLayout, a ViewPager2, a Lottie
 * animation view and a Material ShapeableImageView. inflate builds the tree and calls bind, which
 * resolves the twenty-five ids one after another and constructs the binding only when every one is
 * found. The first absent id stops the remaining lookups and is reported in a
 * NullPointerException. The binding only holds references; it sets no listeners, adapters, text or
 * animation state.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four ConstraintLayout fields for the audio, docs, images and videos entries; each is
   * typed as a layout container, not as a button class.
   */
  @NonNull
  public final ConstraintLayout btnAudio;

  @NonNull
  public final ConstraintLayout btnDocs;

  @NonNull
  public final ConstraintLayout btnImages;

  @NonNull
  public final ConstraintLayout btnVideos;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout data;

  @NonNull
  public final ImageView download;

  /**
   * This class reads no text from the EditText and attaches no watcher to it.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final ImageView imageView66s;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViews;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout mydownloads;

  @NonNull
  public final ImageView mydownloadsss;

  @NonNull
  public final ImageView noRecent;

  /**
   * The TabLayout and the ViewPager2 below are bound as separate fields; nothing in this class
   * connects one to the other.
   */
  @NonNull
  public final TabLayout onBoardingTabLayout;

  /**
   * Holds the animation view only; this class neither loads, starts nor configures an animation.
   */
  @NonNull
  public final LottieAnimationView premium;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * findViewById descends through every nested group, so views placed inside this ScrollView are
   * still found by the lookups in bind.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  /**
   * ShapeableImageView extends ImageView, so this field can also be used where an ImageView is
   * expected.
   */
  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, with twenty-six parameters in field order; the single call in bind must pass them in
   * exactly this sequence, because many share a type and a swap would still compile.
   */
  private FragmentPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAudio, @NonNull ConstraintLayout btnDocs,
      @NonNull ConstraintLayout btnImages, @NonNull ConstraintLayout btnVideos,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout data,
      @NonNull ImageView download, @NonNull EditText editText, @NonNull ImageView imageView66,
      @NonNull ImageView imageView66s, @NonNull ImageView imageView9, @NonNull ImageView imageViews,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout mydownloads,
      @NonNull ImageView mydownloadsss, @NonNull ImageView noRecent,
      @NonNull TabLayout onBoardingTabLayout, @NonNull LottieAnimationView premium,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView2,
      @NonNull ConstraintLayout search, @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull ShapeableImageView userImg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnDocs = btnDocs;
    this.btnImages = btnImages;
    this.btnVideos = btnVideos;
    this.constraintLayout = constraintLayout;
    this.data = data;
    this.download = download;
    this.editText = editText;
    this.imageView66 = imageView66;
    this.imageView66s = imageView66s;
    this.imageView9 = imageView9;
    this.imageViews = imageViews;
    this.linearLayout5 = linearLayout5;
    this.mydownloads = mydownloads;
    this.mydownloadsss = mydownloadsss;
    this.noRecent = noRecent;
    this.onBoardingTabLayout = onBoardingTabLayout;
    this.premium = premium;
    this.recyclerView = recyclerView;
    this.scrollView2 = scrollView2;
    this.search = search;
    this.textView = textView;
    this.textView4 = textView4;
    this.userImg = userImg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If btn_docs and view_pager are both absent, the
      // block exits at the second lookup and the error names btn_docs.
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

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the variable's type, so a view with this id
      // but of another class fails with a ClassCastException rather than the missing-view error.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mydownloads;
      ConstraintLayout mydownloads = ViewBindings.findChildViewById(rootView, id);
      if (mydownloads == null) {
        break missingId;
      }

      id = R.id.mydownloadsss;
      ImageView mydownloadsss = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadsss == null) {
        break missingId;
      }

      id = R.id.noRecent;
      // findViewById also matches views that are hidden or gone, so visibility never trips this
      // check; only absence from the layout does.
      ImageView noRecent = ViewBindings.findChildViewById(rootView, id);
      if (noRecent == null) {
        break missingId;
      }

      id = R.id.onBoardingTabLayout;
      TabLayout onBoardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTabLayout == null) {
        break missingId;
      }

      id = R.id.premium;
      LottieAnimationView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.search;
      ConstraintLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      id = R.id.user_img;
      ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPhoneBinding((ConstraintLayout) rootView, btnAudio, btnDocs, btnImages,
          btnVideos, constraintLayout, data, download, editText, imageView66, imageView66s,
          imageView9, imageViews, linearLayout5, mydownloads, mydownloadsss, noRecent,
          onBoardingTabLayout, premium, recyclerView, scrollView2, search, textView, textView4,
          userImg, viewPager);
    }
    // Runs only after a break; getResourceName converts the stored id into its resource name, so
    // the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
