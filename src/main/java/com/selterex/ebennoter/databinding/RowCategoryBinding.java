/*
 * Binds one category row: a MaterialCardView root holding a single name TextView. `inflate` builds
 * the row from row_category, optionally adds it to a parent, then calls `bind`. `bind` requires
 * the name view and returns an instance that keeps both the root and the name.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selterex.ebennoter.R;

/**
 * Holds the name view of a category row, whose root is a MaterialCardView.
 */
public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView name;

  private RowCategoryBinding(@NonNull MaterialCardView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's root rather than the parent, since attachToRoot is false. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing name view breaks here with id left at R.id.name, which the error path names.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, which fails with ClassCastException if the row's
      // root is any other view type.
      return new RowCategoryBinding((MaterialCardView) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
