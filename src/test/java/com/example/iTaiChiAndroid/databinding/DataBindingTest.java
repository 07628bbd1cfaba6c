/*
 * Checks the generated data-binding classes for the stand and history layouts. The first test
 * inflates each binding and checks that its fields point at views with the expected ids, including
 * views inside included layouts. The second test checks that DataBindingUtil.bind picks the
 * binding type from the root view's layout tag. It also checks that binding a view of another
 * layout, or a view with no tag, throws.
 */
package com.example.iTaiChiAndroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.view.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Built from the Robolectric application, so every inflation in this class uses the same
     * context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindingsHoldTheirLayoutsViews() {
        NewActivityStandBinding stand = NewActivityStandBinding.inflate(inflater);
        // The stand layout's root is the swipe-refresh view itself, so the root and the field are
        // one object.
        assertSame(stand.getRoot(), stand.newMainSwipeFresh);
        assertEquals(R.id.new_main_swipe_fresh, stand.newMainSwipeFresh.getId());
        assertEquals(R.id.main_center_listview, stand.mainCenterListview.getId());
        // The included tab layout exposes its own binding, and its root holds totalFinishTimes as
        // a CustomTextView.
        assertTrue(stand.includeNewTabStand.getRoot().findViewById(R.id.totalFinishTimes) instanceof CustomTextView);

        // By layout id through the mapper.
        NewActivityHistoryBinding history = NewActivityHistoryBinding.inflate(inflater, null, false);
        assertEquals(R.id.new_history_swipe_fresh, history.newHistorySwipeFresh.getId());
        assertEquals(R.id.my_single_chart_view, history.mySingleChartView.getId());
        assertEquals(R.id.new_history_item_image, history.newHistoryItemImage.getId());
        assertEquals(R.id.new_history_day, history.newHistoryDay.getId());
        assertEquals(R.id.new_history_week, history.newHistoryWeek.getId());
        assertEquals(R.id.new_history_month, history.newHistoryMonth.getId());
        // The included history head is the first child of rlSingle's parent, and getBinding
        // returns the binding already attached to that view.
        View head = ((ViewGroup) history.rlSingle.getParent()).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(head) instanceof IncludeHistoryHeadBinding);
    }

    @Test
    public void bindNeedsTheLayoutTag() {
        // By tag through the mapper.
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.new_activity_stand, null)) instanceof NewActivityStandBinding);
        // A new inflation, so the failing bind is tried on a view no binding has touched yet.
        View stand = inflater.inflate(R.layout.new_activity_stand, null);
        try {
            // The view carries the stand layout's tag, so binding it as history must throw.
            NewActivityHistoryBinding.bind(stand);
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            // A plain FrameLayout has no layout tag at all, so the stand binding must refuse it
            // too.
            NewActivityStandBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
