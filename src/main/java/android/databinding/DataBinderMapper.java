/*
 * Maps layout ids and layout tags to the generated data-binding classes. getDataBinder switches on
 * a layout id and calls that binding's static bind with the view and component, and returns null
 * for any other id. getLayoutId turns a tag such as "layout/include_main_head_0" back into its
 * layout id. convertBrIdToString looks up a binding variable's name by its index in
 * InnerBrLookup.sKeys.
 */
package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;

    public DataBinderMapper() {
    }

    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.example.iTaiChiAndroid.R.layout.new_activity_stand:
                    return com.example.iTaiChiAndroid.databinding.NewActivityStandBinding.bind(view, bindingComponent);
                case com.example.iTaiChiAndroid.R.layout.include_main_head:
                    return com.example.iTaiChiAndroid.databinding.IncludeMainHeadBinding.bind(view, bindingComponent);
                case com.example.iTaiChiAndroid.R.layout.new_activity_history:
                    return com.example.iTaiChiAndroid.databinding.NewActivityHistoryBinding.bind(view, bindingComponent);
                case com.example.iTaiChiAndroid.R.layout.include_history_head:
                    return com.example.iTaiChiAndroid.databinding.IncludeHistoryHeadBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * The array form has no cases, so it returns null for every layout id.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The hash only narrows the tag to one candidate. The equals check is still needed because
        // a different string can share the hash; in that case the case breaks and 0 is returned.
        final int code = tag.hashCode();
        switch(code) {
            case -1406791845: {
                if(tag.equals("layout/new_activity_stand_0")) {
                    return com.example.iTaiChiAndroid.R.layout.new_activity_stand;
                }
                break;
            }
            case 190692187: {
                if(tag.equals("layout/include_main_head_0")) {
                    return com.example.iTaiChiAndroid.R.layout.include_main_head;
                }
                break;
            }
            case 676590489: {
                if(tag.equals("layout/new_activity_history_0")) {
                    return com.example.iTaiChiAndroid.R.layout.new_activity_history;
                }
                break;
            }
            case 1342953624: {
                if(tag.equals("layout/include_history_head_0")) {
                    return com.example.iTaiChiAndroid.R.layout.include_history_head;
                }
                break;
            }
        }
        // 0 means the tag names no known layout, the same result as a null tag.
        return 0;
    }

    String convertBrIdToString(int id) {
        // sKeys holds only index 0, so convertBrIdToString(0) gives "_all". Any other id,
        // including a negative one, gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }
}
