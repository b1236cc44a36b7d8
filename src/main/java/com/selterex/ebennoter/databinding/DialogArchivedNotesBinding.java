/*
 * Binds the archived-notes dialog layout, whose only view is a RecyclerView that serves as both
 * root and list. bind does no id lookup, so there is no missing-view error; a root of another type
 * fails at the cast instead.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selterex.ebennoter.R;

/**
 * Holds the list of archived notes, which is the layout's root.
 */
public final class DialogArchivedNotesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private DialogArchivedNotesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArchivedNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArchivedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root its layout params. The root
    // is added to parent only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_archived_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArchivedNotesBinding bind(@NonNull View rootView) {
    // The root itself is the list.
    RecyclerView list = (RecyclerView) rootView;
    return new DialogArchivedNotesBinding(list, list);
  }
}
