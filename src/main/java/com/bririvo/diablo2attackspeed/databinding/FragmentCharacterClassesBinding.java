/*
 * Holds a typed reference to the one required child of the fragment_character_classes layout, a
 * RecyclerView beneath a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind, which throws a NullPointerException naming the id if the recycler is absent.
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
 * A class used to hold references to views defined in fragment_character_classes.xml
 */
public final class FragmentCharacterClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView classesRecycler;

  private FragmentCharacterClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classesRecycler) {
    this.rootView = rootView;
    this.classesRecycler = classesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacterClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so it happens only when requested; a true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_character_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterClassesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean classesRecycler was not found.
    missingId: {
      id = R.id.classesRecycler;
      RecyclerView classesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (classesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCharacterClassesBinding((ConstraintLayout) rootView, classesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
