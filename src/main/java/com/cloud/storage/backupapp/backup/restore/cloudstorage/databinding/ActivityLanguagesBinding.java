/*
 * Inflates or wraps the activity_languages layout and exposes six views as typed fields:
 * FrameLayout adContainer, ImageView back, TextView btndone, RecyclerView countryListRecyclerview,
 * TextView noLanguageTv and EditText searchEdt. Both inflate overloads pass their root to bind,
 * which looks the views up in that order. bind builds the binding only when all six are present
 * and otherwise throws naming the first one missing, so each field is set on any binding a caller
 * holds.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.storage.backupapp.backup.restore.cloudstorage.R;

/**
 * Holds the views of activity_languages, found once at bind time.
 */
public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btndone;

  @NonNull
  public final RecyclerView countryListRecyclerview;

  @NonNull
  public final TextView noLanguageTv;

  @NonNull
  public final EditText searchEdt;

  /**
   * Private; bind is the only constructor call, made after every view is checked non-null.
   */
  private ActivityLanguagesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView back, @NonNull TextView btndone,
      @NonNull RecyclerView countryListRecyclerview, @NonNull TextView noLanguageTv,
      @NonNull EditText searchEdt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.back = back;
    this.btndone = btndone;
    this.countryListRecyclerview = countryListRecyclerview;
    this.noLanguageTv = noLanguageTv;
    this.searchEdt = searchEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; with false it only guides how the root's layout params are made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is adContainer, back, btndone, country_list_recyclerview, noLanguageTv, search_edt;
    // e.g. if back and search_edt are both missing, the break comes at back and that is the name
    // in the error.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btndone;
      TextView btndone = ViewBindings.findChildViewById(rootView, id);
      if (btndone == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; the lookup goes by the id,
      // not the field name.
      id = R.id.country_list_recyclerview;
      RecyclerView countryListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryListRecyclerview == null) {
        break missingId;
      }

      id = R.id.noLanguageTv;
      TextView noLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageTv == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityLanguagesBinding((LinearLayout) rootView, adContainer, back, btndone,
          countryListRecyclerview, noLanguageTv, searchEdt);
    }
    // Only reached through a break; getResourceName turns the recorded id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
