/*
 * Gives the app one Room database over ebennoter.db. It is built on the first call to get and
 * reused after that, and callers reach the notes, categories and schedule tables only through the
 * three DAO accessors.
 */
package com.selterex.ebennoter.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.selterex.ebennoter.data.dao.CategoryDao;
import com.selterex.ebennoter.data.dao.NoteDao;
import com.selterex.ebennoter.data.dao.ScheduleItemDao;
import com.selterex.ebennoter.data.entity.Category;
import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.data.entity.ScheduleItem;

/**
 * The app's Room database, one shared instance per process, stored in ebennoter.db.
 */
@Database(entities = {Note.class, Category.class, ScheduleItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Marked volatile so a thread that skips the lock still sees the instance another thread
    // wrote.
    private static volatile AppDatabase instance;

    public abstract NoteDao noteDao();

    public abstract CategoryDao categoryDao();

    public abstract ScheduleItemDao scheduleItemDao();

    public static AppDatabase get(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock, so two threads that both saw null build only one
                // database.
                if (instance == null) {
                    // The application context is used so the cached database does not keep an
                    // activity that was passed in.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "ebennoter.db").build();
                }
            }
        }
        return instance;
    }
}
