/*
 * Runs a DIY theme import on a background thread and broadcasts once it succeeds. doInBackground
 * builds the model with DiyThemeImporter, inserts it into ThemeDataStore, refreshes the theme list
 * and, when the enabled preference is off, makes the new theme current. onPostExecute, on the main
 * thread, sends the com.zenlanor.elegant.BubbleTheme broadcast only for a true result.
 */
package com.zenlanor.elegant.theme.install;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.model.ThemeInfoModel;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.util.ThemeUtils;

import java.util.ArrayList;

final class ImportTask
extends AsyncTask<String, Void, Boolean> {
    final DiyThemeImporter importer;
    private Context context;

    public ImportTask(DiyThemeImporter importer, Context context) {
        this.importer = importer;
        this.context = context;
    }

    // params: package name, resource directory
    @Override
    protected final Boolean doInBackground(String ... params) {
        try {
            ThemeInfoModel model = this.importer.buildThemeModel(null, params[0], params[1]);
            // Null covers both a non-theme package and an already imported one. Any thrown
            // exception is printed and also yields false, as does a failed insert.
            if (model == null) {
                return false;
            }
            if (ThemeDataStore.insert(this.context, model)) {
                ArrayList<ThemeInfoModel> themes = ThemeDataStore.query(this.context, (String) null, (String[]) null);
                AppUtils.refreshThemes(this.context, themes);
                if (!AppPreferences.getInstance().enabled.get()) {
                    ThemeUtils.setCurrentTheme(this.context, model.themeId);
                }
                return true;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        if (success.booleanValue()) {
            this.context.sendBroadcast(new Intent("com.zenlanor.elegant.BubbleTheme"));
        }
    }

}
