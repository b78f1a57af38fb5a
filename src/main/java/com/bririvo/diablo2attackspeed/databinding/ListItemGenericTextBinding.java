/*
 * Holds typed references for the generic text list item: a ConstraintLayout root and one
 * AppCompatTextView. Both inflate overloads end in bind, which looks the text view up by id among
 * the root's children and returns a binding or throws an exception naming the missing id.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class ListItemGenericTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView genericListItemTextView;

  private ListItemGenericTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView genericListItemTextView) {
    this.rootView = rootView;
    this.genericListItemTextView = genericListItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGenericTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGenericTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_generic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGenericTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns a failed lookup into a jump to the throw below, with id still
    // holding the id that was searched for.
    missingId: {
      id = R.id.genericListItemTextView;
      AppCompatTextView genericListItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemTextView == null) {
        break missingId;
      }

      return new ListItemGenericTextBinding((ConstraintLayout) rootView, genericListItemTextView);
    }
    // getResourceName gives the full resource name, so the message shows the id by name rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
