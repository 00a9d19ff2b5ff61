/*
 * Ties the name search box to RecordTabsFragment's search panel. Any edit selects the name radio,
 * and after each edit either the hint layout or the clear icon shows. It writes only to view
 * fields of the owner, which initViews finds before it attaches this watcher.
 */
package com.prirelix.hbcrm.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for the name input of RecordTabsFragment. Any edit in this box switches the search
 * mode to name.
 */
class NameTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		// Unchecking the content radio first leaves only the name mode checked.
		owner.contentRadio.setChecked(false);
		owner.nameRadio.setChecked(true);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only an exactly empty box shows the hint and hides the clear icon. Whitespace-only text
		// counts as text.
		if ("".equals(s.toString())) {
			owner.nameClearIcon.setVisibility(View.INVISIBLE);
			owner.nameHintLayout.setVisibility(View.VISIBLE);
		} else {
			owner.nameClearIcon.setVisibility(View.VISIBLE);
			owner.nameHintLayout.setVisibility(View.INVISIBLE);
		}
	}

    final RecordTabsFragment owner;

    NameTextWatcher(RecordTabsFragment owner) {
        super();
        this.owner = owner;
    }
}
