/*
 * TextWatcher on RecordTabsFragment's content search box. Before each change it checks
 * contentRadio and unchecks nameRadio. After each change it sets the visibility of the content
 * clear icon and hint.
 */
package com.prirelix.hbcrm.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for the content input, the mirror of NameTextWatcher. Any edit here switches
 * the search mode to content.
 */
class ContentTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Because this runs in beforeTextChanged, even a programmatic setText on this box flips
		// the radios.
		owner.contentRadio.setChecked(true);
		owner.nameRadio.setChecked(false);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only an exactly empty box shows the hint and hides the clear icon. Whitespace-only text
		// counts as text.
		if ("".equals(s.toString())) {
			owner.contentClearIcon.setVisibility(View.INVISIBLE);
			owner.contentHintLayout.setVisibility(View.VISIBLE);
		} else {
			owner.contentClearIcon.setVisibility(View.VISIBLE);
			owner.contentHintLayout.setVisibility(View.INVISIBLE);
		}

	}

    final RecordTabsFragment owner;

    ContentTextWatcher(RecordTabsFragment owner) {
        super();
        this.owner = owner;
    }
}
