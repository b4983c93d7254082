/*
 * Shows the effect choices as a list inside AdvancedActivity. Once the activity exists, it sets
 * the title, pads the back control above a translucent navigation bar, and connects an
 * EffectListAdapter and an AdvancedItemClickListener to the list. The listener reports a choice
 * back through finishWithItem.
 */
package com.zenlanor.cma.clauncher.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.cma.ScreenUtil;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.bitmapfun.DeviceUtil;

@SuppressLint("ValidFragment")
final class AdvancedListFragment extends Fragment {

    private EffectListAdapter adapter;

    final AdvancedActivity activity;

    AdvancedListFragment(AdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set title
        ((TextView) activity.findViewById(R.id.title_textview)).setText(R.string.effects);

        // Views are found through the activity rather than the inflated fragment view, so the
        // title and list ids must be present in the activity's current view hierarchy.
        ListView list = activity.findViewById(R.id.effect_effects_listview);

        if (DeviceUtil.hasTranslucentBars()
                && ScreenUtil.hasNavigationBar(getActivity())) {
            View back = activity.findViewById(R.id.controlbar_back);
            // setPadding replaces all four paddings: left, top and right become 0, and bottom
            // equals the navigation bar height.
            back.setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeight(activity.getApplicationContext()));
        }

        // add adapter
        adapter = new EffectListAdapter(this, getActivity());
        list.setAdapter(adapter);

        // set OnItemClickListener
        list.setOnItemClickListener(new AdvancedItemClickListener(this));
        list.setItemsCanFocus(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_effect_list, container, false);
    }

    /**
     * Valid only after onActivityCreated, because adapter is null until then. RESULT_OK is set
     * before finishing so the launching screen refreshes its summary.
     */
    public final void finishWithItem(int selectedIndex) {
        activity.setResult(Activity.RESULT_OK);
        adapter.setSelectedIndex(selectedIndex);
        activity.finish();
    }

}
