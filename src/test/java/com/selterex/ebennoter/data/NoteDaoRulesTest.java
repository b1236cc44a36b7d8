/*
 * Checks NoteDao behaviour directly against a database emptied before each test. Writes run
 * through AppTestSupport.db, which runs the call on a separate thread and waits for it. Results
 * that come as LiveData are read through AppTestSupport.value, which observes until a value
 * arrives. One test covers insert versus replace by id, and the other covers clearing a category
 * from archived notes.
 */
package com.selterex.ebennoter.data;

import static com.selterex.ebennoter.AppTestSupport.db;
import static com.selterex.ebennoter.AppTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.selterex.ebennoter.data.dao.NoteDao;
import com.selterex.ebennoter.data.entity.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The NoteDao rules the screens rest on that no screen test shows on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteDaoRulesTest {

    private NoteDao notes;

    @Before
    public void emptyDatabase() {
        // Clearing all tables first means each test's counts and sizes start from an empty
        // database.
        db(d -> {
            d.clearAllTables();
            return null;
        });
        // The DAO kept here is only used to obtain LiveData queries. Direct writes go through
        // db(...).
        notes = AppDatabase.get(RuntimeEnvironment.getApplication()).noteDao();
    }

    private long upsert(long id, String title) {
        Note n = new Note();
        n.id = id;
        n.title = title;
        // upsert returns a row id: a new one for id 0, and the same id when an existing id is
        // given.
        return db(d -> d.noteDao().upsert(n));
    }

    @Test
    public void upsertWithIdZeroCreatesAndWithAnIdReplaces() {
        long first = upsert(0L, "First");
        long second = upsert(0L, "Second");
        // Two inserts with id 0 must produce different ids.
        assertNotEquals(first, second);

        assertEquals(first, upsert(first, "First, edited"));
        List<Note> active = value(notes.observeActive());
        assertEquals(2, active.size());
        // The query's order is not assumed. The edited title is checked on whichever of the two
        // rows has the first id.
        assertEquals("First, edited", active.get(active.get(0).id == first ? 0 : 1).title);
    }

    @Test
    public void clearingACategoryUncategorizesOnlyItsArchivedNotesAndCountsThem() {
        // Creates two notes archived in category 5 and one in category 6, each with the timestamp
        // 1000.
        for (long catId : new long[] {5L, 5L, 6L}) {
            long id = upsert(0L, "in " + catId);
            db(d -> {
                d.noteDao().moveToArchive(id, catId, 1_000L);
                return null;
            });
        }

        // The returned count is the number of notes cleared: the two in category 5. The category-6
        // note stays as it was.
        assertEquals(2, (int) db(d -> d.noteDao().clearCategoryFromNotes(5L)));
        assertEquals(0, (int) db(d -> d.noteDao().countArchivedInCategory(5L)));
        assertEquals(1, (int) db(d -> d.noteDao().countArchivedInCategory(6L)));
        // Both notes from category 5 are now archived without a category.
        assertEquals(2, value(notes.observeArchivedUncategorized()).size());
    }
}
