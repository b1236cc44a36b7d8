/*
 * Dialog that creates or edits one schedule item: a required title, an optional note, and a start
 * time in minutes after midnight. The factory methods pack these values into arguments.
 * onCreateDialog reads them back into fields and chooses edit mode when id is nonzero, which also
 * adds a Delete button. Save validates the title, then inserts or updates on a background thread.
 * Both save and delete then try to reach a Listener on the parent fragment or on the activity.
 */
package com.selterex.ebennoter.ui.calendar;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selterex.ebennoter.R;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.data.entity.ScheduleItem;
import com.selterex.ebennoter.databinding.DialogScheduleEditorBinding;

import java.util.Locale;

public class ScheduleEditorDialog extends DialogFragment {

    /**
     * Argument keys shared by the two factory methods and onCreateDialog.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_DAYKEY = "dayKey";
    private static final String ARG_TITLE = "title";
    private static final String ARG_NOTE = "note";
    private static final String ARG_MINUTES = "minutes";

    /**
     * Implemented by the host that opens this dialog; CalendarFragment implements it.
     */
    public interface Listener {
        void onSavedOrDeleted();
    }

    private DialogScheduleEditorBinding vb;

    /**
     * 0 marks an item that is not yet stored; any other value is the row to update or delete.
     */
    private long id;
    private String dayKey;
    /**
     * Start time in minutes after midnight, for example 9:30 AM is 570. The time picker updates
     * it.
     */
    private int minutes;

