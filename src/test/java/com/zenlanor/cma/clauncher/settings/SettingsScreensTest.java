/*
 * Checks the launcher's settings activities. AdvancedActivity's top list shows stored summaries
 * and opens choosers for a result, and the effects chooser checks and stores a pick. The control
 * center and notification screens only prompt for the upgrade. start builds an activity through
 * setup and idles the looper, and tapRow clicks a list position through its shadow.
 * AdvancedActivity serves both the top list and the choosers, selected by the advanced_item extra,
 * with 1004 giving the list titled Effects.
 */
package com.zenlanor.cma.clauncher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.clauncher.PrefUtil;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.MenuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tapRow(Activity activity, int listId, int position) {
        // The idle runs work the click posts, such as dialogs and results.
        shadowOf((ListView) activity.findViewById(listId)).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdvancedActivity effectsList() {
        return start(AdvancedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvancedActivity.class).putExtra("advanced_item", 1004));
    }

    private static boolean checked(Activity activity, int position) {
        // getChildAt uses a child index, which equals the position only while the list is scrolled
        // to the top.
        return ((EffectItemView) ((ListView) activity.findViewById(R.id.effect_effects_listview))
                .getChildAt(position)).isChecked();
    }

    @Test
    public void advancedEntriesShowStoredSummariesAndStartTheListForAResult() {
        // The effect value 0 is stored before launch; the preference keyed grid shows it as Cube
        // (Prime).
        PrefUtil.setEffectValue(RuntimeEnvironment.getApplication(), "0");
        AdvancedActivity activity = start(AdvancedActivity.class, null);
        AdvancedPrefsFragment fragment = (AdvancedPrefsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        assertEquals("Cube (Prime)", fragment.findPreference("grid").getSummary());
        assertEquals("4 columns, 5 rows", fragment.findPreference("effects").getSummary());

        ShadowActivity shadow = shadowOf(activity);
        // Row 1 is started for a result, and the captured intent then builds the chooser it
        // opened.
        tapRow(activity, android.R.id.list, 1);
        ShadowActivity.IntentForResult gridRow = shadow.getNextStartedActivityForResult();
        AdvancedActivity chooser = start(AdvancedActivity.class, gridRow.intent);
        assertEquals(activity.getString(R.string.settings_grid),
                ((TextView) chooser.findViewById(R.id.title_textview)).getText().toString());
        ListView grids = (ListView) ((ViewGroup) chooser.findViewById(R.id.settings_container)).getChildAt(0);
        // The chooser marks row 0 checked. Picking row 1 stores 4x6, read back with a null key,
        // and finishes.
        assertEquals(0, grids.getCheckedItemPosition());
        shadowOf(grids).performItemClick(1);
        assertEquals("4x6", AppSettings.getInstance().getValue(null));
        assertTrue(chooser.isFinishing());
        // Feeding the chooser's result code back rereads the value, and the summary becomes 4
        // columns, 6 rows.
        shadow.receiveResult(gridRow.intent, shadowOf(chooser).getResultCode(), null);
        assertEquals("4 columns, 6 rows", fragment.findPreference("effects").getSummary());
        tapRow(activity, android.R.id.list, 0);
        ShadowActivity.IntentForResult grid = shadow.getNextStartedActivityForResult();
        // Row 0 opens the effects chooser.
        assertEquals(1004, grid.intent.getIntExtra("advanced_item", 0));

        PrefUtil.setEffectValue(activity, "5");
        // After storing 5, a cancelled result leaves the old summary; only RESULT_OK rereads it,
        // showing Classic.
        shadow.receiveResult(grid.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Cube (Prime)", fragment.findPreference("grid").getSummary());
        shadow.receiveResult(grid.intent, Activity.RESULT_OK, null);
        assertEquals("Classic", fragment.findPreference("grid").getSummary());
    }

    @Test
    public void effectsListChecksTheStoredEffectAndStoresAPick() {
        AdvancedActivity activity = effectsList();
        assertEquals("Effects", ((TextView) activity.findViewById(R.id.title_textview)).getText().toString());
        // Before any value is stored, row 1 is checked. Tapping row 0 shows a MenuDialog instead
        // of storing anything.
        assertTrue(checked(activity, 1));
        tapRow(activity, R.id.effect_effects_listview, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MenuDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Tapping the already checked row finishes with RESULT_CANCELED.
        tapRow(activity, R.id.effect_effects_listview, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // With 0 stored, row 0 is checked. Picking row 1 stores 5 and returns RESULT_OK.
        PrefUtil.setEffectValue(activity, "0");
        activity = effectsList();
        assertTrue(checked(activity, 0));
        assertFalse(checked(activity, 1));
        tapRow(activity, R.id.effect_effects_listview, 1);
        assertEquals("5", PrefUtil.getEffectValue(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controlCenterAndNotificationEntriesOfferTheUpgradeAndStoreNothing() {
        // Pairs each screen with the row tapped: both rows of ControlCenterActivity and row 0 of
        // NotificationActivity.
        Class<?>[] screens = {ControlCenterActivity.class, ControlCenterActivity.class, NotificationActivity.class};
        int[] rows = {0, 1, 0};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            FragmentActivity activity = start((Class<FragmentActivity>) screens[i], null);
            tapRow(activity, android.R.id.list, rows[i]);
            MenuDialog dialog = (MenuDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.dialog_settings_prompt_title), ((TextView) dialog.findViewById(R.id.menu_dialog_title)).getText().toString());
            // Empty default preferences show that the tap stored nothing.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());

            // Confirming dismisses the dialog and opens the prime store page; the back control
            // then finishes the screen.
            dialog.findViewById(R.id.menu_dialog_confirm).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                    .startsWith("market://details?id=com.zenlanor.cma.clauncher.prime&referrer="));

            activity.findViewById(R.id.controlbar_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
