/*
 * Holds typed references to the fragment_attack_speed_calculations layout: a FrameLayout root, a
 * RecyclerView and an ExtendedFloatingActionButton. Both inflate overloads funnel into bind, which
 * finds the two views by id and throws a NullPointerException naming the first missing one, so
 * every field of a returned binding is non-null.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bririvo.diablo2attackspeed.R;

/**
 * A class used to hold references to views defined in fragment_attack_speed_calculations.xml
 */
public final class FragmentAttackSpeedCalculationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attackSpeedCalculationsRecycler;

  @NonNull
  public final ExtendedFloatingActionButton newCalculationFloatingActionButton;

  private FragmentAttackSpeedCalculationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attackSpeedCalculationsRecycler,
      @NonNull ExtendedFloatingActionButton newCalculationFloatingActionButton) {
    this.rootView = rootView;
    this.attackSpeedCalculationsRecycler = attackSpeedCalculationsRecycler;
    this.newCalculationFloatingActionButton = newCalculationFloatingActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttackSpeedCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttackSpeedCalculationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attack_speed_calculations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttackSpeedCalculationsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first missing view for
    // the error message; with the recycler missing, the button is never looked up.
    missingId: {
      id = R.id.attackSpeedCalculationsRecycler;
      RecyclerView attackSpeedCalculationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attackSpeedCalculationsRecycler == null) {
        break missingId;
      }

      id = R.id.newCalculationFloatingActionButton;
      ExtendedFloatingActionButton newCalculationFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (newCalculationFloatingActionButton == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type fails this cast.
      return new FragmentAttackSpeedCalculationsBinding((FrameLayout) rootView,
          attackSpeedCalculationsRecycler, newCalculationFloatingActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
