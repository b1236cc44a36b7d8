/*
 * Keeps its own copy of the category list. `setItems` replaces that copy and refreshes the whole
 * list. For each position, `onBindViewHolder` writes the category's name into the row binding and
 * sets a click listener that passes the category to the callback given at construction.
 */
package com.selterex.ebennoter.ui.archive;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selterex.ebennoter.data.entity.Category;
import com.selterex.ebennoter.databinding.RowCategoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each category as a row with its name. Tapping a row reports its category.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VH> {
    private final List<Category> items = new ArrayList<>();

    private final OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(Category category);
    }

    public CategoryAdapter(OnItemClick click) {
        this.onItemClick = click;
    }

    /**
     * Copies the list into the adapter's own storage, and a null list empties it.
     */
    public void setItems(List<Category> list) {
        // Clearing before the copy means later changes to the caller's list do not reach the
        // adapter.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCategoryBinding binding = RowCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Category c = this.items.get(position);
        // A null name is shown as an empty row label instead of being passed to setText.
        holder.binding.name.setText(c.name == null ? "" : c.name);
        // The listener captures the Category bound at this position. Rebinding a recycled holder
        // replaces it, so a tap reports the row's current category.
        holder.itemView.setOnClickListener(v -> this.onItemClick.onClick(c));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final RowCategoryBinding binding;

        VH(RowCategoryBinding b) {
            // The binding's root becomes itemView, so the click listener above covers the whole
            // card.
            super(b.getRoot());
            this.binding = b;
        }
    }
}
