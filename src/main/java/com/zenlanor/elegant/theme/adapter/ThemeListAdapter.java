/*
 * Fills a sticky-header grid with theme cards and opens a theme's preview screen when its picture
 * is tapped. Rows come straight from the list passed to the constructor. Each theme's price,
 * parsed as a float, decides both its header id and its header text, so free themes form group 0
 * and paid ones group 1. Header and item views are recycled through holders kept in view tags. The
 * preview image carries its ThemeInfoModel as a tag, which onClick reads back to build the intent.
 */
package com.zenlanor.elegant.theme.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.custom.RecyclingImageView;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.analytics.Analytics;
import com.zenlanor.elegant.model.ThemeInfoModel;
import com.zenlanor.elegant.theme.IosThemePreviewDetailActivity;
import com.zenlanor.elegant.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class ThemeListAdapter
extends BaseAdapter
implements View.OnClickListener,
StickyGridHeadersSimpleAdapter {
    /**
     * 0 shows the header bars and any other value hides them. In the shown code only showHeaders
     * writes it, and an int field already starts at 0.
     */
    private int headerMode;
    private Context mContext;
    private List<ThemeInfoModel> mThemes;
    /**
     * Index 0 is the free-theme title and index 1 the paid-theme title; getHeaderView picks one by
     * price.
     */
    private List<Integer> headerTitles;

    public ThemeListAdapter(Context context, List<ThemeInfoModel> list) {
        this.mContext = context;
        this.mThemes = list;
        this.headerTitles = new ArrayList<Integer>();
        this.headerTitles.add(R.string.currently_available);
        this.headerTitles.add(R.string.only_for_prime);
    }

    @Override
    public final View getHeaderView(int position, View view, ViewGroup viewGroup) {
        StickyHeaderHolder holder;
        if (view == null) {
            holder = new StickyHeaderHolder(this);
            view = LayoutInflater.from(this.mContext).inflate(R.layout.view_theme_stickyheader, viewGroup, false);
            holder.headerLayout = view.findViewById(R.id.headerView);
            holder.headerText = view.findViewById(R.id.tv_stickyheader);
            view.setTag(holder);
        } else {
            holder = (StickyHeaderHolder)view.getTag();
        }
        // A price that is not a number makes Float.parseFloat throw NumberFormatException, and a
        // null price throws as well.
        if (this.headerMode == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            // Paid themes go under the second header
            if (Float.parseFloat(this.mThemes.get(position).price) > 0.0f) {
                holder.headerText.setText(this.headerTitles.get(1).intValue());
            } else {
                holder.headerText.setText(this.headerTitles.get(0).intValue());
            }
        } else {
            // In any other mode the bar is collapsed, but the recycled view is still returned.
            holder.headerLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final long getHeaderId(int position) {
        // The header id is 1 for a paid theme and 0 for a free one, the same split as the header
        // text, so all paid themes share one group.
        return Float.parseFloat(this.mThemes.get(position).price) > 0.0f ? 1 : 0;
    }

    @Override
    public final int getCount() {
        return this.mThemes.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ThemeItemHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_theme_single_item, viewGroup, false);
            holder = new ThemeItemHolder(this);
            holder.preview = view.findViewById(R.id.theme_preview);
            holder.nameText = view.findViewById(R.id.theme_name);
            holder.downloadLayout = view.findViewById(R.id.download_layout);
            view.setTag(holder);
        } else {
            holder = (ThemeItemHolder)view.getTag();
        }
        LinearLayout downloadLayout = holder.downloadLayout;
        TextView textView = holder.nameText;
        RecyclingImageView recyclingImageView = holder.preview;
        ThemeInfoModel themeInfoModel = this.mThemes.get(position);
        // The flag icon is looked up in the download layout's parent on every bind rather than
        // cached in the holder, so that parent must be a RelativeLayout for this cast.
        ImageView flagView = ((RelativeLayout)downloadLayout.getParent()).findViewById(R.id.flag);
        // A hotFlag of 1 shows the hot badge; any other value hides it, which also clears a badge
        // left on a recycled cell.
        if (1 == themeInfoModel.hotFlag) {
            flagView.setVisibility(View.VISIBLE);
            flagView.setImageResource(R.drawable.hot_flg);
        } else {
            flagView.setVisibility(View.GONE);
        }
        // onClick reads this tag back, so the tag must be set on every bind to match the recycled
        // cell's current theme.
        recyclingImageView.setTag(themeInfoModel);
        recyclingImageView.setOnClickListener(this);
        textView.setText(themeInfoModel.title);
        // Picasso shows the loading placeholder until the thumbnail arrives and replaces any
        // earlier request aimed at the same recycled image view.
        Picasso.with(this.mContext).load(themeInfoModel.thumbnail).placeholder(R.drawable.common_icon_pic_loading).into(recyclingImageView);
        return view;
    }

    @Override
    public final void onClick(View view) {
        // Only the preview image acts; any other view using this listener is ignored.
        if (view.getId() == R.id.theme_preview) {
            ThemeInfoModel themeInfoModel = (ThemeInfoModel)view.getTag();
            Bundle bundle = new Bundle();
            bundle.putParcelable("theme_info", themeInfoModel);
            Intent intent = new Intent(this.mContext, IosThemePreviewDetailActivity.class);
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_CLEAR_TOP, so an open preview is reused instead of stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // A failed start is only printed, and the analytics below still run.
                this.mContext.startActivity(intent);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // Pending events are sent before the click is tracked under a per-theme name, for
            // example tp_click_42 for theme id 42.
            Analytics.sendPending();
            Analytics.track("tp_click_" + themeInfoModel.id);
        }
    }

    /**
     * Headers already on screen keep their state until getHeaderView runs for them again.
     */
    public final void showHeaders() {
        this.headerMode = 0;
    }

}
