/*
 * Shows ScheduleItem objects as RecyclerView rows. Callers hand over a whole list through
 * setItems, which copies it and redraws every row. onBindViewHolder turns each item's start minute
 * into a 12-hour time with formatTime, shows the title and hides the note line when the note is
 * blank. It then routes taps and long presses to the two optional callbacks.
 */
package com.selterex.ebennoter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selterex.ebennoter.data.entity.ScheduleItem;
import com.selterex.ebennoter.databinding.RowScheduleItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.VH> {
    private final List<ScheduleItem> items = new ArrayList<>();

    private final OnItemClick onItemClick;

    private final OnItemLongClick onItemLongClick;

    public interface OnItemClick {
        void onClick(ScheduleItem scheduleItem);
    }

    public interface OnItemLongClick {
        void onLongClick(ScheduleItem scheduleItem);
    }

    public ScheduleAdapter(OnItemClick click, OnItemLongClick longClick) {
        this.onItemClick = click;
        this.onItemLongClick = longClick;
    }

    /**
     * A null list clears the adapter instead of failing. Because no finer change is reported,
     * every visible row is rebound.
     */
    public void setItems(List<ScheduleItem> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RowScheduleItemBinding binding = RowScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ScheduleItem item = this.items.get(position);
        // startMinutes is read as minutes since midnight.
        holder.binding.timeText.setText(formatTime(item.startMinutes));
        holder.binding.titleText.setText(item.title == null ? "" : item.title);
        // The note is trimmed, so a note of only spaces counts as empty and its line is hidden.
        String note = item.note == null ? "" : item.note.trim();
        if (note.isEmpty()) {
            // The text is cleared and the view set to GONE so a recycled row neither shows the
            // previous item's note nor leaves blank space.
            holder.binding.noteText.setText("");
            holder.binding.noteText.setVisibility(View.GONE);
        } else {
            holder.binding.noteText.setVisibility(View.VISIBLE);
            holder.binding.noteText.setText(note);
        }
        // Listeners are reattached on each bind so a recycled holder passes the item now at its
        // position, and a null callback is skipped.
        holder.itemView.setOnClickListener(v -> {
            if (this.onItemClick != null) {
                this.onItemClick.onClick(item);
            }
        });
        // True is returned whether or not a callback exists, so the long press is always consumed.
        holder.itemView.setOnLongClickListener(v -> {
            if (this.onItemLongClick != null) {
                this.onItemLongClick.onLongClick(item);
                return true;
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Converts minutes since midnight to a 12-hour clock string such as "9:05 AM".
    private static String formatTime(int minutes) {
        // Example: 780 gives h24 13 and m 0.
        int h24 = minutes / 60;
        int m = minutes % 60;
        boolean pm = h24 >= 12;
        // Folding by 12 gives 1 for 13, and PM was decided from h24 before this step.
        int h12 = h24 % 12;
        // Midnight and noon fold to 0 and are shown as 12, so 0 becomes "12:00 AM" and 720 becomes
        // "12:00 PM".
        if (h12 == 0) {
            h12 = 12;
        }
        // Single-digit minutes get a leading zero, so 5 becomes "05".
        String mm = m < 10 ? "0" + m : String.valueOf(m);
        return h12 + ":" + mm + (pm ? " PM" : " AM");
    }

    static class VH extends RecyclerView.ViewHolder {
        final RowScheduleItemBinding binding;

        VH(RowScheduleItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
