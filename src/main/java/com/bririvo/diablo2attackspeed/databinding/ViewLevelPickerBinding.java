/*
 * Gives typed access to the level picker layout's FrameLayout click area and its
 * AppCompatTextView. bind requires both ids under the given root and fails on the first missing
 * one with a NullPointerException carrying its resource name. inflate first inflates the layout
 * into the parent and then binds that parent.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class ViewLevelPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as FrameLayout, unlike the LinearLayout click area of the attack speed picker, so the
   * layout must use that class for this id.
   */
  @NonNull
  public final FrameLayout levelPickerClickLayout;

  @NonNull
  public final AppCompatTextView levelPickerTextView;

  private ViewLevelPickerBinding(@NonNull View rootView,
      @NonNull FrameLayout levelPickerClickLayout,
      @NonNull AppCompatTextView levelPickerTextView) {
    this.rootView = rootView;
    this.levelPickerClickLayout = levelPickerClickLayout;
    this.levelPickerTextView = levelPickerTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, so in that case nothing is added to any
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_level_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLevelPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.levelPickerClickLayout;
      FrameLayout levelPickerClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelPickerClickLayout == null) {
        break missingId;
      }

      id = R.id.levelPickerTextView;
      AppCompatTextView levelPickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelPickerTextView == null) {
        break missingId;
      }

      // Built only when both lookups succeed, and getRoot then returns the same rootView that bind
      // received.
      return new ViewLevelPickerBinding(rootView, levelPickerClickLayout, levelPickerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
