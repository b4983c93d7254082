/*
 * Reacts to taps on rows of the effect list that EffectListAdapter builds. A tap on the row that
 * is already checked just closes the activity. Otherwise row 0 opens a dialog on the activity, row
 * 1 stores an effect value and closes through finishWithItem, and other rows do nothing.
 */
package com.zenlanor.cma.clauncher.settings;

import android.view.View;
import android.widget.AdapterView;

import com.zenlanor.cma.clauncher.PrefUtil;

final class AdvancedItemClickListener implements AdapterView.OnItemClickListener {

    final AdvancedListFragment fragment;

    AdvancedItemClickListener(AdvancedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        if (!(view instanceof EffectItemView)) {
            return;
        }

        EffectItemView item = (EffectItemView) view;
        // Picking the current effect again finishes without setting a result, so the caller gets
        // no RESULT_OK.
        if (item.isChecked()) {
            fragment.activity.finish();
            return;
        }

        switch (position) {
            case 0:
                fragment.getActivity();
                fragment.getActivity().showDialog(2003);
                break;

            case 1:
                fragment.getActivity();
                PrefUtil.setEffectValue(fragment.getActivity(), "5");
                fragment.finishWithItem(1);
                break;

            default:
                break;
        }
    }

}
