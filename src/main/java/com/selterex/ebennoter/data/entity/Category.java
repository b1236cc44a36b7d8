package com.selterex.ebennoter.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A named archive category that notes can be filed under.
 */
@Entity(tableName = "categories")
public class Category {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public long createdAt;
}
