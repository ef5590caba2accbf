/*
 * Binds the inflated activity_premium tree: the LinearLayout root plus twelve child views, kept as
 * public final fields (two ImageViews, two LinearLayouts and eight TextViews). Both inflate
 * overloads create the tree and delegate to bind. bind resolves the children by id in declaration
 * order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Construction is reachable only
 * through bind, so every field of a returned instance is non-null and is never reassigned.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Holds the views of activity_premium, found once at bind time.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout platinum;

  @NonNull
  public final LinearLayout premium;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView9aa;

  @NonNull
  public final TextView txtSix;

  @NonNull
  public final TextView txtmonth;

  @NonNull
  public final TextView upgrade;

  private ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView7,
      @NonNull LinearLayout platinum, @NonNull LinearLayout premium, @NonNull ImageView progress,
      @NonNull TextView textView00, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView9aa, @NonNull TextView txtSix,
      @NonNull TextView txtmonth, @NonNull TextView upgrade) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.platinum = platinum;
    this.premium = premium;
    this.progress = progress;
    this.textView00 = textView00;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView9aa = textView9aa;
    this.txtSix = txtSix;
    this.txtmonth = txtmonth;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; the root is
      // added only after inflation, so bind still receives the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in the order below, and the first null one breaks out with id still
    // holding its resource id; views after it are never looked up, so a layout lacking both
    // textView8 and upgrade is reported only as missing textView8.
    missingId: {
      id = R.id.imageView7;
      // If a view with this id exists but is not an ImageView, the assignment from the generic
      // lookup fails with ClassCastException rather than the missing-view error.
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.platinum;
      LinearLayout platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.premium;
      LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView00;
      TextView textView00 = ViewBindings.findChildViewById(rootView, id);
      if (textView00 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView9aa;
      TextView textView9aa = ViewBindings.findChildViewById(rootView, id);
      if (textView9aa == null) {
        break missingId;
      }

      // The field txtSix is filled from the resource id txt_six, so the layout id and the field
      // name differ and renaming one does not rename the other.
      id = R.id.txt_six;
      TextView txtSix = ViewBindings.findChildViewById(rootView, id);
      if (txtSix == null) {
        break missingId;
      }

      id = R.id.txtmonth;
      TextView txtmonth = ViewBindings.findChildViewById(rootView, id);
      if (txtmonth == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // All twelve children must be present before the root is cast; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivityPremiumBinding((LinearLayout) rootView, imageView7, platinum, premium,
          progress, textView00, textView7, textView8, textView9, textView9aa, txtSix, txtmonth,
          upgrade);
    }
    // getResourceName yields the package:type/entry form, so if the first lookup failed the
    // message would end in :id/imageView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
