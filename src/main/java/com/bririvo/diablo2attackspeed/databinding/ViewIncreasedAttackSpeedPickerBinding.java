/*
 * Binds the two required child views of the increased attack speed picker layout, a LinearLayout
 * and an AppCompatTextView, to final fields. inflate adds the layout to the given parent and binds
 * that parent, while bind works on any view that already holds both ids. A missing id throws a
 * NullPointerException that names it.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class ViewIncreasedAttackSpeedPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout increasedAttackSpeedClickLayout;

  @NonNull
  public final AppCompatTextView increasedAttackSpeedPickerTextView;

  private ViewIncreasedAttackSpeedPickerBinding(@NonNull View rootView,
      @NonNull LinearLayout increasedAttackSpeedClickLayout,
      @NonNull AppCompatTextView increasedAttackSpeedPickerTextView) {
    this.rootView = rootView;
    this.increasedAttackSpeedClickLayout = increasedAttackSpeedClickLayout;
    this.increasedAttackSpeedPickerTextView = increasedAttackSpeedPickerTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncreasedAttackSpeedPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so getRoot afterwards returns parent rather than a
    // new view.
    inflater.inflate(R.layout.view_increased_attack_speed_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIncreasedAttackSpeedPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // The click layout is looked up first, so when both ids are absent the error names
      // increasedAttackSpeedClickLayout.
      id = R.id.increasedAttackSpeedClickLayout;
      LinearLayout increasedAttackSpeedClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (increasedAttackSpeedClickLayout == null) {
        break missingId;
      }

      id = R.id.increasedAttackSpeedPickerTextView;
      // A view of another class under this id fails the implied cast with ClassCastException, not
      // with the missing-view error.
      AppCompatTextView increasedAttackSpeedPickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (increasedAttackSpeedPickerTextView == null) {
        break missingId;
      }

      return new ViewIncreasedAttackSpeedPickerBinding(rootView, increasedAttackSpeedClickLayout,
          increasedAttackSpeedPickerTextView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
