/*
 * Declares the schedule_items operations for Room: an insert that replaces on conflict and returns
 * the row id, a delete and an update matched by key, and a live list of one day's items ordered by
 * start, then id.
 */
package com.selterex.ebennoter.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selterex.ebennoter.data.entity.ScheduleItem;

import java.util.List;

@Dao
public interface ScheduleItemDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(ScheduleItem item);

  @Delete
  void delete(ScheduleItem item);

  @Update
  int update(ScheduleItem item);

  @Query("SELECT * FROM schedule_items WHERE dayKey = :dayKey ORDER BY startMinutes ASC, id ASC")
  LiveData<List<ScheduleItem>> observeForDay(String dayKey);
}
