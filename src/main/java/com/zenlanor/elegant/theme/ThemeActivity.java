package com.zenlanor.elegant.theme;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlanor.elegant.R;
import com.zenlanor.elegant.theme.fragment.ThemeBaseFragment;
import com.zenlanor.elegant.widget.TabPageIndicator;

/**
 * A store tab screen: a title bar with the download icon and its bubble, tab titles over a pager of
 * fragments, opened on the tab that the "currentTab" extra names. The picks tabs are refreshed
 * whenever the store's database changes.
 */
public abstract class ThemeActivity extends BaseActivity implements View.OnClickListener {

    protected int[] tabTitles;
    protected ThemeBaseFragment[] fragments;
    protected TextView titleView;
    protected View titleBar;
    protected TextView bubbleView;
    private DbObserver dbObserver;

    public abstract Uri getDbUri();

    public abstract void refreshPicksList();

    protected abstract void initTabs();

    public abstract void registerBubbleReceiver();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_tabs);
        titleBar = findViewById(R.id.rl_titlebar_mythemes);
        titleView = findViewById(R.id.tv_titlebar);
        bubbleView = findViewById(R.id.tv_download_bubble);
        findViewById(R.id.iv_btn_titlebar_back).setOnClickListener(this);
        final View download = findViewById(R.id.iv_download);
        download.setVisibility(View.VISIBLE);
        download.setOnClickListener(this);

        // initTabs must fill fragments and tabTitles, because the pager setup below reads both.
        initTabs();
        final ViewPager pager = findViewById(R.id.theme_pager);
        // Keeps every other page alive. With 3 tabs the limit is 2, so no tab's fragment is
        // dropped while swiping.
        pager.setOffscreenPageLimit(fragments.length - 1);
        pager.setAdapter(new ThemePagerAdapter(this));
        final TabPageIndicator indicator = findViewById(R.id.theme_tab_indicator);
        indicator.setViewPager(pager, tabTitles);
        // The currentTab extra picks the opening tab; without it, the first tab opens.
        pager.setCurrentItem(getIntent().getIntExtra("currentTab", 0));

        updateTitle();
        applyTitleBackground();
        registerBubbleReceiver();
        // The Handler is made on the main thread here, so database changes reach refreshPicksList
        // there.
        dbObserver = new DbObserver(this, new Handler());
        // true also catches changes to uris beneath getDbUri(), such as one with a row id
        // appended.
        getContentResolver().registerContentObserver(getDbUri(), true, dbObserver);
        // This is the first fill; later ones come from the observer.
        refreshPicksList();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed so database changes stop calling into a destroyed screen.
        getContentResolver().unregisterContentObserver(dbObserver);
        super.onDestroy();
    }

    /**
     * Subclasses set their title here.
     */
    public void updateTitle() {
    }

    /**
     * Subclasses set their title bar's background here.
     */
    public void applyTitleBackground() {
    }

    @Override
    public void onClick(final View v) {
        // Only the back arrow is handled here. The download icon's click falls through.
        if (v.getId() == R.id.iv_btn_titlebar_back) {
            finish();
        }
    }
}
