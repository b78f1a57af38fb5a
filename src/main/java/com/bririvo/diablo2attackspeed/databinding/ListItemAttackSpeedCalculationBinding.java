/*
 * Binds the attack speed calculation list item, a LinearLayout root holding one
 * AttackSpeedCalculationView, to typed fields. inflate creates the view tree and defers to bind,
 * which finds the single child by id and either returns the binding or throws an exception naming
 * the absent id. bind can also be used on its own with a root inflated elsewhere.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;
import com.bririvo.diablo2attackspeed.views.AttackSpeedCalculationView;

public final class ListItemAttackSpeedCalculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttackSpeedCalculationView attackSpeedCalculationView;

  private ListItemAttackSpeedCalculationBinding(@NonNull LinearLayout rootView,
      @NonNull AttackSpeedCalculationView attackSpeedCalculationView) {
    this.rootView = rootView;
    this.attackSpeedCalculationView = attackSpeedCalculationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttackSpeedCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttackSpeedCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so setting it true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_attack_speed_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttackSpeedCalculationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the lookup fails, id still holds this value at the break, and the throw below uses it
      // to name the view.
      id = R.id.attackSpeedCalculationView;
      AttackSpeedCalculationView attackSpeedCalculationView = ViewBindings.findChildViewById(rootView, id);
      if (attackSpeedCalculationView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ListItemAttackSpeedCalculationBinding((LinearLayout) rootView,
          attackSpeedCalculationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
