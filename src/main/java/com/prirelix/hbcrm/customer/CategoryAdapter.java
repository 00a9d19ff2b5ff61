/*
 * Feeds the category grid straight from CategoryFragment's shared lists: the cell count and each
 * label come from owner.categories, and a cell is drawn highlighted when its description is in
 * owner.selectedCategories. The adapter keeps no copy of either list, so after a click listener
 * changes the selection, notifyDataSetChanged is enough to repaint.
 */
package com.prirelix.hbcrm.customer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirelix.hbcrm.R;

@SuppressLint("InflateParams")
class CategoryAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return owner.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        FieldViewHolder holder;

        // A recycled cell already carries its holder as its tag, so inflation and the view lookup
        // happen only for new cells.
        if (itemView == null) {
            holder = new FieldViewHolder(owner);
            itemView = owner.getActivity().getLayoutInflater().inflate(
                    R.layout.grid_item_fields, null);
            holder.titleText = (TextView) itemView
                    .findViewById(R.id.tv_item_title);
            itemView.setTag(holder);
        } else {
            holder = (FieldViewHolder) itemView.getTag();
        }

        holder.titleText.setText(owner.categories.get(position)
                .getProductDescription());
        // Selection is matched by description text, so two categories sharing a description are
        // highlighted together.
        if (owner.selectedCategories.contains(owner.categories.get(position)
                .getProductDescription())) {
            itemView.setBackgroundResource(R.drawable.edit_text_stroke_selected);
            holder.titleText.setTextColor(Color.WHITE);
        } else {
            itemView.setBackgroundResource(R.drawable.edit_text_stroke_normal);
            holder.titleText.setTextColor(Color.BLACK);
        }

        return itemView;
    }

    final CategoryFragment owner;

    CategoryAdapter(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
