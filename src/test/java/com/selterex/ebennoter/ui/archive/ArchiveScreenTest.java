/*
 * Exercises the Archive tab through MainActivity on an emptied database. `open` waits for the
 * seeded category list. `archive` puts notes into the archive through the DAO. `openCategory` taps
 * a row and returns the list inside the dialog it opens. The tests then tap rows and dialog
 * entries as a user would and wait, with idleUntil, for the lists to reflect database changes. The
 * tests cover seeding, per-category listing, restoring, printing, deleting notes, and adding,
 * renaming and deleting categories.
 */
package com.selterex.ebennoter.ui.archive;

import static com.selterex.ebennoter.AppTestSupport.choose;
import static com.selterex.ebennoter.AppTestSupport.db;
import static com.selterex.ebennoter.AppTestSupport.idle;
import static com.selterex.ebennoter.AppTestSupport.idleUntil;
import static com.selterex.ebennoter.AppTestSupport.latestDialog;
import static com.selterex.ebennoter.AppTestSupport.press;
import static com.selterex.ebennoter.AppTestSupport.printedPage;
import static com.selterex.ebennoter.AppTestSupport.row;
import static com.selterex.ebennoter.AppTestSupport.rowTexts;
import static com.selterex.ebennoter.AppTestSupport.start;
import static com.selterex.ebennoter.AppTestSupport.type;
import static com.selterex.ebennoter.AppTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selterex.ebennoter.R;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.Category;
import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A1-A4: the Archive tab, driven from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveScreenTest {

    /**
     * Five rows, with Uncategorized first. The category count asserted below is 4, so
     * Uncategorized is listed but not counted by the category DAO.
     */
    private static final List<String> SEEDED =
            Arrays.asList("Uncategorized", "Personal", "Work", "Ideas", "Lists");

    private MainActivity activity;
    private RecyclerView categories;

    private void open() {
        activity = start(R.id.archiveFragment);
        categories = activity.findViewById(R.id.category_list);
        // The list fills after background database work, so opening waits until all five rows can
        // be bound.
        idleUntil(() -> names().size() == SEEDED.size());
    }

    private List<String> names() {
        return rowTexts(categories, R.id.name);
    }

    private long categoryId(String name) {
        // Linear search over a one-time read of every category. An unknown name fails the test.
        for (Category c : db(d -> d.categoryDao().getAllOnce())) if (name.equals(c.name)) return c.id;
        throw new AssertionError("no category " + name);
    }

    /** Adds an archived note, in the named category or, for null, uncategorized. */
    private long archive(String title, String category) {
        Note n = new Note();
        n.title = title;
        n.body = "body";
        n.updatedAt = 1_000L;
        // The note is saved first, and the returned id is then used to move it into the archive.
        long id = db(d -> d.noteDao().upsert(n));
        if (category == null) {
            db(d -> { d.noteDao().moveToArchiveUncategorized(id, 2_000L); return null; });
        } else {
            long catId = categoryId(category);
            db(d -> { d.noteDao().moveToArchive(id, catId, 2_000L); return null; });
        }
        return id;
    }

    /** Taps a category and returns the list of its archived notes' dialog. */
    private RecyclerView openCategory(String name) {
        // `row` binds a fresh view through the list's adapter, so clicking it runs the same
        // listener a real row has and opens the category's dialog.
        row(categories, names().indexOf(name)).performClick();
        // The notes list is looked up inside the latest dialog, not the activity.
        return latestDialog().findViewById(R.id.list);
    }

    @Test
    public void seedsTheDefaultCategoriesOnceAfterUncategorized() {
        open();
        assertEquals(SEEDED, names());

        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.notesFragment);
        idle();
        nav.setSelectedItemId(R.id.archiveFragment);
        idle();
        categories = activity.findViewById(R.id.category_list);
        idleUntil(() -> names().size() == SEEDED.size());
        assertEquals(SEEDED, names());
        // After leaving the tab and coming back, the rows are unchanged and the category count is
        // still 4.
        assertEquals(4, (int) db(d -> d.categoryDao().count()));
    }

    @Test
    public void aCategoryListsItsArchivedNotesAndUncategorizedListsTheRest() {
        open();
        archive("Report", "Work");
        archive("Loose", null);

        RecyclerView work = openCategory("Work");
        idleUntil(() -> rowTexts(work, R.id.note_title).equals(List.of("Report")));
        press(AlertDialog.BUTTON_POSITIVE);

        RecyclerView uncategorized = openCategory("Uncategorized");
        idleUntil(() -> rowTexts(uncategorized, R.id.note_title).equals(List.of("Loose")));
    }

    @Test
    public void anArchivedNoteCanBeRestoredPrintedAndDeleted() {
        open();
        archive("Back", null);
        // The null-titled note shows as an empty title, which the print and delete steps below
        // find with "".
        archive(null, null);
        archive("Gone", null);
        RecyclerView notes = openCategory("Uncategorized");
        idleUntil(() -> rowTexts(notes, R.id.note_title).size() == 3);

        row(notes, rowTexts(notes, R.id.note_title).indexOf("Back")).performClick();
        // Tapping an archived note opens a list dialog, and choosing "Restore to Notes" removes it
        // from this category's list.
        choose("Restore to Notes");
        idleUntil(() -> rowTexts(notes, R.id.note_title).size() == 2);
        // The restored note is then the only active note, so it is at index 0.
        Note restored = value(AppDatabase.get(activity).noteDao().observeActive()).get(0);
        assertEquals("Back", restored.title);

        row(notes, rowTexts(notes, R.id.note_title).indexOf("")).performClick();
        choose("Print");
        // The HTML loaded into PrintUtils' pending WebView must hold an empty heading for the
        // missing title, followed by the body.
        assertTrue(shadowOf(printedPage()).getLastLoadDataWithBaseURL().data.contains("<h2></h2><div>body</div>"));

        row(notes, rowTexts(notes, R.id.note_title).indexOf("Gone")).performClick();
        choose("Delete");
        // After the delete, only the untitled note remains in Uncategorized.
        idleUntil(() -> rowTexts(notes, R.id.note_title).equals(List.of("")));
    }

    @Test
    public void manageCategoriesAddsRenamesAndDeletes() {
        open();
        activity.findViewById(R.id.manage_btn).performClick();
        choose("Add category");
        // A name of only spaces must be rejected, leaving the stored count at 4.
        type("  ");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("a blank name adds nothing", 4, (int) db(d -> d.categoryDao().count()));

        activity.findViewById(R.id.manage_btn).performClick();
        choose("Add category");
        type("Travel");
        press(AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> names().size() == 6);
        // The new category is appended after the five existing rows, at index 5.
        assertEquals("Travel", names().get(5));

        activity.findViewById(R.id.manage_btn).performClick();
        choose("Rename category");
        choose("Work");
        type("Job");
        press(AlertDialog.BUTTON_POSITIVE);
        // Work sits at index 2. After the rename, Job appears in the same place.
        idleUntil(() -> names().get(2).equals("Job"));

        archive("Report", "Job");
        activity.findViewById(R.id.manage_btn).performClick();
        choose("Delete category");
        choose("Job");
        // Confirming the delete removes Job, and its archived Report then appears under
        // Uncategorized.
        press(AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> !names().contains("Job"));
        RecyclerView uncategorized = openCategory("Uncategorized");
        idleUntil(() -> rowTexts(uncategorized, R.id.note_title).equals(List.of("Report")));
        press(AlertDialog.BUTTON_POSITIVE);

        // Deleting every stored category through the DAO leaves only the Uncategorized row.
        for (Category c : db(d -> d.categoryDao().getAllOnce())) db(d -> { d.categoryDao().delete(c); return null; });
        idleUntil(() -> names().size() == 1);
        activity.findViewById(R.id.manage_btn).performClick();
        choose("Rename category");
        // With no stored categories, the rename dialog shows a message instead of a list.
        assertEquals("No categories yet.",
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