    /**
     * Create mode: id 0, empty text, and the given day key and default start time.
     */
    public static ScheduleEditorDialog newForCreate(String dayKey, int defaultMinutes) {
        ScheduleEditorDialog d = new ScheduleEditorDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, 0L);
        args.putString(ARG_DAYKEY, dayKey);
        args.putString(ARG_TITLE, "");
        args.putString(ARG_NOTE, "");
        args.putInt(ARG_MINUTES, defaultMinutes);
        d.setArguments(args);
        return d;
    }

    /**
     * Null title or note become "" so the text fields are never given null.
     */
    public static ScheduleEditorDialog newForEdit(@NonNull ScheduleItem item) {
        ScheduleEditorDialog d = new ScheduleEditorDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, item.id);
        args.putString(ARG_DAYKEY, item.dayKey);
        args.putString(ARG_TITLE, item.title == null ? "" : item.title);
        args.putString(ARG_NOTE, item.note == null ? "" : item.note);
        args.putInt(ARG_MINUTES, item.startMinutes);
        d.setArguments(args);
        return d;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        vb = DialogScheduleEditorBinding.inflate(LayoutInflater.from(requireContext()));

        Bundle args = getArguments();
        // Without arguments the dialog falls back to create mode at 9:00 with an empty day key.
        id = args == null ? 0L : args.getLong(ARG_ID, 0L);
        dayKey = args == null ? "" : args.getString(ARG_DAYKEY, "");
        minutes = args == null ? 9 * 60 : args.getInt(ARG_MINUTES, 9 * 60);

        vb.titleEdit.setText(args == null ? "" : args.getString(ARG_TITLE, ""));
        vb.noteEdit.setText(args == null ? "" : args.getString(ARG_NOTE, ""));

        updateTimeButtonText();

        vb.timeBtn.setOnClickListener(v -> openTimePicker());

        boolean isEdit = id != 0L;
        String dialogTitle = isEdit ? "Edit schedule item" : "Add schedule item";

        // Save is given no listener here because a builder listener would dismiss on every click;
        // the real handler is set when the dialog is shown, so a failed validation keeps it open.
        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(dialogTitle)
                .setView(vb.getRoot())
                .setNegativeButton("Cancel", (d, i) -> dismiss())
                .setPositiveButton("Save", null);

        if (isEdit) {
            b.setNeutralButton("Delete", (d, i) -> deleteItem());
        }

        Dialog dialog = b.create();

        // The dialog's buttons exist only once it is shown, so getButton is called inside the show
        // listener.
        dialog.setOnShowListener(d -> {
            Button saveBtn = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            saveBtn.setOnClickListener(v -> {
                if (validateAndSave()) dismiss();
            });
        });

        return dialog;
    }

    private void openTimePicker() {
        // Splits the stored minutes for the picker: 570 gives hour 9 and minute 30.
        int hour24 = minutes / 60;
        int minute = minutes % 60;

        // Opens in 12-hour mode; the chosen time is stored back as minutes after midnight and the
        // button label is refreshed.
        TimePickerDialog tp = new TimePickerDialog(
                requireContext(),
                (view, hourOfDay, minuteOfHour) -> {
                    minutes = hourOfDay * 60 + minuteOfHour;
                    updateTimeButtonText();
                },
                hour24,
                minute,
                false
        );
        tp.show();
    }

    private void updateTimeButtonText() {
        // The label is a string-resource prefix followed by the formatted 12-hour time.
        vb.timeBtn.setText(getString(R.string.time4) + formatTime(minutes));
    }

    private boolean validateAndSave() {
        String title = vb.titleEdit.getText() == null ? "" : vb.titleEdit.getText().toString().trim();
        String note  = vb.noteEdit.getText() == null ? "" : vb.noteEdit.getText().toString().trim();

        // A blank title, after trimming, sets an error on the layout and returns false, so the
        // Save handler does not dismiss.
        if (TextUtils.isEmpty(title)) {
            vb.titleLayout.setError("Title required");
            return false;
        }
        vb.titleLayout.setError(null);

        ScheduleItem it = new ScheduleItem();
        it.id = id;
        it.dayKey = dayKey;
        it.title = title;
        it.note = note;
        it.startMinutes = minutes;
        it.createdAt = System.currentTimeMillis();

        // The dialog is dismissed right away, so take the context before leaving the UI thread
        Context appContext = requireContext().getApplicationContext();
        // The write captures the id, which decides between insert for 0 and update otherwise.
        new Thread(() -> {
            AppDatabase db = AppDatabase.get(appContext);
            if (id == 0L) {
                db.scheduleItemDao().insert(it);
            } else {
                db.scheduleItemDao().update(it);
            }
            notifyHost();
        }).start();

        return true;
    }

    /**
     * Does nothing in create mode. The item passed to the DAO carries only the id and the day key.
     */
    private void deleteItem() {
        if (id == 0L) return;

        ScheduleItem it = new ScheduleItem();
        it.id = id;
        it.dayKey = dayKey;

        Context appContext = requireContext().getApplicationContext();
        new Thread(() -> {
            AppDatabase db = AppDatabase.get(appContext);
            db.scheduleItemDao().delete(it);
            notifyHost();
        }).start();
    }

    /**
     * The parent fragment is tried first and the activity second. The listener call is posted to
     * the UI thread, where the dialog is checked again, as it may have been dismissed meanwhile.
     */
    private void notifyHost() {
        if (!isAdded()) return;
        requireActivity().runOnUiThread(() -> {
            if (!isAdded()) return;
            Fragment parent = getParentFragment();
            if (parent instanceof Listener) {
                ((Listener) parent).onSavedOrDeleted();
            } else if (requireActivity() instanceof Listener) {
                ((Listener) requireActivity()).onSavedOrDeleted();
            }
        });
    }

    /**
     * Examples: 785 gives hh 13, mm 5, PM, hr12 1, so "1:05 PM". 0 gives hr12 0, which is replaced
     * by 12, so "12:00 AM". 720 gives "12:00 PM".
     */
    private static String formatTime(int minutesOfDay) {
        int hh = minutesOfDay / 60;
        int mm = minutesOfDay % 60;
        boolean pm = hh >= 12;
        int hr12 = hh % 12;
        if (hr12 == 0) hr12 = 12;
        return String.format(Locale.US, "%d:%02d %s", hr12, mm, pm ? "PM" : "AM");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding after the dialog's view is torn down.
        vb = null;
    }
}
