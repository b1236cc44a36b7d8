/*
 * Shows Note objects as RecyclerView rows: setItems replaces the whole list, and onBindViewHolder
 * fills each row's title and update time and wires taps to the two optional callbacks.
 */
package com.selterex.ebennoter.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selterex.ebennoter.data.entity.Note;
import com.selterex.ebennoter.databinding.RowNoteBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotesSimpleAdapter extends RecyclerView.Adapter<NotesSimpleAdapter.VH> {
    private final List<Note> items = new ArrayList<>();

    private final OnItemClick onItemClick;

    private final OnItemLongClick onItemLongClick;

    public interface OnItemClick {
        void onClick(Note note);
    }

    public interface OnItemLongClick {
        void onLongClick(Note note);
    }

    public NotesSimpleAdapter(OnItemClick clickConsumer, OnItemLongClick longClickConsumer) {
        this.onItemClick = clickConsumer;
        this.onItemLongClick = longClickConsumer;
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list don't
     * show until setItems runs again. A null list empties the adapter, and every row is redrawn.
     */
    public void setItems(List<Note> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RowNoteBinding b = RowNoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(b);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Note n = this.items.get(position);
        holder.binding.noteTitle.setText(n.title == null ? "" : n.title);
        // updatedAt is read as epoch milliseconds and formatted in the default locale's date-time
        // style.
        String updated = DateFormat.getDateTimeInstance().format(new Date(n.updatedAt));
        holder.binding.noteSubtitle.setText(updated);
        // Listeners are set again on every bind so a recycled row reports the note now at its
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (this.onItemClick != null) {
                this.onItemClick.onClick(n);
            }
        });
        // Both branches return true, so the long press counts as consumed even with no callback.
        holder.itemView.setOnLongClickListener(v -> {
            if (this.onItemLongClick != null) {
                this.onItemLongClick.onLongClick(n);
                return true;
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final RowNoteBinding binding;

        VH(RowNoteBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
