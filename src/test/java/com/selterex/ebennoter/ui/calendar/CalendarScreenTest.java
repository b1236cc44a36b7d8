/*
 * Robolectric tests of the calendar screen opened inside MainActivity. Each test opens the tab,
 * seeds schedule items straight into the database and then drives the day picker, the add button,
 * row taps and long-press menus, checking the rows, the day label and the editor dialogs. The list
 * fills asynchronously, so each check on rows first waits through idleUntil for the expected rows.
 * The fields activity and items are set by open(), which every test calls before anything else.
 */
package com.selterex.ebennoter.ui.calendar;

import static com.selterex.ebennoter.AppTestSupport.choose;
import static com.selterex.ebennoter.AppTestSupport.db;
import static com.selterex.ebennoter.AppTestSupport.idle;
import static com.selterex.ebennoter.AppTestSupport.idleUntil;
import static com.selterex.ebennoter.AppTestSupport.items;
import static com.selterex.ebennoter.AppTestSupport.latestDialog;
import static com.selterex.ebennoter.AppTestSupport.press;
import static com.selterex.ebennoter.AppTestSupport.row;
import static com.selterex.ebennoter.AppTestSupport.rowTexts;
import static com.selterex.ebennoter.AppTestSupport.start;
import static com.selterex.ebennoter.AppTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.selterex.ebennoter.R;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.ScheduleItem;
import com.selterex.ebennoter.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * C1-C4: the Calendar tab, driven from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    /**
     * Today's key in the same yyyy-MM-dd form as the literal day keys below, fixed to Locale.US so
     * the digits do not follow the device locale; items stored under it appear on the day the
     * screen opens with.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    private MainActivity activity;
    private RecyclerView items;

    /**
     * Must run before titles(), label() or pickDay(), which all read the fields it sets.
     */
    private void open() {
        activity = start(R.id.calendarFragment);
        items = activity.findViewById(R.id.scheduleList);
    }

    /**
     * startMinutes counts minutes from midnight, as the time asserts show: 540 is 9:00 AM, 570 is
     * 9:30 AM and 600 is 10:00 AM. Returns the id the insert produced.
     */
    private static long add(String dayKey, String title, int startMinutes) {
        ScheduleItem it = new ScheduleItem();
        it.dayKey = dayKey;
        it.title = title;
        it.startMinutes = startMinutes;
        return db(d -> d.scheduleItemDao().insert(it));
    }

    private List<String> titles() {
        return rowTexts(items, R.id.titleText);
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.selectedDayLabel)).getText().toString();
    }

    /** Picks a day as a tap on the calendar does: through its date-change listener. */
    private void pickDay(int year, int month, int day) {
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // The listener the screen registered is read from the CalendarView delegate's private
        // field, so the call below runs the same code a tap would.
        CalendarView.OnDateChangeListener listener =
                ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, year, month, day);
        // Lets the screen react to the new day before the caller asserts.
        idle();
    }

    @Test
    public void pickingADayShowsOnlyThatDaysItemsByStartTimeThenId() {
        open();
        // With no day picked yet, the label shows today's date in the long weekday form.
        assertEquals(new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US).format(new Date()), label());
        // Two items share 540 minutes, and the one inserted first has the lower id, so the
        // expected order proves that ties fall back to id. The 03-11 item must not show.
        add("2026-03-10", "First at nine", 540);
        add("2026-03-10", "Ten", 600);
        add("2026-03-10", "Second at nine", 540);
        add("2026-03-11", "Next day", 480);

        // Months are zero-based in the listener, so 2 is March.
        pickDay(2026, 2, 10);
        assertEquals("Tuesday, Mar 10, 2026", label());
        idleUntil(() -> titles().size() == 3);
        assertEquals(Arrays.asList("First at nine", "Second at nine", "Ten"), titles());
        assertEquals(Arrays.asList("9:00 AM", "9:00 AM", "10:00 AM"), rowTexts(items, R.id.timeText));

        pickDay(2026, 2, 11);
        idleUntil(() -> titles().equals(List.of("Next day")));
        // From here each full change notification records the visible titles, so a stale list from
        // the earlier day would appear as an extra entry.
        List<List<String>> shown = new ArrayList<>();
        items.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(titles());
            }
        });
        add("2026-03-11", "Later", 900);
        idleUntil(() -> titles().size() == 2);
        // Extra idle passes give any late result for the earlier day time to arrive before
        // checking that only the current day's list was ever shown.
        for (int i = 0; i < 20; i++) idle();
        assertEquals("the earlier days' items stay away", List.of(List.of("Next day", "Later")), shown);
    }

    @Test
    public void addOpensTheEditorAtNineAndRequiresATitle() {
        open();
        activity.findViewById(R.id.addScheduleBtn).performClick();
        Dialog editor = latestDialog();
        Button time = editor.findViewById(R.id.timeBtn);
        // A new item starts at 9:00 AM.
        assertEquals("Time: 9:00 AM", time.getText().toString());

        time.performClick();
        ((TimePickerDialog) latestDialog()).updateTime(14, 5);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Time: 2:05 PM", time.getText().toString());

        // Saving while the title is still empty must leave the editor up and put the error on the
        // title layout.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue("a blank title keeps the editor open", editor.isShowing());
        assertEquals("Title required", ((TextInputLayout) editor.findViewById(R.id.titleLayout)).getError().toString());

        ((EditText) editor.findViewById(R.id.titleEdit)).setText("Dentist");
        press(AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> titles().equals(List.of("Dentist")));
        assertEquals("2:05 PM", rowTexts(items, R.id.timeText).get(0));
    }

    @Test
    public void tappingAnItemEditsItAndTheEditorDeletesIt() {
        open();
        long id = add(TODAY, "Gym", 420);
        idleUntil(() -> titles().size() == 1);

        row(items, 0).performClick();
        EditText title = latestDialog().findViewById(R.id.titleEdit);
        assertEquals("Gym", title.getText().toString());
        title.setText("Swim");
        press(AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> titles().equals(List.of("Swim")));
        // The row keeps the id it was inserted with, so the edit updated it and did not add
        // another.
        assertEquals(id, value(AppDatabase.get(activity).scheduleItemDao().observeForDay(TODAY)).get(0).id);

        row(items, 0).performClick();
        // The editor's neutral button deletes the item.
        press(AlertDialog.BUTTON_NEUTRAL);
        idleUntil(() -> titles().isEmpty());
    }

    @Test
    public void longPressOffersEditDuplicateAndDelete() {
        open();
        add(TODAY, "Standup", 570);
        idleUntil(() -> titles().size() == 1);

        row(items, 0).performLongClick();
        assertEquals(Arrays.asList("Edit", "Duplicate", "Delete", "Cancel"), items());
        choose("Duplicate");
        idleUntil(() -> titles().size() == 2);
        // The copy keeps the 9:30 AM start, so with equal times it sorts after the original by its
        // higher id.
        assertEquals(Arrays.asList("Standup", "Standup (copy)"), titles());
        assertEquals(Arrays.asList("9:30 AM", "9:30 AM"), rowTexts(items, R.id.timeText));

        row(items, 1).performLongClick();
        choose("Delete");
        // Delete asks first, and the positive button confirms.
        press(AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> titles().equals(List.of("Standup")));

        row(items, 0).performLongClick();
        choose("Edit");
        assertEquals("Standup", ((EditText) latestDialog().findViewById(R.id.titleEdit)).getText().toString());
    }
}
