/*
 * Declares Room operations on the categories table. insert returns the new row id, and update and
 * delete match rows by id. The two id-ordered reads differ only in that one is observed live and
 * the other is fetched once.
 */
package com.selterex.ebennoter.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.selterex.ebennoter.data.entity.Category;

import java.util.List;

/**
 * Reads and writes archive categories, listed in insertion (id) order.
 */
@Dao
public interface CategoryDao {
    @Insert
    long insert(Category c);

    @Update
    void update(Category c);

    @Delete
    void delete(Category c);

    @Query("SELECT * FROM categories ORDER BY id ASC")
    LiveData<List<Category>> observeAll();

    @Query("SELECT * FROM categories ORDER BY id ASC")
    List<Category> getAllOnce();

    @Query("SELECT COUNT(*) FROM categories")
    int count();
}
