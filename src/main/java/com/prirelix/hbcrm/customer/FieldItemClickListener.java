/*
 * Toggles one field in owner.selectedFields per click, so any number of fields can be selected at
 * once, and then repaints the field grid. Products are not reloaded by this click.
 */
package com.prirelix.hbcrm.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class FieldItemClickListener implements
        AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String fieldName = owner.fields.get(position).getProductDescription();
        // Because a description is added only when it is absent, the list holds each one at most
        // once, and remove(Object) takes out that single entry.
        if (owner.selectedFields.contains(fieldName)) {
            owner.selectedFields.remove(fieldName);
        } else {
            owner.selectedFields.add(fieldName);
        }
        ((BaseAdapter) owner.fieldsGrid.getAdapter()).notifyDataSetChanged();
    }

    final CategoryFragment owner;

    FieldItemClickListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
