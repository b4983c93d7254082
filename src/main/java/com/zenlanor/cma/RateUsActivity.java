/*
 * Shows the rate prompt with two buttons that share one click handler; "rate" turns off further
 * prompts in AppSettings, then opens the launcher's own store page, and either button closes the
 * screen.
 */
package com.zenlanor.cma;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenlanor.cma.clauncher.R;

/**
 * Asks the user to rate the launcher; "rate" opens its store page and stops further asking.
 */
public class RateUsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us);
        findViewById(R.id.rate_us_rate).setOnClickListener(this);
        findViewById(R.id.rate_us_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rate_us_rate) {
            AppSettings.getInstance().disableRateUs();
            UrlLauncher.openStorePage(this, "id=" + getPackageName());
        }
        // Both buttons reach this, so "later" only closes the prompt and leaves future prompts
        // enabled.
        finish();
    }
}
