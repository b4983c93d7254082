/*
 * Supplies rows of search suggestion words. getCount, getItem and getView all read filteredItems,
 * while allItems holds the full set passed in through setAllItems. The Filter returned by
 * getFilter is created once in the constructor and is given this adapter. Rows are reused through
 * a holder kept in each view's tag, so only a newly inflated row looks up its text view.
 */
package com.zenlanor.elegant.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zenlanor.elegant.R;
import com.zenlanor.elegant.theme.search.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

public final class SearchPromptAdapter
extends BaseAdapter
implements Filterable {
    /**
     * Package-private, like filteredItems, so other classes in this package, such as the filter
     * built in the constructor, can reach both lists.
     */
    List<SearchSuggestion> allItems;
    List<SearchSuggestion> filteredItems;
    private Filter filter;
    private LayoutInflater inflater;

    public SearchPromptAdapter(Context context) {
        this.filter = new SearchPromptFilter(this);
        this.inflater = LayoutInflater.from(context);
        this.allItems = new ArrayList<SearchSuggestion>();
        this.filteredItems = new ArrayList<SearchSuggestion>();
    }

    public final List<SearchSuggestion> getFilteredItems() {
        return this.filteredItems;
    }

    /**
     * Replaces the list reference, not its contents. It neither touches filteredItems nor notifies
     * observers, so the rows on screen stay as they are.
     */
    public final void setAllItems(ArrayList<SearchSuggestion> arrayList) {
        this.allItems = arrayList;
    }

    @Override
    public final int getCount() {
        // A null filteredItems reports zero rows, so no row is requested.
        if (this.filteredItems == null) {
            return 0;
        }
        return this.filteredItems.size();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        return this.filteredItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position within the current filtered list, so the same word can get a
        // different id after filtering.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        PromptHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_search_prompt_word, null);
            holder = new PromptHolder((byte)0);
            holder.text = (TextView)view.findViewById(R.id.prompt_item_tv);
            view.setTag(holder);
        } else {
            holder = (PromptHolder)view.getTag();
        }
        holder.text.setText(this.filteredItems.get(position).word);
        return view;
    }

}
