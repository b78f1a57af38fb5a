/*
 * Holds a typed reference to the single RecyclerView child of the fragment_skills layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the id when that recycler is not found.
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

/**
 * A class used to hold references to views defined in fragment_skills.xml
 */
public final class FragmentSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView skillsRecycler;

  private FragmentSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView skillsRecycler) {
    this.rootView = rootView;
    this.skillsRecycler = skillsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches; addView does so only on
    // request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skillsRecycler;
      RecyclerView skillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skillsRecycler == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types throw ClassCastException.
      return new FragmentSkillsBinding((ConstraintLayout) rootView, skillsRecycler);
    }
    // Only reached after the single lookup failed, so the name is always that of skillsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
