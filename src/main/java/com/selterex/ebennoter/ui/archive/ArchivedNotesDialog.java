/*
 * Lists the archived notes of one category, whose id and name arrive as arguments. onCreateDialog
 * inflates the list, chooses the uncategorized or per-category query depending on whether the id
 * is 0, feeds its emissions to the adapter, and wraps the view in an alert dialog. Tapping a note
 * opens a menu to restore, print, delete or cancel. Restore and delete write on new threads, and
 * the observed query delivers the changed list.
 */
package com.selterex.ebennoter.ui.archive;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selterex.ebennoter.adapter.NotesSimpleAdapter;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.dao.NoteDao;
import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.databinding.DialogArchivedNotesBinding;
import com.selterex.ebennoter.util.PrintUtils;

import java.util.ArrayList;

public class ArchivedNotesDialog extends DialogFragment {

    private static final String ARG_CAT_ID = "catId";
    private static final String ARG_NAME = "name";

    private DialogArchivedNotesBinding vb;
    private NotesSimpleAdapter adapter;

    /**
     * catId 0 selects the Uncategorized entry. The name becomes the dialog title.
     */
    public static ArchivedNotesDialog newInstance(long catId, String categoryName) {
        ArchivedNotesDialog d = new ArchivedNotesDialog();
        Bundle b = new Bundle();
        b.putLong(ARG_CAT_ID, catId);
        b.putString(ARG_NAME, categoryName);
        d.setArguments(b);
        return d;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        vb = DialogArchivedNotesBinding.inflate(LayoutInflater.from(requireContext()));

        // Missing arguments fall back to id 0, meaning Uncategorized, and the title "Archive". The
        // getString default applies only when the key is absent, not when its value is empty.
        long catId = (getArguments() == null) ? 0 : getArguments().getLong(ARG_CAT_ID, 0);
        String title = (getArguments() == null) ? "Archive" : getArguments().getString(ARG_NAME, "Archive");

        // Both adapter callbacks open the same options menu.
        adapter = new NotesSimpleAdapter(
                note -> showArchivedNoteOptions(note),
                note -> showArchivedNoteOptions(note)
        );

        vb.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        vb.list.setAdapter(adapter);

        // Observed with the fragment as owner because the content is supplied through the dialog
        // builder rather than onCreateView.
        // Category id 0 is the "Uncategorized" entry: the notes archived without a category.
        NoteDao noteDao = AppDatabase.get(requireContext()).noteDao();
        (catId == 0 ? noteDao.observeArchivedUncategorized() : noteDao.observeArchivedByCategory(catId))
                .observe(this, list -> adapter.setItems(list == null ? new ArrayList<>() : list));

        // The Close button dismisses the fragment, not just the dialog, so the fragment and its
        // observer are torn down with it.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setView(vb.getRoot())
                .setPositiveButton("Close", (d, w) -> dismiss())
                .create();
    }

    private void showArchivedNoteOptions(Note note) {
        // Positions 0 to 3 match the switch cases.
        String[] items = new String[]{"Restore to Notes", "Print", "Delete", "Cancel"};

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(note.title == null ? "Note" : note.title)
                .setItems(items, (dialog, which) -> {
                    // Taken here, as the worker threads below may run after the dialog is gone.
                    NoteDao noteDao = AppDatabase.get(requireContext()).noteDao();
                    switch (which) {
                        case 0:
                            new Thread(() -> {
                                // The current time is passed along with the note's id when
                                // restoring it.
                                noteDao.restoreFromArchive(note.id, System.currentTimeMillis());
                            }).start();
                            break;

                        case 1:
                            // The title and body are escaped before being placed in the HTML, so
                            // markup characters print as text. A null title falls back to "Note"
                            // for the print name.
                            PrintUtils.printHtml(
                                    requireContext(),
                                    note.title == null ? "Note" : note.title,
                                    "<html><body style='font-family:sans-serif; padding:24px;'>"
                                            + "<h2>" + PrintUtils.escapeHtml(note.title) + "</h2>"
                                            + "<div>" + PrintUtils.escapeHtml(note.body) + "</div>"
                                            + "</body></html>"
                            );
                            break;

                        case 2:
                            // Deletes the Note object that was tapped, as it was at the last
                            // emission.
                            new Thread(() -> noteDao.delete(note))
                                    .start();
                            break;

                        case 3:
                        default:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone.
        vb = null;
    }
}
