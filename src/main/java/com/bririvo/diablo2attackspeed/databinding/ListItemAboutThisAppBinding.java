/*
 * Gives typed access to the about-this-app list item: an icon, two text views, a LinearLayout and
 * three FrameLayouts, all under a ConstraintLayout root. inflate builds the view tree from the
 * layout resource and passes the root to bind. bind resolves each of the seven children by id in a
 * fixed order, then either builds a binding holding them all or throws on the first one absent.
 * The fields are final and set once, so a binding reflects the views found at bind time.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class ListItemAboutThisAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout fasterBlockRate;

  @NonNull
  public final FrameLayout fasterCastRate;

  @NonNull
  public final FrameLayout fasterHitRecovery;

  @NonNull
  public final AppCompatTextView versionTextView;

  private ListItemAboutThisAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull AppCompatTextView appName,
      @NonNull LinearLayout emptyView, @NonNull FrameLayout fasterBlockRate,
      @NonNull FrameLayout fasterCastRate, @NonNull FrameLayout fasterHitRecovery,
      @NonNull AppCompatTextView versionTextView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.emptyView = emptyView;
    this.fasterBlockRate = fasterBlockRate;
    this.fasterCastRate = fasterCastRate;
    this.fasterHitRecovery = fasterHitRecovery;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutThisAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutThisAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only informs layout params. The view is attached by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_about_this_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAboutThisAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one overwrites id before searching. For example,
    // if appIcon and appName are found but emptyView is not, the break leaves id at
    // R.id.emptyView, so the message names that view and the later views are never checked.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fasterBlockRate;
      FrameLayout fasterBlockRate = ViewBindings.findChildViewById(rootView, id);
      if (fasterBlockRate == null) {
        break missingId;
      }

      id = R.id.fasterCastRate;
      FrameLayout fasterCastRate = ViewBindings.findChildViewById(rootView, id);
      if (fasterCastRate == null) {
        break missingId;
      }

      id = R.id.fasterHitRecovery;
      FrameLayout fasterHitRecovery = ViewBindings.findChildViewById(rootView, id);
      if (fasterHitRecovery == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListItemAboutThisAppBinding((ConstraintLayout) rootView, appIcon, appName,
          emptyView, fasterBlockRate, fasterCastRate, fasterHitRecovery, versionTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
