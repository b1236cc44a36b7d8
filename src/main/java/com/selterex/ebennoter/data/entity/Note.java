package com.selterex.ebennoter.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A note row in the notes table; isArchived is 0 for active and 1 for archived.
 */
@Entity(tableName = "notes")
public class Note {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String body;
    public long updatedAt;
    public int isArchived;
    public Long categoryId;
}
