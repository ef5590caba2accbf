/*
 * Binds the banner3 tree: a LinearLayout root, a CircularProgressBar and three TextViews named
 * percentage, premium and usedspace. inflate builds the view, adds it to the given parent if
 * asked, and passes it to bind. bind resolves the four children in order. It either returns a
 * binding from the private constructor or throws a NullPointerException whose message carries the
 * full resource name of the first absent id. Instances hold their views in final fields for their
 * whole lifetime.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Views of banner3, the cloud storage banner included by fragment_cloud_main.
 */
public final class Banner3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView usedspace;

  private Banner3Binding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView percentage,
      @NonNull TextView premium, @NonNull TextView usedspace) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.percentage = percentage;
    this.premium = premium;
    this.usedspace = usedspace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Banner3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater does not apply the layout root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Banner3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the layout's own top view; a true flag needs a parent.
    View root = inflater.inflate(R.layout.banner3, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Banner3Binding bind(@NonNull View rootView) {
    // The first lookup returning null exits with id naming that view.
    int id;
    // Each failed lookup breaks out with id set to that view, so the four checks below cover
    // circularProgressBar, percentage, premium and usedspace in that order.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.premium;
      // R.id.premium is one id shared across the app's layouts; here the view must be a TextView,
      // or the assignment throws ClassCastException.
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.usedspace;
      TextView usedspace = ViewBindings.findChildViewById(rootView, id);
      if (usedspace == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new Banner3Binding((LinearLayout) rootView, circularProgressBar, percentage, premium,
          usedspace);
    }
    // With premium missing, for example, the exception reads Missing required view with ID:
    // followed by the package-qualified name ending in :id/premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
