/*
 * Drives the wallpaper browse screen through its main paths against a local store server. The
 * paths are opening on a chosen wallpaper, toggling the desktop preview, downloading and applying
 * a free wallpaper, the paid-wallpaper upgrade dialog, deleting, paging, offline recovery, a
 * missing list and the back result. Before each test the store queue is reset, a server is
 * started, external storage is marked mounted and the static display mode goes back to normal.
 * Browse screens are opened with an intent carrying the whole list, the selected unit and a type.
 * Asynchronous steps are awaited by polling the main looper for up to 10 s.
 */
package com.zenlanor.elegant.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.framework.common.codec.HashUtils;
import com.sun.net.httpserver.HttpServer;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.util.ThemeUtils;
import com.zenlanor.elegant.widget.ConfirmDialog;
import com.zenlanor.elegant.widget.PrimeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wallpaperstore.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class WallPaperBrowseActivityTest {

    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        freshStoreQueue();
        server = StoreServer.start();
        // Downloads go to external storage, so it must read as mounted or the download directory
        // cannot be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The display mode is a static field and survives between tests, so each test starts from
        // normal.
        WallPaperBrowseActivity.displayMode = DisplayMode.NORMAL;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Drops the store's request queue, a singleton that outlives the test: Robolectric discards the
     * main looper's pending messages after each test, and a response delivery lost that way keeps
     * its URL in flight in volley's queue, so a later request of that URL waits forever.
     */
    static void freshStoreQueue() {
        RequestQueue queue = ReflectionHelpers.getField(AppPreferences.getInstance(), "queue");
        if (queue != null) {
            queue.stop();
        }
        ReflectionHelpers.setField(AppPreferences.getInstance(), "queue", null);
    }

    static WallPaperUnit unit(String id, String price) {
        WallPaperUnit unit = new WallPaperUnit();
        unit.onlyId = id;
        unit.price = price;
        // The download file name is derived from this URL. The delete test hashes it to place a
        // file exactly where the activity looks for it.
        unit.url = "http://img.wallpapers.example/img/" + id + ".png";
        return unit;
    }

    private WallPaperBrowseActivity open(int index, WallPaperUnit... units) {
        Intent intent = new Intent(app, WallPaperBrowseActivity.class);
        // The activity takes the full list under "all" and the shown wallpaper under "single". The
        // first test checks that it opens on that unit's position in the list.
        intent.putParcelableArrayListExtra("all", new ArrayList<WallPaperUnit>(Arrays.asList(units)));
        intent.putExtra("single", units[index]);
        intent.putExtra("type", 1);
        return Robolectric.buildActivity(WallPaperBrowseActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the condition's view is in the given state, for at most 10 s. */
    private static void await(View view, int visibility) throws InterruptedException {
        // The loop ends early once the view reaches the wanted visibility. After 200 rounds it
        // gives up, and the caller's assertion then reports the failure.
        for (int i = 0; i < 200 && view.getVisibility() != visibility; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make one short tap rather than a drag
        // or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void opensOnThePassedWallpaperAndATapTogglesTheDesktopPreview() throws Exception {
        // Index 1 makes w02 the chosen unit, so the pager must start on item 1.
        WallPaperBrowseActivity activity = open(1, unit("w01", "0"), unit("w02", "0"));
        assertEquals(1, activity.viewPager.getCurrentItem());
        View title = activity.findViewById(R.id.rl_titlebar_mythemes);
        View desktop = activity.findViewById(R.id.preview_icons);

        // The first tap shows the desktop preview and hides the title bar. The second tap brings
        // the title back at once, but the preview hides only after queued main-looper work runs,
        // so it is awaited.
        tap(activity.viewPager);
        assertEquals(View.VISIBLE, desktop.getVisibility());
        assertEquals(View.INVISIBLE, title.getVisibility());
        tap(activity.viewPager);
        assertEquals(View.VISIBLE, title.getVisibility());
        await(desktop, View.INVISIBLE);
        assertEquals(View.INVISIBLE, desktop.getVisibility());
    }

    @Test
    public void aFreeWallpaperDownloadsWithItsStateStoredThenApplies() throws Exception {
        WallPaperBrowseActivity activity = open(0, unit("w01", "0"));
        final List<Integer> states = new ArrayList<Integer>();
        // The observer watches the wallpaper content URI and its descendants. On each change it
        // records the first stored wallpaper's download state, which captures the sequence of
        // states the download writes.
        app.getContentResolver().registerContentObserver(AppPreferences.getInstance().getContentUri(app, true, 564), true,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        states.add(ThemeDataStore.queryWallpapers(app).get(0).downloadState);
                    }
                });
        TextView button = activity.findViewById(R.id.tv_item_download_bottom);
        button.performClick();
        // The label changes as soon as the click is handled, before any bytes arrive.
        assertEquals(app.getString(R.string.wallpaper_downloading), button.getText().toString());

        View delete = activity.findViewById(R.id.iv_btn_item_downlaod_bottom_delete);
        // The delete icon appears once the download has finished, so it marks completion.
        await(delete, View.VISIBLE);
        // Exactly two changes were seen, state 3 and then state 4, in that order.
        assertEquals(Arrays.asList(3, 4), states);
        assertEquals(app.getString(R.string.wallpaper_apply), button.getText().toString());
        File file = AppUtils.findDownloadedFile(app, ".WallpaperResources", "http://img.wallpapers.example/img/w01.png");
        assertTrue(file.length() > 0);

        button.performClick();
        // Applying ends by finishing the activity. The loop polls for that for up to 10 s, then
        // one idle runs any main-thread work still posted before the checks.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(file.getName(), ThemeUtils.getCurrentWallpaper(app));
        // After applying, the activity launches the home screen.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aPaidWallpaperOpensTheUpgradeDialog() throws Exception {
        // A nonzero price makes the wallpaper paid, so the button opens the upgrade dialog instead
        // of downloading.
        WallPaperBrowseActivity activity = open(0, unit("w03", "0.99"));
        activity.findViewById(R.id.tv_item_download_bottom).performClick();
        PrimeDialog dialog = (PrimeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is stored, which shows that no download started.
        assertTrue(ThemeDataStore.queryWallpapers(app).isEmpty());

        // Confirming closes the dialog and opens the store page for the paid app.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("market://details?id=com.zenlanor.cma.clauncher.prime&referrer="));
    }

    @Test
    public void deleteAsksThenRemovesTheFile() throws Exception {
        WallPaperUnit unit = unit("w01", "0");
        // The file is written under the hashed URL before the activity opens, so the screen starts
        // with the wallpaper already downloaded.
        File file = new File(AppUtils.getDownloadDir(app, ".WallpaperResources"), HashUtils.hash(unit.url));
        InputStream in = new URL(unit.url).openStream();
        Files.copy(in, file.toPath());
        in.close();
        WallPaperBrowseActivity activity = open(0, unit);

        activity.findViewById(R.id.iv_btn_item_downlaod_bottom_delete).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The delete icon only asks; the file stays until the dialog is confirmed.
        assertTrue(file.exists());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(file.exists());
        // Once the file is gone, the button offers the download again.
        assertEquals(app.getString(R.string.wallpaper_download),
                ((TextView) activity.findViewById(R.id.tv_item_download_bottom)).getText().toString());
    }

    @Test
    public void pagingNearTheEndAppendsTheNextPage() throws Exception {
        WallPaperBrowseActivity activity = open(0, unit("w01", "0"), unit("w02", "0"));
        // Moving to the last of the two items triggers the request for the next page.
        activity.viewPager.setCurrentItem(1);
        // Polling stops as soon as the list grows past its first two units.
        for (int i = 0; i < 200 && activity.wallpapers.size() == 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // type 1 has eight wallpapers; the page after w02 holds the next six
        assertEquals(8, activity.wallpapers.size());
        // The appended page comes after the two passed units, so w03 lands at index 2.
        assertEquals("w03", activity.wallpapers.get(2).onlyId);
        assertEquals(8, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void offlineShowsTheErrorViewAndRefreshLoadsThePage() throws Exception {
        // The current network is saved so that it can be restored for the refresh step.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(app.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device read as offline when the activity starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WallPaperBrowseActivity activity = open(0, unit("w01", "0"));
        shadowOf(Looper.getMainLooper()).idle();
        View error = activity.findViewById(R.id.livewallpaper_network_no);
        assertEquals(View.VISIBLE, error.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.refresh).performClick();
        // The error view hides as soon as refresh is clicked, before the page answers.
        assertEquals(View.INVISIBLE, error.getVisibility());
        // The current preview is marked in use once the reloaded page shows, and the loop waits up
        // to 10 s for that.
        for (int i = 0; i < 200 && !activity.currentPreview.inUse; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.currentPreview.inUse);
    }

    @Test
    public void withoutAListItClosesAndIsDestroyed() {
        // Without an "all" list, setup finishes the activity. Destroying it afterwards checks that
        // teardown copes with a screen that never got a list.
        Intent intent = new Intent(app, WallPaperBrowseActivity.class).putExtra("type", 1);
        ActivityController<WallPaperBrowseActivity> controller =
                Robolectric.buildActivity(WallPaperBrowseActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void backReturnsThePosition() throws Exception {
        WallPaperBrowseActivity activity = open(1, unit("w01", "0"), unit("w02", "0"));
        activity.findViewById(R.id.iv_btn_titlebar_back).performClick();
        assertTrue(activity.isFinishing());
        // Back finishes with result code 331 and returns the pager's current item, here 1, as
        // "position".
        assertEquals(331, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }
}
