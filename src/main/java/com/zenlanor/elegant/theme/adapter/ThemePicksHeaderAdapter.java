/*
 * Feeds a ViewPager of featured theme pages. Each page shows two picks from the items list, taken
 * from the end of the list backwards. Tapping a pick opens the theme preview screen when the pick
 * carries a ThemeInfoModel, and otherwise the subject detail screen, both for a result. setItems
 * replaces the list and notifies, and because every object reports POSITION_NONE, all pages are
 * rebuilt.
 */
package com.zenlanor.elegant.theme.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.custom.RecyclingImageView;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.analytics.ActionLogger;
import com.zenlanor.elegant.analytics.AnalyticsKeys;
import com.zenlanor.elegant.model.ThemeInfoModel;
import com.zenlanor.elegant.model.ThemeItemModel;
import com.zenlanor.elegant.theme.ThemePreviewDetailActivity;
import com.zenlanor.elegant.theme.ThemeSubjectDtailActivity;

import java.util.List;

public class ThemePicksHeaderAdapter
extends PagerAdapter
implements View.OnClickListener {
    private List<ThemeItemModel> items;
    private Activity activity;

    public ThemePicksHeaderAdapter(Activity activity) {
        this.activity = activity;
    }

    public final void setItems(List<ThemeItemModel> list) {
        this.items = list;
        this.notifyDataSetChanged();
    }

    public final List<ThemeItemModel> getItems() {
        return this.items;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The page is inflated without a parent and added to the pager by hand. destroyItem
        // removes the same view, and isViewFromObject works because the page view is its own key
        // object.
        View view = View.inflate(this.activity, R.layout.adapter_picks_header, null);
        viewGroup.addView(view);
        // With fewer than two items, the page's images are left unbound, with no tag or click
        // listener.
        if (this.items.size() >= 2) {
            RecyclingImageView firstSubject = view.findViewById(R.id.subject1);
            // Page p uses slots 2p and 2p+1; for example, page 1 uses indices 2 and 3.
            int index = position * 2;
            this.bindSubject(firstSubject, index);
            this.bindSubject((RecyclingImageView)view.findViewById(R.id.subject2), index + 1);
        }
        return view;
    }

    // Items are shown in reverse order.
    private void bindSubject(RecyclingImageView recyclingImageView, int index) {
        recyclingImageView.setOnClickListener(this);
        int count = this.items.size();
        // The index is counted from the end: with 6 items, index 0 maps to item 5 and index 3 to
        // item 2.
        ThemeItemModel themeItemModel = count == 0 ? null : this.items.get(count - 1 - index);
        recyclingImageView.setTag(themeItemModel);
        if (themeItemModel != null) {
            // The width and height are read at bind time; a view that has not been laid out yet
            // reports 0 for both.
            AppPreferences.getInstance().loadImage(themeItemModel, recyclingImageView, R.drawable.common_icon_pic_loading, recyclingImageView.getWidth(), recyclingImageView.getHeight());
        }
    }

    @Override
    public int getCount() {
        // Zero, one or two items still give one page. Otherwise the count is halved and rounded
        // down, so 5 items give 2 pages covering slots 0 to 3, which map to items 4 down to 1.
        if (this.items == null || this.items.size() <= 2) {
            return 1;
        }
        return this.items.size() / 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.subject1 || id == R.id.subject2) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The model comes from the view tag, which bindSubject sets.
            ThemeItemModel themeItemModel = (ThemeItemModel)view.getTag();
            // A pick with theme info goes to the preview screen. A pick without it goes to the
            // subject screen with its own title, id and description.
            ThemeInfoModel themeInfo = themeItemModel.themeInfo;
            if (themeInfo != null) {
                bundle.putString("title", themeInfo.title);
                bundle.putParcelable("theme_info", themeInfo);
                intent.setClass(this.activity, ThemePreviewDetailActivity.class);
            } else {
                bundle.putString("title", themeItemModel.title);
                bundle.putString("id", themeItemModel.id);
                bundle.putString("description", themeItemModel.description);
                bundle.putInt("frgment_type", 64);
                intent.setClass(this.activity, ThemeSubjectDtailActivity.class);
            }
            intent.putExtras(bundle);
            // Started for a result with request code 291, so the reply arrives in the host
            // activity's onActivityResult.
            this.activity.startActivityForResult(intent, 291);
            int code = AnalyticsKeys.code;
            ActionLogger.logAction();
        }
    }

}
