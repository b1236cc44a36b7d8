/*
 * Robolectric tests of the notes screen opened inside MainActivity. Each test opens the tab, seeds
 * notes directly through the DAO and then works the add button, row taps, the editor's buttons and
 * the long-press menu, checking the list, the stored rows and what is handed to printing. Rows
 * arrive asynchronously, so each test waits with idleUntil before reading titles, and longPress
 * finds rows by their current title. One test pauses between a background category read and the
 * picker it queues, to check that no picker opens for a screen that has been destroyed.
 */
package com.selterex.ebennoter.ui.notes;

import static com.selterex.ebennoter.AppTestSupport.app;
import static com.selterex.ebennoter.AppTestSupport.choose;
import static com.selterex.ebennoter.AppTestSupport.db;
import static com.selterex.ebennoter.AppTestSupport.idle;
import static com.selterex.ebennoter.AppTestSupport.idleUntil;
import static com.selterex.ebennoter.AppTestSupport.items;
import static com.selterex.ebennoter.AppTestSupport.latestDialog;
import static com.selterex.ebennoter.AppTestSupport.press;
import static com.selterex.ebennoter.AppTestSupport.printedPage;
import static com.selterex.ebennoter.AppTestSupport.row;
import static com.selterex.ebennoter.AppTestSupport.rowTexts;
import static com.selterex.ebennoter.AppTestSupport.start;
import static com.selterex.ebennoter.AppTestSupport.type;
import static com.selterex.ebennoter.AppTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selterex.ebennoter.R;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.dao.NoteDao;
import com.selterex.ebennoter.data.entity.Category;
import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * N1-N7: the Notes tab, driven from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesScreenTest {

    private MainActivity activity;
    private RecyclerView list;

    private void open() {
        activity = start(R.id.notesFragment);
        list = activity.findViewById(R.id.list);
    }

    /**
     * isArchived is an int flag here, 0 for active and 1 for archived, and updatedAt sets the list
     * order. Returns the id from upsert.
     */
    private static long insert(String title, long updatedAt, int archived) {
        Note n = new Note();
        n.title = title;
        n.body = "body of " + title;
        n.updatedAt = updatedAt;
        n.isArchived = archived;
        return db(d -> d.noteDao().upsert(n));
    }

    private List<String> titles() {
        return rowTexts(list, R.id.note_title);
    }

    /**
     * Finds the row at the title's current position, so callers must first wait for that title to
     * show; a title that is not listed gives index -1.
     */
    private void longPress(String title) {
        row(list, titles().indexOf(title)).performLongClick();
    }

    @Test
    public void listsActiveNotesNewestFirstWithTheirTime() {
        open();
        // The archived note must stay out, and the two active ones show with the newest updatedAt
        // first: 2000 above 1000.
        insert("Older", 1_000L, 0);
        insert("Archived", 3_000L, 1);
        insert("Newer", 2_000L, 0);

        idleUntil(() -> titles().size() == 2);
        assertEquals(Arrays.asList("Newer", "Older"), titles());
        assertFalse(rowTexts(list, R.id.note_subtitle).get(0).isEmpty());
    }

    @Test
    public void newNoteWithBlankTitleIsSavedAsUntitledWithBodyVerbatim() {
        open();
        Button add = activity.findViewById(R.id.add_btn);
        assertEquals("New note", add.getText().toString());
        add.performClick();

        Dialog editor = latestDialog();
        ((EditText) editor.findViewById(R.id.titleEdit)).setText("   ");
        ((EditText) editor.findViewById(R.id.bodyEdit)).setText("  line one\nline two  ");
        press(AlertDialog.BUTTON_POSITIVE);

        idleUntil(() -> titles().size() == 1);
        assertEquals("Untitled", titles().get(0));
        Note saved = value(AppDatabase.get(activity).noteDao().observeActive()).get(0);
        assertEquals("  line one\nline two  ", saved.body);
    }

    @Test
    public void tappingANoteEditsThatSameRow() {
        open();
        long id = insert("Groceries", 1_000L, 0);
        idleUntil(() -> titles().size() == 1);

        row(list, 0).performClick();
        Dialog editor = latestDialog();
        EditText title = editor.findViewById(R.id.titleEdit);
        assertEquals("Groceries", title.getText().toString());
        assertEquals("body of Groceries", ((EditText) editor.findViewById(R.id.bodyEdit)).getText().toString());
        title.setText("Shopping");
        press(AlertDialog.BUTTON_POSITIVE);

        idleUntil(() -> titles().equals(List.of("Shopping")));
        // Same id as inserted, so the tap edits that row and does not create another.
        assertEquals(id, value(AppDatabase.get(activity).noteDao().observeActive()).get(0).id);
    }

    @Test
    public void printFromEditorAndFromListHandsEscapedHtmlToThePrintFramework() {
        open();
        activity.findViewById(R.id.add_btn).performClick();
        Dialog editor = latestDialog();
        ((EditText) editor.findViewById(R.id.titleEdit)).setText("Tom & <Jerry>");
        // The editor's neutral button prints.
        press(AlertDialog.BUTTON_NEUTRAL);

        WebView page = printedPage();
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h1>Tom &amp; &lt;Jerry&gt;</h1>"));
        assertTrue("Print keeps the editor open", editor.isShowing());
        // Robolectric has no print service: PrintManager takes the job and reports that it stops.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        // Once the page has finished loading it has been handed on, and no printed page remains
        // pending.
        assertNull(printedPage());
        assertFalse(ShadowLog.getLogsForTag("PrintManager").isEmpty());

        // The list's long-press Print path must also escape, turning a double quote into &quot;.
        insert("Say \"hi\"", 1_000L, 0);
        idleUntil(() -> titles().size() == 1);
        longPress("Say \"hi\"");
        choose("Print");
        assertTrue(shadowOf(printedPage()).getLastLoadDataWithBaseURL().data.contains("<h1>Say &quot;hi&quot;</h1>"));
    }

    @Test
    public void duplicateMakesAnActiveCopy() {
        open();
        insert("Plan", 1_000L, 0);
        idleUntil(() -> titles().size() == 1);

        longPress("Plan");
        choose("Duplicate");

        idleUntil(() -> titles().size() == 2);
        // The copy sits above the original in the newest-first list, so it carries the later
        // update time.
        assertEquals(Arrays.asList("Plan (copy)", "Plan"), titles());
    }

    @Test
    public void moveToArchiveOffersUncategorizedCategoriesAndNewCategory() {
        open();
        Category work = new Category();
        work.name = "Work";
        long workId = db(d -> d.categoryDao().insert(work));
        insert("Loose", 1_000L, 0);
        insert("Report", 2_000L, 0);
        insert("Trip plan", 3_000L, 0);
        insert("Stays", 4_000L, 0);
        idleUntil(() -> titles().size() == 4);

        longPress("Loose");
        choose("Move to Archive…");
        // The picker appears only once the categories have been read off the main thread, hence
        // the wait; it lists Uncategorized, then each category, then New category….
        idleUntil(() -> items().contains("Uncategorized"));
        assertEquals(Arrays.asList("Uncategorized", "Work", "New category…"), items());
        choose("Uncategorized");

        longPress("Report");
        choose("Move to Archive…");
        idleUntil(() -> items().contains("Work"));
        choose("Work");

        longPress("Trip plan");
        choose("Move to Archive…");
        idleUntil(() -> items().contains("New category…"));
        choose("New category…");
        type("   ");
        press(AlertDialog.BUTTON_POSITIVE);
        // A whitespace-only name adds no category, leaving only Work, and Trip plan stays active,
        // so two rows remain.
        assertEquals("a blank name creates nothing", 1, (int) db(d -> d.categoryDao().count()));

        idleUntil(() -> titles().size() == 2);
        longPress("Trip plan");
        choose("Move to Archive…");
        idleUntil(() -> items().contains("New category…"));
        choose("New category…");
        type("Travel");
        press(AlertDialog.BUTTON_POSITIVE);

        idleUntil(() -> titles().equals(List.of("Stays")));
        NoteDao dao = AppDatabase.get(activity).noteDao();
        assertEquals("Loose", value(dao.observeArchivedUncategorized()).get(0).title);
        assertEquals("Report", value(dao.observeArchivedByCategory(workId)).get(0).title);
        // Travel is expected second, after Work, in the order getAllOnce returns.
        Category travel = db(d -> d.categoryDao().getAllOnce()).get(1);
        assertEquals("Travel", travel.name);
        assertEquals("Trip plan", value(dao.observeArchivedByCategory(travel.id)).get(0).title);
    }

    @Test
    public void leavingWhileTheCategoriesAreReadShowsNoPicker() throws InterruptedException {
        open();
        insert("Loose", 1_000L, 0);
        idleUntil(() -> titles().size() == 1);

        longPress("Loose");
        // Tapped with the main looper paused: the worker reads the categories and queues the picker,
        // and the user leaves before the main looper runs it.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 3, 3);
        // Waits up to ten seconds for each new thread, so the category read is done and the picker
        // is queued on the paused main looper.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!running.contains(t)) t.join(10_000);
        // Tears the activity down before the queued picker task can run.
        app.pause().stop().destroy();
        // Runs the queued task now, which must find the screen gone and open nothing.
        idle();
        assertNull("no picker for a screen that is gone", latestDialog());
    }

    @Test
    public void deleteAsksThenRemovesTheNote() {
        open();
        insert("Old", 1_000L, 0);
        idleUntil(() -> titles().size() == 1);

        longPress("Old");
        choose("Delete");
        // Delete asks first; the positive button confirms, and the note then leaves the list.
        press(AlertDialog.BUTTON_POSITIVE);

        idleUntil(() -> titles().isEmpty());
    }
}
