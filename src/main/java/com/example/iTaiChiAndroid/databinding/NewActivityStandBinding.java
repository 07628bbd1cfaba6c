/*
 * Binds the new_activity_stand layout. The SwipeRefreshLayout root is slot 0, a LinearLayout at
 * slot 1 wraps the include_main_head layout at slot 2 (exposed as includeNewTabStand), and
 * main_center_listview is slot 3. The included head is tracked as local field 0. Dirty bit 0x1
 * records a change reported by the head, and bit 0x2 marks a full invalidation. A rebind only
 * executes the included binding.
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

import com.example.iTaiChiAndroid.R;

public class NewActivityStandBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots, 0 to 3, matching the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] {"include_main_head"},
                new int[] {2},
                new int[] {R.layout.include_main_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_center_listview, 3);
    }
    public final IncludeMainHeadBinding includeNewTabStand;
    public final LinearLayout mainCenterListview;
    private final LinearLayout mboundView1;
    public final SwipeRefreshLayout newMainSwipeFresh;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    public NewActivityStandBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, local field 0, which onFieldChange routes to
        // the included head binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeNewTabStand = (IncludeMainHeadBinding) bindings[2];
        this.mainCenterListview = (LinearLayout) bindings[3];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newMainSwipeFresh = (SwipeRefreshLayout) bindings[0];
        this.newMainSwipeFresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 because bit 0x1 is kept for changes reported by the
                // included head in onChangeIncludeNewTa.
                mDirtyFlags = 0x2L;
        }
        includeNewTabStand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNewTabStand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is recognized; any other id returns false, meaning nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNewTa((IncludeMainHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNewTa(IncludeMainHeadBinding includeNewTabStand, int fieldId) {
        // A report with field id 0 sets bit 0x1 and returns true so the base class schedules a
        // rebind. Any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock stops a flag set by another thread from being lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include keeps its own dirty state, so it must be executed explicitly from here.
        includeNewTabStand.executePendingBindings();
    }

    public static NewActivityStandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NewActivityStandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NewActivityStandBinding)DataBindingUtil.inflate(inflater, com.example.iTaiChiAndroid.R.layout.new_activity_stand, root, attachToRoot, bindingComponent);
    }
    public static NewActivityStandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NewActivityStandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.iTaiChiAndroid.R.layout.new_activity_stand, null, false), bindingComponent);
    }
    public static NewActivityStandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewActivityStandBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Anything else, including a null tag, throws
        // RuntimeException.
        if (!"layout/new_activity_stand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewActivityStandBinding(bindingComponent, view);
    }
}
