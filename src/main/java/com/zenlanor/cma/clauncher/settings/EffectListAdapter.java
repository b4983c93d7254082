/*
 * Supplies one row per entry of effect_names and checks the row at selectedIndex. The constructor
 * derives that index from the stored effect value, and setSelectedIndex moves the check and
 * redraws the list.
 */
package com.zenlanor.cma.clauncher.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.PrefUtil;
import com.zenlanor.cma.clauncher.R;

final class EffectListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final AdvancedListFragment fragment;

    private String[] names;
    private int selectedIndex = 0;

    public EffectListAdapter(AdvancedListFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        String[] values = fragment.getResources().getStringArray(R.array.effect_name_values);
        names = fragment.getResources().getStringArray(R.array.effect_names);
        String currentEffect = PrefUtil.getEffectValue(fragment.getActivity());
        // Linear search: if the stored value equals values[2], the loop breaks with index 2; if
        // nothing matches, it ends at values.length.
        int index = 0;
        for (index = 0; index < values.length; index++) {
            if (currentEffect.equals(values[index])) {
                break;
            }
        }
        // fall back to the first entry when the stored value is unknown
        if (index >= values.length) {
            index = 0;
        }
        // If names is shorter than values, this guard keeps the default of 0.
        if (index < names.length) {
            this.selectedIndex = index;
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.length;
    }

    /**
     * Rows carry no data objects or stable ids, so the click listener works from the position
     * alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_effect, null);
        }

        TextView text = view.findViewById(R.id.text);
        text.setText(names[position]);

        // The cast requires the root view of item_effect to be an EffectItemView. Recycled views
        // are reused as they are; only their text and check state are reset.
        EffectItemView item = (EffectItemView) view;
        item.setChecked(position == selectedIndex);
        return view;
    }

}
