/*
 * Binds the table cell layout, whose single required child is an AppCompatTextView, to a final
 * field. bind returns a binding only if that id is found under the root, and otherwise throws a
 * NullPointerException with the id's resource name. inflate attaches the layout to the parent and
 * binds the parent.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class ViewTableCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView cellTextView;

  private ViewTableCellBinding(@NonNull View rootView, @NonNull AppCompatTextView cellTextView) {
    this.rootView = rootView;
    this.cellTextView = cellTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_table_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTableCellBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error path after it can still read the id
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.cellTextView;
      AppCompatTextView cellTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellTextView == null) {
        break missingId;
      }

      return new ViewTableCellBinding(rootView, cellTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
