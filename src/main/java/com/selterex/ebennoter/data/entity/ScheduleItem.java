package com.selterex.ebennoter.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A calendar entry for one day, starting at startMinutes after midnight.
 */
@Entity(tableName = "schedule_items")
public class ScheduleItem {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String dayKey;
    public String title;
    public String note;
    public int startMinutes;
    public long createdAt;
}
