/*
 * Implements NoteDao over the notes table through Room. Writes run as blocking calls inside a
 * write transaction, the count runs read-only, and the three list queries return LiveData that
 * Room re-runs whenever the notes table is invalidated. Insert and delete go through two adapters
 * built once in the constructor and reused. The archive moves and category clearing are
 * hand-written UPDATE statements. Every row read is copied field by field into a new Note, with
 * NULL text and a NULL category kept as Java null. Archive state lives in isArchived together with
 * categoryId, and one query treats both NULL and 0 as having no category.
 */
package com.selterex.ebennoter.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.selterex.ebennoter.data.entity.Note;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  // Database whose connections, transactions and invalidation tracker every method below goes
  // through.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Note> __insertAdapterOfNote;

  private final EntityDeleteOrUpdateAdapter<Note> __deleteAdapterOfNote;

  public NoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNote = new EntityInsertAdapter<Note>() {
      @NonNull
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Note whose id is still 0 is inserted
        // without an explicit id. A nonzero id is written as given, and under OR REPLACE a row
        // that clashes with it is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `notes` (`id`,`title`,`body`,`updatedAt`,`isArchived`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Note entity) {
        // Bind positions follow the column list: 1 id, 2 title, 3 body, 4 updatedAt, 5 isArchived,
        // 6 categoryId. Null strings and a null categoryId are bound as SQL NULL rather than as
        // empty values.
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.title);
        }
        if (entity.body == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.body);
        }
        statement.bindLong(4, entity.updatedAt);
        statement.bindLong(5, entity.isArchived);
        if (entity.categoryId == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.categoryId);
        }
      }
    };
    this.__deleteAdapterOfNote = new EntityDeleteOrUpdateAdapter<Note>() {
      @NonNull
      @Override
      protected String createQuery() {
        // Deletion matches on id alone, so every other field of the passed Note is ignored, and an
        // id with no row deletes nothing without raising an error.
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Note entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public long upsert(final Note note) {
    // The flags are read-only false and in-transaction true, so the insert runs in a write
    // transaction. The returned long is the row id of the inserted or replacing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfNote.insertAndReturnId(_connection, note);
    });
  }

  @Override
  public void delete(final Note note) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfNote.handle(_connection, note);
      return null;
    });
  }

  @Override
  @NonNull
  public LiveData<List<Note>> observeActive() {
    // Only the notes table is watched, so any write to it makes Room re-run the query for active
    // observers; false means the query itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notes"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM notes WHERE isArchived = 0 ORDER BY updatedAt DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name because the query uses SELECT *, so a column missing from
        // the table throws here instead of a field being read from the wrong index.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isArchived");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        // The list starts empty and stays empty, not null, when no row matches.
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _item.title = null;
          } else {
            _item.title = _stmt.getText(_columnIndexOfTitle);
          }
          if (_stmt.isNull(_columnIndexOfBody)) {
            _item.body = null;
          } else {
            _item.body = _stmt.getText(_columnIndexOfBody);
          }
          _item.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          // The stored value is read as a long and narrowed to int. The UPDATEs here write only 0
          // or 1, but upsert stores whatever value the Note carries.
          _item.isArchived = (int) (_stmt.getLong(_columnIndexOfIsArchived));
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _item.categoryId = null;
          } else {
            _item.categoryId = _stmt.getLong(_columnIndexOfCategoryId);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // The finally block closes the statement even when a column lookup or read throws.
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<List<Note>> observeArchivedByCategory(final long catId) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"notes"}, false, (_connection) -> {
      // categoryId = ? never matches a NULL category. With catId 0 this returns only rows stored
      // with 0, not the NULL rows that observeArchivedUncategorized also lists.
      final String _sql = "SELECT * FROM notes WHERE isArchived = 1 AND categoryId = ? ORDER BY updatedAt DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, catId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isArchived");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _item.title = null;
          } else {
            _item.title = _stmt.getText(_columnIndexOfTitle);
          }
          if (_stmt.isNull(_columnIndexOfBody)) {
            _item.body = null;
          } else {
            _item.body = _stmt.getText(_columnIndexOfBody);
          }
          _item.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          _item.isArchived = (int) (_stmt.getLong(_columnIndexOfIsArchived));
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _item.categoryId = null;
          } else {
            _item.categoryId = _stmt.getLong(_columnIndexOfCategoryId);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<List<Note>> observeArchivedUncategorized() {
    return __db.getInvalidationTracker().createLiveData(new String[] {"notes"}, false, (_connection) -> {
      // NULL and 0 both count as no category here. For example, archived notes with categoryId
      // NULL, 0 and 5 give the first two, newest updatedAt first.
      final String _sql = "SELECT * FROM notes WHERE isArchived = 1 AND (categoryId IS NULL OR categoryId = 0) ORDER BY updatedAt DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isArchived");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final List<Note> _result = new ArrayList<Note>();
        while (_stmt.step()) {
          final Note _item;
          _item = new Note();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _item.title = null;
          } else {
            _item.title = _stmt.getText(_columnIndexOfTitle);
          }
          if (_stmt.isNull(_columnIndexOfBody)) {
            _item.body = null;
          } else {
            _item.body = _stmt.getText(_columnIndexOfBody);
          }
          _item.updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          _item.isArchived = (int) (_stmt.getLong(_columnIndexOfIsArchived));
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _item.categoryId = null;
          } else {
            _item.categoryId = _stmt.getLong(_columnIndexOfCategoryId);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int countArchivedInCategory(final long catId) {
    // The flags are read-only true and in-transaction false, unlike the writes in this class.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT(*) FROM notes WHERE isArchived = 1 AND categoryId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, catId);
        final int _result;
        // COUNT(*) always yields one row, so the 0 branch only covers a step that returns nothing.
        // The long count is narrowed to int.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void moveToArchive(final long noteId, final long catId, final long now) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // One statement archives the note, sets its category and stamps updatedAt with the caller's
      // now. An unknown noteId changes no row and raises no error.
      final String _sql = "UPDATE notes SET isArchived = 1, categoryId = ?, updatedAt = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bind order matches the placeholders: catId first, then now, then noteId.
        _stmt.bindLong(_argIndex, catId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, noteId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void moveToArchiveUncategorized(final long noteId, final long now) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Works like moveToArchive, but stores NULL instead of binding a category, so the note
      // appears in observeArchivedUncategorized.
      final String _sql = "UPDATE notes SET isArchived = 1, categoryId = NULL, updatedAt = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, noteId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void restoreFromArchive(final long noteId, final long now) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Restoring also drops the category, so a note that is archived again must be given a
      // category anew.
      final String _sql = "UPDATE notes SET isArchived = 0, categoryId = NULL, updatedAt = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, noteId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public int clearCategoryFromNotes(final long catId) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Only rows with exactly this category are touched, and their isArchived value is kept.
      // Archived notes from that category therefore move to the uncategorized archive list.
      final String _sql = "UPDATE notes SET categoryId = NULL WHERE categoryId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, catId);
        _stmt.step();
        // The changed-row count is read on the same connection right after step, inside the same
        // transaction, before the statement is closed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
