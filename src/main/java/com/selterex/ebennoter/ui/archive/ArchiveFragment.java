/*
 * Lists archive categories and lets the user add, rename and delete them. When the view is created
 * it seeds default categories on a background thread, then observes the category table. Each
 * emission replaces cached and gives the adapter a copy with a synthetic Uncategorized entry in
 * front. Tapping a row opens ArchivedNotesDialog for that category's id. Add, rename and delete
 * each write on a new thread and rely on the observer to redraw, and the rename and delete pickers
 * read cached, so Uncategorized is never offered there.
 */
package com.selterex.ebennoter.ui.archive;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.Category;
import com.selterex.ebennoter.databinding.FragmentArchiveBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArchiveFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentArchiveBinding binding;
    private CategoryAdapter adapter;
    /**
     * Latest emitted list, empty until the first emission. Each emission replaces it, and the pick
     * dialogs index by position into the list they were built from.
     */
    private List<Category> cached = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentArchiveBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter hands the tapped Category, including the synthetic Uncategorized entry, to
        // openCategory.
        adapter = new CategoryAdapter(this::openCategory);

        binding.categoryList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.categoryList.setAdapter(adapter);

        ensureDefaultCategories();

        // Observing with the view lifecycle owner stops delivery at onDestroyView, so the callback
        // never touches a released binding or adapter.
        AppDatabase.get(requireContext()).categoryDao().observeAll()
                .observe(getViewLifecycleOwner(), list -> {
                    cached = list == null ? new ArrayList<>() : list;
                    // "Uncategorized" (id 0, not a stored category) comes first, so notes archived
                    // without a category can be opened too.
                    Category uncategorized = new Category();
                    uncategorized.name = "Uncategorized";
                    // Copying keeps the synthetic entry out of cached. For example, cached
                    // [Personal, Work] is shown as [Uncategorized, Personal, Work], while the
                    // pickers still see two items.
                    List<Category> shown = new ArrayList<>(cached);
                    shown.add(0, uncategorized);
                    adapter.setItems(shown);
                });

        binding.manageBtn.setOnClickListener(v -> showManageCategoriesMenu());
    }

    private void ensureDefaultCategories() {
        AppDatabase db = AppDatabase.get(requireContext());
        // The count and inserts run on a new thread rather than the UI thread, and the list fills
        // in once the observer sees the rows.
        new Thread(() -> db.runInTransaction(() -> {
            // Seeds the four defaults only when the table is empty; any existing category skips
            // seeding, and removing every category brings them back next time the view is created.
            // The count and the inserts share one transaction, so views created at once seed once.
            if (db.categoryDao().count() > 0) return;

            // Inserted in this order, each with its own createdAt taken at insert time.
            for (String name : Arrays.asList("Personal", "Work", "Ideas", "Lists")) {
                Category c = new Category();
                c.name = name;
                c.createdAt = System.currentTimeMillis();
                db.categoryDao().insert(c);
            }
        })).start();
    }

    private void openCategory(Category c) {
        // A null name is passed as an empty string, which becomes the dialog's title.
        ArchivedNotesDialog.newInstance(c.id, c.name == null ? "" : c.name)
                .show(getChildFragmentManager(), "archived_notes");
    }

    private void showManageCategoriesMenu() {
        // Positions 0 to 2 map to the switch cases. Cancel at position 3 falls to default.
        String[] items = new String[]{"Add category", "Rename category", "Delete category", "Cancel"};

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Manage categories")
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0: promptAddCategory(); break;
                        case 1: pickCategoryThenRename(); break;
                        case 2: pickCategoryThenDelete(); break;
                        default: dialog.dismiss();
                    }
                })
                .show();
    }

    private void promptAddCategory() {
        EditText input = new EditText(requireContext());
        input.setHint("Category name");
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("New category")
                .setView(input)
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .setPositiveButton("Create", (d, w) -> {
                    String name = input.getText() == null ? "" : input.getText().toString().trim();
                    // A blank or whitespace-only name inserts nothing; the dialog still closes
                    // because it is the positive button.
                    if (name.isEmpty()) return;

                    AppDatabase db = AppDatabase.get(requireContext());
                    new Thread(() -> {
                        Category c = new Category();
                        c.name = name;
                        c.createdAt = System.currentTimeMillis();
                        // No list update is made here; the observer delivers the new row.
                        db.categoryDao().insert(c);
                    }).start();
                })
                .show();
    }

    private void pickCategoryThenRename() {
        // cached excludes Uncategorized, so this message shows when no stored category exists or
        // before the first emission.
        if (cached.isEmpty()) {
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage("No categories yet.")
                    .setPositiveButton("OK", (d, w) -> d.dismiss())
                    .show();
            return;
        }

        String[] items = new String[cached.size()];
        // items[i] matches listed index i, so the chosen position maps straight back to a
        // Category even after a newer list replaces cached.
        List<Category> listed = cached;
        for (int i = 0; i < cached.size(); i++) items[i] = cached.get(i).name;

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Rename which category?")
                .setItems(items, (dialog, which) -> promptRenameCategory(listed.get(which)))
                .show();
    }

    private void promptRenameCategory(Category c) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Prefilled with the current name so the user edits it rather than retyping it.
        input.setText(c.name == null ? "" : c.name);

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Rename category")
                .setView(input)
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .setPositiveButton("Save", (d, w) -> {
                    String name = input.getText() == null ? "" : input.getText().toString().trim();
                    // Blank input leaves the category unchanged.
                    if (name.isEmpty()) return;

                    AppDatabase db = AppDatabase.get(requireContext());
                    new Thread(() -> {
                        // Changes the picked Category object, then writes it; the observer
                        // delivers the refreshed list.
                        c.name = name;
                        db.categoryDao().update(c);
                    }).start();
                })
                .show();
    }

    private void pickCategoryThenDelete() {
        // Same empty check as the rename picker.
        if (cached.isEmpty()) {
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage("No categories yet.")
                    .setPositiveButton("OK", (d, w) -> d.dismiss())
                    .show();
            return;
        }

        String[] items = new String[cached.size()];
        List<Category> listed = cached;
        // Built the same way as the rename picker, so item i maps to listed.get(i).
        for (int i = 0; i < cached.size(); i++) items[i] = cached.get(i).name;

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Delete which category?")
                .setItems(items, (dialog, which) -> confirmDeleteCategory(listed.get(which)))
                .show();
    }

    private void confirmDeleteCategory(Category c) {
        AppDatabase db = AppDatabase.get(requireContext());
        // The database handle is taken before the dialog opens, so the button's thread does not
        // call requireContext.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Delete category?")
                .setMessage("Notes in this category will become Uncategorized in Archive.")
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .setPositiveButton("Delete", (d, w) -> new Thread(() -> {
                    // Notes are cleared of this category id before the row is deleted, so they
                    // show under Uncategorized rather than pointing at a removed category.
                    db.noteDao().clearCategoryFromNotes(c.id);
                    db.categoryDao().delete(c);
                }).start())
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // is kept.
        binding = null;
    }
}
