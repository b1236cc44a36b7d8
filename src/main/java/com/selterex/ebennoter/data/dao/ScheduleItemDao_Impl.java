/*
 * Implements ScheduleItemDao over the schedule_items table through Room. The constructor builds
 * one adapter each for insert, delete and update, and each runs inside a blocking write
 * transaction. observeForDay returns LiveData that Room re-runs whenever schedule_items changes,
 * and reads each row into a new ScheduleItem with NULL text kept as Java null. Rows are keyed by
 * id: inserting with id 0 lets the table assign the key, while delete and update find the row by
 * that id.
 */
package com.selterex.ebennoter.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.selterex.ebennoter.data.entity.ScheduleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleItemDao_Impl implements ScheduleItemDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ScheduleItem> __insertAdapterOfScheduleItem;

  private final EntityDeleteOrUpdateAdapter<ScheduleItem> __deleteAdapterOfScheduleItem;

  private final EntityDeleteOrUpdateAdapter<ScheduleItem> __updateAdapterOfScheduleItem;

  public ScheduleItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfScheduleItem = new EntityInsertAdapter<ScheduleItem>() {
      @NonNull
      @Override
      protected String createQuery() {
        // nullif(?, 0) makes an id of 0 go in as NULL, so an unsaved item gets a key from the
        // table. A nonzero id is written as given, and a clashing row is replaced.
        return "INSERT OR REPLACE INTO `schedule_items` (`id`,`dayKey`,`title`,`note`,`startMinutes`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ScheduleItem entity) {
        // Bind positions follow the column list: 1 id, 2 dayKey, 3 title, 4 note, 5 startMinutes,
        // 6 createdAt. Null strings are bound as SQL NULL.
        statement.bindLong(1, entity.id);
        if (entity.dayKey == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.dayKey);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.title);
        }
        if (entity.note == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.note);
        }
        statement.bindLong(5, entity.startMinutes);
        statement.bindLong(6, entity.createdAt);
      }
    };
    this.__deleteAdapterOfScheduleItem = new EntityDeleteOrUpdateAdapter<ScheduleItem>() {
      @NonNull
      @Override
      protected String createQuery() {
        // Only the id is used, so the other fields of the passed item do not matter.
        return "DELETE FROM `schedule_items` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ScheduleItem entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfScheduleItem = new EntityDeleteOrUpdateAdapter<ScheduleItem>() {
      @NonNull
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail this statement with an exception. The id is both
        // set and matched, so it is bound twice, at positions 1 and 7, and the row keeps its key.
        return "UPDATE OR ABORT `schedule_items` SET `id` = ?,`dayKey` = ?,`title` = ?,`note` = ?,`startMinutes` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ScheduleItem entity) {
        statement.bindLong(1, entity.id);
        if (entity.dayKey == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.dayKey);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.title);
        }
        if (entity.note == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.note);
        }
        statement.bindLong(5, entity.startMinutes);
        statement.bindLong(6, entity.createdAt);
        statement.bindLong(7, entity.id);
      }
    };
  }

  @Override
  public long insert(final ScheduleItem item) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The returned long is the row id of the inserted or replacing row.
      return __insertAdapterOfScheduleItem.insertAndReturnId(_connection, item);
    });
  }

  @Override
  public void delete(final ScheduleItem item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfScheduleItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public int update(final ScheduleItem item) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the number of rows changed, which is 0 when no row has the item's id.
      return __updateAdapterOfScheduleItem.handle(_connection, item);
    });
  }

  @Override
  @NonNull
  public LiveData<List<ScheduleItem>> observeForDay(final String dayKey) {
    // Only schedule_items is watched, so a write to another table does not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"schedule_items"}, false, (_connection) -> {
      // Ties on startMinutes are broken by id. For example, items at 600 with ids 7 and 3 come out
      // as 3, then 7.
      final String _sql = "SELECT * FROM schedule_items WHERE dayKey = ? ORDER BY startMinutes ASC, id ASC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null dayKey binds NULL, and dayKey = NULL is never true in SQL, so the list is empty
        // in that case.
        if (dayKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dayKey);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDayKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dayKey");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final int _columnIndexOfStartMinutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startMinutes");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<ScheduleItem> _result = new ArrayList<ScheduleItem>();
        while (_stmt.step()) {
          final ScheduleItem _item;
          _item = new ScheduleItem();
          _item.id = _stmt.getLong(_columnIndexOfId);
          if (_stmt.isNull(_columnIndexOfDayKey)) {
            _item.dayKey = null;
          } else {
            _item.dayKey = _stmt.getText(_columnIndexOfDayKey);
          }
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _item.title = null;
          } else {
            _item.title = _stmt.getText(_columnIndexOfTitle);
          }
          if (_stmt.isNull(_columnIndexOfNote)) {
            _item.note = null;
          } else {
            _item.note = _stmt.getText(_columnIndexOfNote);
          }
          // startMinutes is read as a long and narrowed to int; createdAt stays a long.
          _item.startMinutes = (int) (_stmt.getLong(_columnIndexOfStartMinutes));
          _item.createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The finally block closes the statement even when a lookup or read throws.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
