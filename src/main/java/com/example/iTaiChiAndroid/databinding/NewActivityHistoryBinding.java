/*
 * Binds the new_activity_history layout to typed view fields. The SwipeRefreshLayout root is slot
 * 0, a LinearLayout at slot 1 wraps the include_history_head layout at slot 2, and id-mapped views
 * fill slots 3 to 15. The binding declares no variables and observes no fields, so a rebind only
 * forwards invalidation and pending work to the included head binding. Instances come either from
 * the inflate overloads or from bind on an already inflated view, which must carry this layout's
 * tag.
 */
package com.example.iTaiChiAndroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.view.RoundedImageView;
import com.example.iTaiChiAndroid.view.SingleView;

public class NewActivityHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the total slot count, indices 0 through 15, and must equal the size passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1 is the parent of the include. The include itself takes slot 2 and is inflated
        // from include_history_head.
        sIncludes.setIncludes(1,
                new String[] {"include_history_head"},
                new int[] {2},
                new int[] {R.layout.include_history_head});
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // those views are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_center_up_img, 3);
        sViewsWithIds.put(R.id.new_history_disday_year, 4);
        sViewsWithIds.put(R.id.new_history_disday_week, 5);
        sViewsWithIds.put(R.id.history_center_down_img, 6);
        sViewsWithIds.put(R.id.rl_single, 7);
        sViewsWithIds.put(R.id.new_history_item_image, 8);
        sViewsWithIds.put(R.id.my_single_chart_view, 9);
        sViewsWithIds.put(R.id.history_center_head_text, 10);
        sViewsWithIds.put(R.id.history_center_data_text, 11);
        sViewsWithIds.put(R.id.history_center_child_text, 12);
        sViewsWithIds.put(R.id.new_history_day, 13);
        sViewsWithIds.put(R.id.new_history_week, 14);
        sViewsWithIds.put(R.id.new_history_month, 15);
    }
    public final TextView historyCenterChildText;
    public final TextView historyCenterDataText;
    public final TextView historyCenterDownImg;
    public final TextView historyCenterHeadText;
    public final TextView historyCenterUpImg;
    private final LinearLayout mboundView1;
    private final IncludeHistoryHeadBinding mboundView11;
    public final SingleView mySingleChartView;
    public final TextView newHistoryDay;
    public final TextView newHistoryDisdayWeek;
    public final TextView newHistoryDisdayYear;
    public final RoundedImageView newHistoryItemImage;
    public final TextView newHistoryMonth;
    public final SwipeRefreshLayout newHistorySwipeFresh;
    public final TextView newHistoryWeek;
    public final RelativeLayout rlSingle;

    /**
     * -1 sets every bit so nothing reads as clean before the first invalidateAll, which the
     * constructor then uses to narrow it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public NewActivityHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns views indexed by slot. The casts below
        // rely on each slot holding the expected view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.historyCenterChildText = (TextView) bindings[12];
        this.historyCenterDataText = (TextView) bindings[11];
        this.historyCenterDownImg = (TextView) bindings[6];
        this.historyCenterHeadText = (TextView) bindings[10];
        this.historyCenterUpImg = (TextView) bindings[3];
        this.mboundView1 = (LinearLayout) bindings[1];
        // The binding tag was needed only for mapping, so it is cleared once the view is found.
        this.mboundView1.setTag(null);
        this.mboundView11 = (IncludeHistoryHeadBinding) bindings[2];
        this.mySingleChartView = (SingleView) bindings[9];
        this.newHistoryDay = (TextView) bindings[13];
        this.newHistoryDisdayWeek = (TextView) bindings[5];
        this.newHistoryDisdayYear = (TextView) bindings[4];
        this.newHistoryItemImage = (RoundedImageView) bindings[8];
        this.newHistoryMonth = (TextView) bindings[15];
        this.newHistorySwipeFresh = (SwipeRefreshLayout) bindings[0];
        this.newHistorySwipeFresh.setTag(null);
        this.newHistoryWeek = (TextView) bindings[14];
        this.rlSingle = (RelativeLayout) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can later retrieve it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included head binding keeps its own dirty flags, so invalidation has to be forwarded
        // to it explicitly.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either this binding or the included head has unexecuted changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so an invalidateAll from another thread is not
        // lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mboundView11.executePendingBindings();
    }

    public static NewActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which constructs the binding. The
     * overloads without a parent inflate a detached view and then call bind.
     */
    public static NewActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NewActivityHistoryBinding)DataBindingUtil.inflate(inflater, com.example.iTaiChiAndroid.R.layout.new_activity_history, root, attachToRoot, bindingComponent);
    }
    public static NewActivityHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NewActivityHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.iTaiChiAndroid.R.layout.new_activity_history, null, false), bindingComponent);
    }
    public static NewActivityHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewActivityHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout. Any other view, including one with a null tag,
        // throws RuntimeException.
        if (!"layout/new_activity_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewActivityHistoryBinding(bindingComponent, view);
    }
}
