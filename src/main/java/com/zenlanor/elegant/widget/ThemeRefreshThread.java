/*
 * On a worker thread, re-reads the activity's theme from ThemeDataStore by onlyId and replaces
 * activity.theme with the stored copy. It then checks whether the theme file exists. If it does,
 * it sends message 8 for status 5, or message 7 otherwise and saves status 2 if needed. If the
 * file is missing, it sends message 5 for status 3, or else resets the stored status to 0.
 */
package com.zenlanor.elegant.widget;

import android.os.Message;
import android.text.TextUtils;

import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.model.ThemeInfoModel;

import java.io.File;
import java.util.ArrayList;

final class ThemeRefreshThread extends Thread {

	final BaseDetailsActivity activity;

	ThemeRefreshThread(final BaseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.theme != null) {
			final ArrayList<ThemeInfoModel> themes = ThemeDataStore.query(activity.getApplicationContext(), "only_id = ?",
					new String[] { activity.theme.onlyId });
			if (themes != null) {
				int index = -1;
				if ((themes != null) && (themes.size() > 0)) {
					// indexOf matches through ThemeInfoModel.equals. If the current theme is not
					// among the results, nothing is sent and activity.theme keeps its old value.
					index = themes.indexOf(activity.theme);
				}
				if (index != -1) {
					activity.theme = themes.get(index);
				} else {
					return;
				}
				File file = null;
				// Only DIY and OLD themes try localPath and then path. Any other type, or a file
				// that does not exist, falls back to AppUtils.getThemeFile.
				if (TextUtils.equals(activity.theme.type, "DIY") || TextUtils.equals(activity.theme.type, "OLD")) {
					if (!TextUtils.isEmpty(activity.theme.localPath))
						file = new File(activity.theme.localPath);
					else if (!TextUtils.isEmpty(activity.theme.path)) {
						file = new File(activity.theme.path);
					}
				}
				if ((file == null) || !file.exists()) {
					file = AppUtils.getThemeFile(activity.getApplicationContext(), activity.theme.onlyId, activity.theme.path);
				}
				if ((file != null) && file.exists()) {
					if (activity.theme.status == 5) {
						final Message message = Message.obtain();
						message.what = 8;
						activity.handler.sendMessage(message);
					} else {
						final Message message = Message.obtain();
						message.what = 7;
						activity.handler.sendMessage(message);
						if (activity.theme.status != 2) {
							activity.theme.status = 2;
							ThemeDataStore.update(activity.getApplicationContext(), activity.theme);
						}
					}
				} else if (activity.theme.status == 3) {
					final Message message = Message.obtain();
					message.what = 5;
					activity.handler.sendMessage(message);
				} else if (activity.theme.status != 0) {
					activity.theme.status = 0;
					ThemeDataStore.update(activity.getApplicationContext(), activity.theme);
				}
			}
		}
	}
}
