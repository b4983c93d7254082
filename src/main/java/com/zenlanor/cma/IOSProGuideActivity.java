package com.zenlanor.cma;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenlanor.cma.clauncher.R;

/**
 * The screen the weather card's "show more" opens: tells of the upgrade and opens its store page.
 */
public class IOSProGuideActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ios_pro_guide);
        // Only this view is wired, so onClick does not check which view was tapped.
        findViewById(R.id.pro_guide_upgrade).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is passed exactly as it stands; UrlLauncher gets it without encoding here.
        UrlLauncher.openUpgradePage(this,
                "channel_id%3DiOS_Free%26utm_source%3DiOS_Free%26utm_medium%3Dleft_screen_show_more%26utm_campaign%3Dleft_screen_show_more");
    }
}
