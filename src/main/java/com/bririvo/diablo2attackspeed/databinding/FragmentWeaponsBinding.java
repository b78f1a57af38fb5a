/*
 * Wraps the weapons screen layout, a ConstraintLayout root holding one RecyclerView, in typed
 * references. Callers either use inflate, which builds the view tree and hands its root to bind,
 * or call bind directly on a root inflated elsewhere. bind looks up the child by id and then
 * either builds the binding or throws an exception that names the missing id.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class FragmentWeaponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView weaponsRecycler;

  private FragmentWeaponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView weaponsRecycler) {
    this.rootView = rootView;
    this.weaponsRecycler = weaponsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeaponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeaponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards lets parent supply layout params while attaching
    // stays with addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weapons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeaponsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched for, so breaking out reports exactly the view that was
    // absent.
    missingId: {
      id = R.id.weaponsRecycler;
      RecyclerView weaponsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weaponsRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWeaponsBinding((ConstraintLayout) rootView, weaponsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
