/*
 * Binds a note row's layout, a LinearLayout with a title and a subtitle TextView, to typed fields.
 * `inflate` creates the row from row_note and passes the root to `bind`. `bind` checks the
 * subtitle first and then the title, and builds an instance only when both are present. Otherwise
 * it throws with the resource name of the first id it could not find.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selterex.ebennoter.R;

/**
 * Holds the title and the last-update line of a note row.
 */
public final class RowNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteSubtitle;

  @NonNull
  public final TextView noteTitle;

  private RowNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView noteSubtitle,
      @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.noteSubtitle = noteSubtitle;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself. Adding it to parent below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoteBinding bind(@NonNull View rootView) {
    int id;
    // Because the subtitle is looked up before the title, when both are absent the error names
    // note_subtitle.
    missingId: {
      id = R.id.note_subtitle;
      TextView noteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noteSubtitle == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the row's root is any
      // other type.
      return new RowNoteBinding((LinearLayout) rootView, noteSubtitle, noteTitle);
    }
    // The message carries the full resource name, for example
    // com.selterex.ebennoter:id/note_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
