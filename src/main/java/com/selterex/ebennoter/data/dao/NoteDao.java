/*
 * Declares Room operations on notes, where isArchived and categoryId together place each note as
 * active, archived under a category, or archived without one. The move and restore queries set
 * updatedAt to the caller's time, so a moved note rises to the top of lists sorted by updatedAt
 * descending.
 */
package com.selterex.ebennoter.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selterex.ebennoter.data.entity.Note;

import java.util.List;

/**
 * Reads and writes notes, including moving them into and out of the archive.
 */
@Dao
public interface NoteDao {
    /**
     * With REPLACE, a note whose id already exists overwrites that row, so the same call stores
     * new and edited notes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long upsert(Note note);

    @Delete
    void delete(Note note);

    @Query("SELECT * FROM notes WHERE isArchived = 0 ORDER BY updatedAt DESC")
    LiveData<List<Note>> observeActive();

    @Query("SELECT * FROM notes WHERE isArchived = 1 AND categoryId = :catId ORDER BY updatedAt DESC")
    LiveData<List<Note>> observeArchivedByCategory(long catId);

    /**
     * Both NULL and 0 count as no category here, so a note archived with categoryId 0 is listed
     * here.
     */
    @Query("SELECT * FROM notes WHERE isArchived = 1 AND (categoryId IS NULL OR categoryId = 0) ORDER BY updatedAt DESC")
    LiveData<List<Note>> observeArchivedUncategorized();

    @Query("SELECT COUNT(*) FROM notes WHERE isArchived = 1 AND categoryId = :catId")
    int countArchivedInCategory(long catId);

    @Query("UPDATE notes SET isArchived = 1, categoryId = :catId, updatedAt = :now WHERE id = :noteId")
    void moveToArchive(long noteId, long catId, long now);

    @Query("UPDATE notes SET isArchived = 1, categoryId = NULL, updatedAt = :now WHERE id = :noteId")
    void moveToArchiveUncategorized(long noteId, long now);

    @Query("UPDATE notes SET isArchived = 0, categoryId = NULL, updatedAt = :now WHERE id = :noteId")
    void restoreFromArchive(long noteId, long now);

    /**
     * Returns how many rows were unlinked. Archived notes keep isArchived = 1 and afterwards
     * appear in observeArchivedUncategorized.
     */
    @Query("UPDATE notes SET categoryId = NULL WHERE categoryId = :catId")
    int clearCategoryFromNotes(long catId);
}
