/*
 * Dialog for writing a new note or editing an existing one, with Save, Cancel and Print buttons.
 * The factory methods pack the id, title and body into arguments; onCreateDialog reads them back,
 * and id 0 means a new note. Save writes through the note DAO's upsert on a background thread and
 * dismisses at once, without validation. Print builds escaped HTML from the current field contents
 * and passes it to PrintUtils, leaving the dialog open. When the dialog appears, the body field
 * takes focus and the soft keyboard is requested.
 */
package com.selterex.ebennoter.ui.notes;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.databinding.DialogNoteEditorBinding;
import com.selterex.ebennoter.util.PrintUtils;

public class NoteEditorDialog extends DialogFragment {

    private static final String ARG_ID = "id";
    private static final String ARG_TITLE = "title";
    private static final String ARG_BODY = "body";

    public interface Listener {
        void onNoteSavedOrDeleted();
    }

    private DialogNoteEditorBinding vb;

    /**
     * 0 for a new note, otherwise the stored note's id; it is set from the arguments in
     * onCreateDialog.
     */
    private long id = 0L;

    public static NoteEditorDialog newForCreate() {
        NoteEditorDialog d = new NoteEditorDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, 0L);
        args.putString(ARG_TITLE, "");
        args.putString(ARG_BODY, "");
        d.setArguments(args);
        return d;
    }

    public static NoteEditorDialog newForEdit(@NonNull Note note) {
        NoteEditorDialog d = new NoteEditorDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, note.id);
        args.putString(ARG_TITLE, note.title == null ? "" : note.title);
        args.putString(ARG_BODY, note.body == null ? "" : note.body);
        d.setArguments(args);
        return d;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        vb = DialogNoteEditorBinding.inflate(LayoutInflater.from(requireContext()));

        Bundle args = getArguments();
        // Missing arguments give create mode with empty fields.
        id = args == null ? 0L : args.getLong(ARG_ID, 0L);

        vb.titleEdit.setText(args == null ? "" : args.getString(ARG_TITLE, ""));
        vb.bodyEdit.setText(args == null ? "" : args.getString(ARG_BODY, ""));

        boolean isEdit = id != 0L;

        // Save and Print get null listeners here and their handlers are attached in the show
        // listener, so a Print click does not close the dialog the way a builder listener would.
        Dialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(isEdit ? "Edit note" : "New note")
                .setView(vb.getRoot())
                .setNegativeButton("Cancel", (d, which) -> dismiss())
                .setPositiveButton("Save", null)
                .setNeutralButton("Print", null)
                .create();

        dialog.setOnShowListener(d -> {
            // Focus moves to the body at once, and the keyboard request is posted 120 ms later on
            // the main looper.
            vb.bodyEdit.requestFocus();
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> showKeyboard(vb.bodyEdit),
                    120
            );

            AlertDialog ad = (AlertDialog) dialog;

            // Saving never blocks on input: an empty title is stored as "Untitled", and the dialog
            // closes right after the write is started.
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                saveNote();
                dismiss();
            });

            ad.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                printCurrentNote();
            });
        });

        return dialog;
    }

    private void saveNote() {
        // The title is trimmed, but the body is kept exactly as typed, including leading and
        // trailing whitespace.
        String title = vb.titleEdit.getText() == null ? "" : vb.titleEdit.getText().toString().trim();
        String body  = vb.bodyEdit.getText() == null ? "" : vb.bodyEdit.getText().toString();

        // The dialog is dismissed right after saving, so take the context before leaving the UI thread
        Context appContext = requireContext().getApplicationContext();
        new Thread(() -> {
            AppDatabase db = AppDatabase.get(appContext);

            Note n = new Note();
            // Carries 0 for a new note or the edited note's id, so the same upsert call handles
            // both modes.
            n.id = id;
            n.title = title.isEmpty() ? "Untitled" : title;
            n.body = body;
            n.updatedAt = System.currentTimeMillis();

            db.noteDao().upsert(n);
            notifyHost();
        }).start();
    }

    private void deleteNote() {
        // With id 0 there is no stored row, so nothing is deleted.
        if (id == 0L) return;

        // The dialog is dismissed right after deleting, so take the database on the UI thread
        AppDatabase db = AppDatabase.get(requireContext());
        new Thread(() -> {
            Note n = new Note();
            n.id = id;
            db.noteDao().delete(n);

            notifyHost();
        }).start();
    }

    /**
     * Prints what is currently in the fields, so unsaved edits are included.
     */
    private void printCurrentNote() {
        String title = vb.titleEdit.getText() == null ? "" : vb.titleEdit.getText().toString().trim();
        String body  = vb.bodyEdit.getText() == null ? "" : vb.bodyEdit.getText().toString();

        if (title.isEmpty()) title = "Untitled";

        // Title and body are escaped, so markup characters typed into the note print as text. The
        // .content rule uses white-space:normal, so line breaks in the body collapse into spaces.
        String html =
                "<html><head><meta charset='utf-8'/>"
                        + "<style>"
                        + "body{font-family:sans-serif; padding:24px;}"
                        + "h1{font-size:20px; margin:0 0 12px 0;}"
                        + ".meta{color:#666; font-size:12px; margin-bottom:16px;}"
                        + ".content{white-space:normal; font-size:14px;}"
                        + "</style></head>"
                        + "<body>"
                        + "<h1>" + PrintUtils.escapeHtml(title) + "</h1>"
                        + "<div class='meta'>Printed from EbenNoter</div>"
                        + "<div class='content'>" + PrintUtils.escapeHtml(body) + "</div>"
                        + "</body></html>";

        PrintUtils.printHtml(requireContext(), title, html);
    }

    /**
     * Called from the background thread. If the dialog is no longer added, here or by the time the
     * callback runs on the UI thread, no host is notified.
     */
    private void notifyHost() {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(() -> {
            if (!isAdded()) return;
            Fragment parent = getParentFragment();
            if (parent instanceof Listener) {
                ((Listener) parent).onNoteSavedOrDeleted();
            } else if (requireActivity() instanceof Listener) {
                ((Listener) requireActivity()).onNoteSavedOrDeleted();
            }
        });
    }

    private static void showKeyboard(@NonNull View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case the keyboard request is skipped.
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vb = null;
    }
}
