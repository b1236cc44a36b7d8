/*
 * Binds the notes screen's layout, a button and a RecyclerView under a LinearLayout root, to typed
 * fields. `inflate` creates the tree from fragment_notes and hands the root to `bind`, which finds
 * each child by id in a fixed order. It fails on the first missing one, so the error always names
 * a single id.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selterex.ebennoter.R;

/**
 * Holds the "New note" button and the list of active notes.
 */
public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView list;

  private FragmentNotesBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. Attaching, when asked,
    // is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the missing view's id. Falling through to the
    // return means both views were found.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentNotesBinding((LinearLayout) rootView, addBtn, list);
    }
    // The resource name, such as com.selterex.ebennoter:id/list, makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
