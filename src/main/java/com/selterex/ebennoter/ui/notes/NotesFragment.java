/*
 * Lists the active notes from Room and offers actions for each note: edit, print, duplicate, move
 * to the archive under a category, and delete. The list follows the observeActive LiveData on the
 * view lifecycle, so writes made on background threads here or in NoteEditorDialog reach the
 * screen through that stream, not through the Listener callback. Archiving reads the categories
 * off the main thread, builds a chooser on the UI thread, and can first create a new category
 * before moving the note into it.
 */
package com.selterex.ebennoter.ui.notes;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selterex.ebennoter.R;
import com.selterex.ebennoter.adapter.NotesSimpleAdapter;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.Category;
import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.databinding.FragmentNotesBinding;
import com.selterex.ebennoter.util.PrintUtils;

import java.util.ArrayList;
import java.util.List;

public class NotesFragment extends Fragment implements NoteEditorDialog.Listener {

    /**
     * View binding, valid only between onCreateView and onDestroyView.
     */
    private FragmentNotesBinding b;
    private NotesSimpleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        b = FragmentNotesBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A tap opens the editor for the note; the second callback opens the options menu.
        adapter = new NotesSimpleAdapter(
                note -> NoteEditorDialog.newForEdit(note).show(getChildFragmentManager(), "edit_note"),
                this::showNoteOptions
        );

        b.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.list.setAdapter(adapter);

        AppDatabase db = AppDatabase.get(requireContext());

        db.noteDao().observeActive().observe(getViewLifecycleOwner(), notes -> {
            // A null emission is replaced by an empty list, so the adapter never receives null.
            adapter.setItems(notes == null ? new ArrayList<>() : notes);
        });

        b.addBtn.setText(R.string.new_note3);

