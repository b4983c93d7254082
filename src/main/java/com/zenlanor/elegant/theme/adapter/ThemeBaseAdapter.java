/*
 * Base for adapters that keep their rows in one final list. getItems hands out that live list,
 * subclasses must supply setItems, and addItems does nothing unless overridden.
 */
package com.zenlanor.elegant.theme.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeBaseAdapter<T>
extends BaseAdapter {
    protected final ArrayList<T> items = new ArrayList<T>();

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public void addItems(List<T> list) {
    }

    public abstract void setItems(List<T> list);
}
