/*
 * Binds the note editor dialog layout and exposes its title and body input fields. inflate reads
 * dialog_note_editor and passes the root to bind. bind finds both fields by id and builds the
 * binding only when each is present; otherwise it throws with the resource name of the first field
 * it failed to find.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selterex.ebennoter.R;

/**
 * Holds the title and body fields of the note editor.
 */
public final class DialogNoteEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText bodyEdit;

  @NonNull
  public final TextInputEditText titleEdit;

  private DialogNoteEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText bodyEdit, @NonNull TextInputEditText titleEdit) {
    this.rootView = rootView;
    this.bodyEdit = bodyEdit;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_note_editor, parent, false);
    // This is the only place the root joins parent, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteEditorBinding bind(@NonNull View rootView) {
    int id;
    // bodyEdit is looked up before titleEdit, so when both are absent the error names bodyEdit.
    missingId: {
      id = R.id.bodyEdit;
      TextInputEditText bodyEdit = ViewBindings.findChildViewById(rootView, id);
      if (bodyEdit == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      TextInputEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type throws
      // ClassCastException here.
      return new DialogNoteEditorBinding((LinearLayout) rootView, bodyEdit, titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
