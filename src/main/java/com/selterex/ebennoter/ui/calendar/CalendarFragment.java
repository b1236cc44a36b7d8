/*
 * Shows a calendar and a list of the schedule items stored for the chosen day, and opens editors
 * and option menus for those items. The selected Calendar holds the chosen day: each date pick
 * updates it, and updateSelectedLabelAndObserve then rewrites the label and moves the Room
 * LiveData subscription to the new day key, whose emissions feed the adapter. Edits open
 * ScheduleEditorDialog as a child fragment. Duplicates and deletes run on new threads and post
 * nothing back, because the observed LiveData delivers the changed list.
 */
package com.selterex.ebennoter.ui.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selterex.ebennoter.adapter.ScheduleAdapter;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.ScheduleItem;
import com.selterex.ebennoter.databinding.FragmentCalendarBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarFragment extends Fragment implements ScheduleEditorDialog.Listener {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView, so it may only be used while
     * the view exists.
     */
    private FragmentCalendarBinding b;
    private ScheduleAdapter adapter;
    /**
     * The selected day's items. Observing a new day drops the previous day's observer first.
     */
    private LiveData<List<ScheduleItem>> dayItems;

    /**
     * The chosen day. It starts at the current moment, and after each calendar pick its time
     * fields are reset to noon; the label and the day key are both formatted from it.
     */
    private final Calendar selected = Calendar.getInstance();
    /**
     * Day keys use Locale.US so the digits stay ASCII on any device locale. The same string is
     * queried by observeForDay and stored as dayKey on new items, so both sides must keep this
     * pattern for keys to match.
     */
    private final SimpleDateFormat dayKeyFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * English day and month names for the header label, independent of the device locale.
     */
    private final SimpleDateFormat labelFmt = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US);

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        b = FragmentCalendarBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The first callback opens the editor for an item, and the second opens the
        // Edit/Duplicate/Delete menu for it.
        adapter = new ScheduleAdapter(
                item -> ScheduleEditorDialog.newForEdit(item)
                        .show(getChildFragmentManager(), "edit_schedule"),
                this::showItemOptions
        );

        b.scheduleList.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.scheduleList.setAdapter(adapter);

        // init + observe this day
        updateSelectedLabelAndObserve();

        // CalendarView change
        b.calendarView.setOnDateChangeListener((v, year, month, dayOfMonth) -> {
            // CalendarView reports the month zero-based, as Calendar.MONTH expects, so it is
            // stored without adjustment.
            selected.set(Calendar.YEAR, year);
            selected.set(Calendar.MONTH, month);
            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Only the date fields come from the picker; the time is pinned to 12:00:00.000 before
            // the day is formatted.
            setToNoon(selected);

            updateSelectedLabelAndObserve();
        });

        b.addScheduleBtn.setOnClickListener(v -> {
            String dayKey = dayKeyFmt.format(selected.getTime());
            // Start times are minutes after midnight, so 9 * 60 = 540 is 9:00 AM.
            int defaultMinutes = 9 * 60; // 9:00 AM default
            ScheduleEditorDialog.newForCreate(dayKey, defaultMinutes)
                    .show(getChildFragmentManager(), "new_schedule");
        });
    }

    /**
     * The position of each label is the index the click handler receives: 0 Edit, 1 Duplicate, 2
     * Delete, and 3 Cancel.
     */
    private void showItemOptions(@NonNull ScheduleItem item) {
        String[] options = new String[]{
                "Edit",
                "Duplicate",
                "Delete",
                "Cancel"
        };

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(item.title == null ? "Schedule item" : item.title)
                .setItems(options, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            ScheduleEditorDialog.newForEdit(item)
                                    .show(getChildFragmentManager(), "edit_schedule");
                            break;

                        case 1:
                            duplicateItem(item);
                            break;

                        case 2:
                            confirmDelete(item);
                            break;

                        // Index 3 ("Cancel") lands here and only closes the menu.
                        default:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    private void confirmDelete(@NonNull ScheduleItem item) {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Delete this item?")
                .setMessage("This cannot be undone.")
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .setPositiveButton("Delete", (d, w) -> deleteItem(item))
                .show();
    }

    /**
     * Room work runs off the main thread, with the database taken on the UI thread while the
     * fragment is attached. No result is posted back, because the day's LiveData refreshes the list.
     */
    private void deleteItem(@NonNull ScheduleItem item) {
        AppDatabase db = AppDatabase.get(requireContext());
        new Thread(() -> {
            db.scheduleItemDao().delete(item);
        }).start();
    }

    /**
     * The copy keeps the day and start time, gets id 0 so it is inserted as a new row, and gets
     * the current time as createdAt. A null title gives " (copy)", and a null note becomes "".
     */
    private void duplicateItem(@NonNull ScheduleItem src) {
        AppDatabase db = AppDatabase.get(requireContext());
        new Thread(() -> {
            ScheduleItem copy = new ScheduleItem();
            copy.id = 0L;
            copy.dayKey = src.dayKey;
            copy.title = (src.title == null ? "" : src.title) + " (copy)";
            copy.note = (src.note == null ? "" : src.note);
            copy.startMinutes = src.startMinutes;
            copy.createdAt = System.currentTimeMillis();

            db.scheduleItemDao().insert(copy);
        }).start();
    }

    /**
     * Runs once when the view is created and again after every date pick. Without removing the old
     * subscription, both days' LiveData would keep calling setItems and the list could show the
     * wrong day.
     */
    private void updateSelectedLabelAndObserve() {
        b.selectedDayLabel.setText(labelFmt.format(selected.getTime()));

        String dayKey = dayKeyFmt.format(selected.getTime());
        AppDatabase db = AppDatabase.get(requireContext());
        if (dayItems != null) dayItems.removeObservers(getViewLifecycleOwner());
        dayItems = db.scheduleItemDao().observeForDay(dayKey);
        // Bound to the view lifecycle, so delivery stops when the view is destroyed even if the
        // fragment remains.
        dayItems.observe(getViewLifecycleOwner(), list -> adapter.setItems(list));
    }

    /**
     * Clears the hour, minute, second and millisecond fields so that only the date fields vary
     * between picks.
     */
    private static void setToNoon(@NonNull Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    // Called when user saves/edits/deletes a ScheduleItem
    @Override
    public void onSavedOrDeleted() {
        // nothing required, LiveData will refresh automatically
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped after the views are torn down; any later callback that touches b
        // would fail.
        super.onDestroyView();
        b = null;
    }
}
