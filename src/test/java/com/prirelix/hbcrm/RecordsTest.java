/*
 * Exercises the salesman's records tab through its UI. Each test logs in as the salesman, waits
 * for the customer outlines and selects the records tab. It then reads the visible pull-to-refresh
 * list through its adapter, turning each record row into text. Helpers find the records tab's own
 * nested tab host, find whichever list is shown, and drive paging with synthetic drags. Adding a
 * record goes through the add form, its time, type and customer pickers, and each result is handed
 * back by hand.
 */
package com.prirelix.hbcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prirelix.hbcrm.activities.AddRecordActivity;
import com.prirelix.hbcrm.activities.ChooseRecordTypeActivity;
import com.prirelix.hbcrm.activities.CustomerListActivity;
import com.prirelix.hbcrm.activities.CustomizeItemsEditActivity;
import com.prirelix.hbcrm.activities.RecordDetailActivity;
import com.prirelix.hbcrm.activities.SalesmanTabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The salesman's records tab: visit and communication lists, paging, filter, adding, detail. */
public class RecordsTest extends ScreenTestBase {

    /**
     * Set by recordsTab and read by every helper and test, so recordsTab must run first in each
     * test.
     */
    private SalesmanTabsActivity tabs;

    /**
     * Logs in as the salesman and waits until the application holds the customer outlines. Only
     * then does it select the records tab by its tag on the outer tab host.
     */
    private void recordsTab() {
        tabs = next(login("sales01", "123456"), SalesmanTabsActivity.class);
        waitFor("customers", () -> ((com.prirelix.hbcrm.activities.HBApplication) tabs.getApplication()).getCustomerOutlines() != null);
        ((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tabSalesRecord");
    }

    /**
     * The records tab holds its own FragmentTabHost with the same android.R.id.tabhost id as the
     * outer one, so findViewById would return the outer host. This helper walks up the parent
     * chain from the record list instead, and keeps any host on the way that is not the outer one.
     */
    private FragmentTabHost recordTabs() {
        // A one-element array lets the lambda hand the host it found back to the method.
        FragmentTabHost[] host = new FragmentTabHost[1];
        waitFor("record tabs", () -> {
            View content = tabs.findViewById(R.id.ptrlv_record);
            // The list may not be inflated yet; returning false lets waitFor try again.
            if (content == null) {
                return false;
            }
            for (View v = content; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v instanceof FragmentTabHost && v.getId() == android.R.id.tabhost && v != tabs.findViewById(android.R.id.tabhost)) {
                    host[0] = (FragmentTabHost) v;
                }
            }
            return host[0] != null;
        });
        return host[0];
    }

    /** The list of the record tab showing now, once it holds the expected number of records. */
    private PullToRefreshListView records(int expected) {
        PullToRefreshListView[] list = new PullToRefreshListView[1];
        waitFor(expected + " records", () -> {
            // Reset on each try, so a list kept from an earlier try that is no longer shown is not
            // returned.
            list[0] = null;
            for (View v : all(tabs.getWindow().getDecorView())) {
                // isShown skips lists that are attached to the window but hidden, so the list
                // found belongs to the record tab showing now.
                if (v instanceof PullToRefreshListView && v.isShown()) {
                    list[0] = (PullToRefreshListView) v;
                }
            }
            // The adapter count includes one header and one footer row, so the count minus 2 is
            // the number of records. For 10 records the adapter reports 12.
            return list[0] != null && list[0].getRefreshableView().getAdapter().getCount() - 2 == expected;
        });
        return list[0];
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<View>();
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** name, time and content of each record row (the list's header and footer aside) */
    private static List<String> rows(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        List<String> out = new ArrayList<String>();
        // Starts at 1 and stops before count - 1 to skip the header at position 0 and the footer
        // at the last position. With 12 adapter rows this yields positions 1 to 10.
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            // Passing a null convertView makes the adapter build a fresh row, so the text does not
            // depend on which rows are on screen.
            out.add(texts(list.getAdapter().getView(i, null, list)).toString());
        }
        return out;
    }

    @Test
    public void visitAndCommunicationTabsListTheirRecordsNewestFirst() {
        recordsTab();
        // The first two rows are the newest visits, so checking them checks the newest-first
        // order.
        List<String> visits = rows(records(10));
        assertTrue(visits.get(0), visits.get(0).contains("Li Na (purchasing)") && visits.get(0).contains("New beverage range"));
        assertTrue(visits.get(1).contains("Wang Fang, QA team"));
        // Switches the inner records tab host, found by recordTabs, to the communication records;
        // the outer host is left as it is.
        recordTabs().setCurrentTabByTag("tabRecordCommunication");
        List<String> talks = rows(records(10));
        assertTrue(talks.get(0), talks.get(0).contains("北京香精有限公司") && talks.get(0).contains("Delivery date"));
        assertTrue(talks.get(1).contains("Apex Flavors"));
    }

    /**
     * Sends a down event, ten evenly spaced moves and an up event at x 50, so the pull-to-refresh
     * view sees one continuous gesture. From 300 to 20, each move steps 28 pixels up.
     */
    private static void drag(PullToRefreshListView ptr, float fromY, float toY) {
        // Every event time is offset from one start, so the down time stays the same across the
        // whole gesture.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void pullingUpLoadsOlderAndPullingDownNewerRecords() throws Exception {
        recordsTab();
        PullToRefreshListView visits = records(10);
        ListView list = visits.getRefreshableView();
        // Scrolls in 200-pixel steps until the footer, the last adapter position, is visible, so
        // the pull up starts at the end of the list.
        waitFor("end of the list", () -> {
            list.scrollListBy(200); // the user scrolls down to the last record
            return list.getLastVisiblePosition() == list.getAdapter().getCount() - 1;
        });
        // Dragging upward from 300 to 20 at the end of the list loads the next page of older
        // records: two more, for 12 in all.
        drag(visits, 300, 20);
        records(12);
        // Waits for the refresh state to end before reading rows or starting another pull.
        waitFor("refresh ends", () -> !visits.isRefreshing());
        // Index 11 is the last record, the oldest one loaded.
        assertTrue(rows(visits).get(11).contains("First meeting"));

        // a record added elsewhere shows on pulling down at the top
        waitFor("top of the list", () -> {
            list.scrollListBy(-200);
            // Position 0 is the header. Its top at or below 0 means the list is scrolled fully up,
            // which is where the pull down starts.
            return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0;
        });
        // Adds a visit directly on the server, with a far-future time so that it sorts first; the
        // app sees it only after a refresh.
        serverPost("record/addRecord", "{\"partyId\":\"SM001\",\"groupName\":\"Chen Jie\",\"visitTime\":\"2099-01-01 10:00:00\",\"discussContent\":\"Future plans\",\"isCommunicateRecord\":\"N\"}");
        // Dragging downward from the top refreshes from the newest end: 12 records plus the added
        // one make 13.
        drag(visits, 20, 400);
        records(13);
        waitFor("refresh ends", () -> !visits.isRefreshing());
        assertTrue(rows(visits).get(0).contains("Chen Jie"));
    }

    @Test
    public void filterSearchesTheVisibleTabByNameOrContentAndClears() {
        recordsTab();
        records(10);
        // The filter toggle sits in the action bar's custom view, not in the activity's layout.
        tabs.getActionBar().getCustomView().findViewById(R.id.tv_filter).performClick();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.rl_search).getVisibility());
        type(tabs, R.id.et_search, "tom");
        click(tabs, R.id.btn_search);
        // A name search narrows the visit list to 3 records and hides the search panel again.
        PullToRefreshListView visits = records(3);
        assertTrue(rows(visits).toString(), rows(visits).get(1).contains("Tom Baker, sales team"));
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.rl_search).getVisibility());

        recordTabs().setCurrentTabByTag("tabRecordCommunication");
        records(10);
        tabs.getActionBar().getCustomView().findViewById(R.id.tv_filter).performClick();
        // Selects search by content before typing into that box's field.
        click(tabs, R.id.rb_contents);
        type(tabs, R.id.et_search_1, "sample");
        click(tabs, R.id.rb_contents); // typing in a box selects that box's radio; pick content again
        click(tabs, R.id.btn_search);
        assertTrue(rows(records(1)).get(0).contains("Milk flavor sample"));

        tabs.getActionBar().getCustomView().findViewById(R.id.tv_filter).performClick();
        // Clearing the filter brings back the full page of 10 communication records.
        click(tabs, R.id.btn_clear);
        records(10);
    }

    /**
     * Starts from a loaded records tab, so tabs is set and the add screen is the next one started
     * from it.
     */
    private AddRecordActivity addRecord() {
        recordsTab();
        records(10);
        tabs.getActionBar().getCustomView().findViewById(R.id.iv_add).performClick();
        return next(tabs, AddRecordActivity.class);
    }

    /**
     * Resets the toasts, so the check reads only the toast from this save. The form must stay open
     * because a field is still missing.
     */
    private static void save(AddRecordActivity form, int expectedMessage) {
        ShadowToast.reset();
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        assertEquals(form.getString(expectedMessage), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Picks the present minute, as a user turning the pickers to now would. */
    private static void pickTime(AddRecordActivity form) {
        // rl_1 opens the pickers screen, whose time-picker part must be visible.
        click(form, R.id.rl_1);
        CustomizeItemsEditActivity picker = next(form, CustomizeItemsEditActivity.class);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_time_picker).getVisibility());
        // Sets the date, hour and minute from the clock. Seconds are never set, which is why the
        // form's time ends in :00.
        Calendar now = Calendar.getInstance();
        ((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.timePicker1)).setHour(now.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) picker.findViewById(R.id.timePicker1)).setMinute(now.get(Calendar.MINUTE));
        click(picker, R.id.btn_done);
        // Hands the picker's result back to the form, as finishing the picker would.
        returnResult(form, picker);
    }

    @Test
    public void addingAVisitChecksItsFieldsAndTheListShowsIt() {
        AddRecordActivity form = addRecord();
        // A new record starts as a visit.
        assertEquals(form.getString(R.string.record_visit), text(form, R.id.tv_record_type));
        // The save checks the fields in order: time, then people, then content. Each later save
        // fills one field and expects the next message.
        save(form, R.string.msg_please_input_time);
        pickTime(form);
        assertTrue(text(form, R.id.tv_record_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        save(form, R.string.msg_please_input_people);
        type(form, R.id.et_meet_people, "Zhou Min");
        save(form, R.string.msg_please_input_content);
        type(form, R.id.et_discuss_contents, "Pilot run was a success");
        // Every check passes now, so the success toast shows and the form finishes.
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        waitForToast(form.getString(R.string.msg_add_record_success));
        assertTrue(form.isFinishing());

        // back on the list the pending reload brings the new record
        tabs.getSupportFragmentManager().findFragmentByTag("tabSalesRecord").getChildFragmentManager()
                .findFragmentByTag("tabRecordVisit").onResume();
        // The reload is asynchronous, so this waits until the first row is the new record; the
        // page still holds 10 rows.
        waitFor("new record", () -> rows(records(10)).get(0).contains("Zhou Min"));
        assertTrue(rows(records(10)).get(0).contains("Pilot run was a success"));
    }

    @Test
    public void addingACommunicationRecordNeedsItsCustomer() {
        AddRecordActivity form = addRecord();
        click(form, R.id.rl_record_type);
        ChooseRecordTypeActivity type = next(form, ChooseRecordTypeActivity.class);
        ((ListView) type.findViewById(R.id.lv_record_type)).performItemClick(null, 1, 0);
        returnResult(form, type);
        assertEquals(form.getString(R.string.record_communication), text(form, R.id.tv_record_type));
        // Choosing communication shows the customer row rl_3.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_3).getVisibility());
        pickTime(form);
        // With a time picked, a communication record is first refused for lacking a customer,
        // where a visit asks for the people met.
        save(form, R.string.msg_please_input_customer);

        click(form, R.id.rl_3);
        // openPicker gives the customer list screen that the form started.
        CustomerListActivity picker = openPicker(form);
        pickCustomer(picker, "Delta Foods");
        returnResult(form, picker);
        assertEquals("Delta Foods", text(form, R.id.tv_customer));
        // Once a customer is chosen, the next missing field is the content.
        save(form, R.string.msg_please_input_content);
        type(form, R.id.et_com_contents, "Annual contract");
        type(form, R.id.et_effect, "Draft agreed");
        type(form, R.id.et_work_plan, "Sign next week");
        form.getActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        waitForToast(form.getString(R.string.msg_add_record_success));
    }

    private RecordDetailActivity openFirst(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Position 1 is the first record because position 0 is the header; the clicked row view is
        // built fresh from the adapter.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        RecordDetailActivity detail = next(tabs, RecordDetailActivity.class);
        // The detail fills in after it opens, so this waits until both the time and the type show.
        waitFor("record", () -> text(detail, R.id.tv_record_time).length() > 0 && text(detail, R.id.tv_record_type).length() > 0);
        return detail;
    }

    @Test
    public void detailShowsAVisitAndACommunicationRecord() {
        recordsTab();
        RecordDetailActivity visit = openFirst(records(10));
        waitFor("visit", () -> text(visit, R.id.tv_meet_people).equals("Li Na (purchasing)"));
        assertEquals("New beverage range", text(visit, R.id.tv_discuss_contents));
        // Visit and communication details each hide a different row: rl_5 for a visit and rl_4 for
        // a communication.
        assertEquals(View.GONE, visit.findViewById(R.id.rl_5).getVisibility());

        recordTabs().setCurrentTabByTag("tabRecordCommunication");
        RecordDetailActivity talk = openFirst(records(10));
        waitFor("communication", () -> text(talk, R.id.tv_customer).equals("北京香精有限公司"));
        assertEquals(talk.getString(R.string.record_communication), text(talk, R.id.tv_record_type));
        assertEquals("Delivery date", text(talk, R.id.tv_com_contents));
        assertEquals("Date confirmed", text(talk, R.id.tv_effect));
        assertEquals("Check shipment", text(talk, R.id.tv_work_plan));
        assertEquals(View.GONE, talk.findViewById(R.id.rl_4).getVisibility());
    }
}
