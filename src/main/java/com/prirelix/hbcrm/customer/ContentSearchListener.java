/*
 * Runs a content search with the field's text whenever the keyboard's editor action fires.
 */
package com.prirelix.hbcrm.customer;

import android.view.KeyEvent;
import android.widget.TextView;

/** 编辑按“联系内容”搜索的输入内容 */
class ContentSearchListener implements TextView.OnEditorActionListener{
	final RecordTabsFragment owner;
	ContentSearchListener(RecordTabsFragment owner){
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any actionId starts the search, and the text is passed untrimmed, unlike the search
		// button.
		String condition = v.getText().toString();
		owner.searchByContents(condition);
		
		// Returning false leaves the action unconsumed, so the system's default handling still
		// runs.
		return false;
	}

}