        b.addBtn.setOnClickListener(v ->
                NoteEditorDialog.newForCreate().show(getChildFragmentManager(), "new_note"));
    }

    /**
     * Array position is the index the handler receives: 0 Edit, 1 Print, 2 Duplicate, 3 Move to
     * Archive, 4 Delete, and 5 Cancel.
     */
    private void showNoteOptions(@NonNull Note note) {
        String[] options = new String[]{
                "Edit",
                "Print",
                "Duplicate",
                "Move to Archive…",
                "Delete",
                "Cancel"
        };

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(note.title == null ? "Note" : note.title)
                .setItems(options, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            NoteEditorDialog.newForEdit(note).show(getChildFragmentManager(), "edit_note");
                            break;

                        case 1:
                            printNote(note);
                            break;

                        case 2:
                            duplicateNote(note);
                            break;

                        case 3:
                            pickCategoryAndArchive(note);
                            break;

                        case 4:
                            confirmDelete(note);
                            break;

                        default:
                            // Index 5 ("Cancel") lands here.
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    private void pickCategoryAndArchive(@NonNull Note note) {
        AppDatabase db = AppDatabase.get(requireContext());
        // The activity is captured on the UI thread so the background thread can post back without
        // calling requireActivity, which throws once the fragment is detached.
        FragmentActivity activity = requireActivity();
        new Thread(() -> {
            // Categories are read synchronously, so this call must stay off the main thread.
            List<Category> cats = db.categoryDao().getAllOnce();

            activity.runOnUiThread(() -> {
                // The user may have left the screen while the categories were read.
                if (!isAdded()) return;
                // Chooser layout: index 0 is "Uncategorized", indices 1 to n are the categories in
                // query order, and the last index is "New category…".
                ArrayList<String> names = new ArrayList<>();
                names.add("Uncategorized");
                // A category with a null name is listed as an empty entry so the indices still
                // line up with cats.
                for (Category c : cats) names.add(c.name == null ? "" : c.name);
                names.add("New category…");

                String[] items = names.toArray(new String[0]);

                new MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Move to Archive")
                        .setItems(items, (dialog, which) -> {

                            if (which == 0) {
                                new Thread(() -> {
                                    db.noteDao().moveToArchiveUncategorized(note.id, System.currentTimeMillis());
                                }).start();
                                return;
                            }

                            // Checked before the category lookup. With no categories, items is
                            // ["Uncategorized", "New category…"], and index 1 lands here.
                            if (which == items.length - 1) {
                                promptCreateCategoryThenArchive(note);
                                return;
                            }

                            // Shifts past the "Uncategorized" entry: with two categories, index 2
                            // becomes idx 1, which is the second category.
                            int idx = which - 1;
                            if (idx < 0 || idx >= cats.size()) return;

                            // The id is read on the UI thread, and only that value is passed to
                            // the write thread.
                            long categoryId = cats.get(idx).id;

                            new Thread(() -> {
                                db.noteDao().moveToArchive(note.id, categoryId, System.currentTimeMillis());
                            }).start();
                        })
                        .show();
            });
        }).start();
    }

    private void promptCreateCategoryThenArchive(@NonNull Note note) {
        final EditText input = new EditText(requireContext());
        input.setHint("Category name");
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("New category")
                .setView(input)
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .setPositiveButton("Create", (d, w) -> {
                    // A blank name makes Create close the dialog without creating a category or
                    // moving the note.
                    final String name = input.getText() == null ? "" : input.getText().toString().trim();
                    if (name.isEmpty()) return;

                    AppDatabase db = AppDatabase.get(requireContext());
                    new Thread(() -> {
                        Category cat = new Category();
                        cat.name = name;
                        cat.createdAt = System.currentTimeMillis();

                        // The category insert and the move run in order on the same thread, so the
                        // note is archived under the id the insert returned.
                        long newId = db.categoryDao().insert(cat);

                        db.noteDao().moveToArchive(note.id, newId, System.currentTimeMillis());
                    }).start();
                })
                .show();
    }

    private void printNote(@NonNull Note note) {
        // Prints the stored note rather than an editor's fields; a null or whitespace-only title
        // becomes "Untitled".
        String title = (note.title == null || note.title.trim().isEmpty()) ? "Untitled" : note.title.trim();
        String body  = (note.body == null) ? "" : note.body;

        // Title and body are escaped so characters typed into the note print as text, not markup.
        String html =
                "<html><head><meta charset='utf-8'/>"
                        + "<style>body{font-family:sans-serif; padding:24px;} h1{font-size:20px;}</style>"
                        + "</head><body>"
                        + "<h1>" + PrintUtils.escapeHtml(title) + "</h1>"
                        + "<div>" + PrintUtils.escapeHtml(body) + "</div>"
                        + "</body></html>";

        PrintUtils.printHtml(requireContext(), title, html);
    }

    private void confirmDelete(@NonNull Note note) {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Delete this note?")
                .setMessage("This cannot be undone.")
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .setPositiveButton("Delete", (d, w) -> deleteNote(note))
                .show();
    }

    /**
     * Room's delete matches the row by primary key. The list refreshes through LiveData. The
     * database is taken on the UI thread, where the fragment is still attached.
     */
    private void deleteNote(@NonNull Note note) {
        AppDatabase db = AppDatabase.get(requireContext());
        new Thread(() -> {
            db.noteDao().delete(note);
        }).start();
    }

    private void duplicateNote(@NonNull Note src) {
        AppDatabase db = AppDatabase.get(requireContext());
        new Thread(() -> {
            // The copy gets id 0 so the upsert stores it as a new note, and a null title gives
            // "Untitled (copy)".
            Note copy = new Note();
            copy.id = 0L;
            copy.title = (src.title == null ? "Untitled" : src.title) + " (copy)";
            copy.body  = (src.body == null ? "" : src.body);
            copy.updatedAt = System.currentTimeMillis();

            // Duplicate always returns to active + uncategorized
            copy.isArchived = 0;
            copy.categoryId = null;

            db.noteDao().upsert(copy);
        }).start();
    }

    @Override
    public void onNoteSavedOrDeleted() {
        // Room LiveData refreshes automatically
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the views are torn down; later use of b would fail.
        b = null;
    }
}
