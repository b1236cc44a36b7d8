/*
 * Binds the schedule item editor dialog: the title and note input fields, the layout wrapping the
 * title field, and the time button. inflate reads dialog_schedule_editor and passes the root to
 * bind. bind looks up the four views by id in a fixed order and throws on the first one missing,
 * naming its resource.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selterex.ebennoter.R;

/**
 * Holds the fields and the time button of the schedule item editor.
 */
public final class DialogScheduleEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText noteEdit;

  @NonNull
  public final Button timeBtn;

  @NonNull
  public final TextInputEditText titleEdit;

  @NonNull
  public final TextInputLayout titleLayout;

  private DialogScheduleEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText noteEdit, @NonNull Button timeBtn,
      @NonNull TextInputEditText titleEdit, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.noteEdit = noteEdit;
    this.timeBtn = timeBtn;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. When attachToParent is
    // true, parent must be non-null or the addView call below fails.
    View root = inflater.inflate(R.layout.dialog_schedule_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleEditorBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is noteEdit, timeBtn, titleEdit, titleLayout, and id holds the last id
    // tried. For example, a layout lacking both timeBtn and titleEdit reports timeBtn.
    missingId: {
      id = R.id.noteEdit;
      TextInputEditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.timeBtn;
      Button timeBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeBtn == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      TextInputEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top view
      // is another type.
      return new DialogScheduleEditorBinding((LinearLayout) rootView, noteEdit, timeBtn, titleEdit,
          titleLayout);
    }
    // getResourceName turns the failing id back into its resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
