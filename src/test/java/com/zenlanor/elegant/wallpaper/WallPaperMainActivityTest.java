/*
 * Exercises the wallpaper main screen and the downloaded-wallpapers screen against a local store
 * server started before each test, after the store queue is reset. Tab lists are found through the
 * pager adapter's fragment tags and polled until the store's answer fills them. Started activities
 * are polled the same way. The tests cover the tab titles, opening the browse screen from the
 * picks and category tabs, the download count bubble, applying a wallpaper that is already
 * downloaded, and opening on a chosen tab.
 */
package com.zenlanor.elegant.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.data.WallPaperConverter;
import com.zenlanor.elegant.model.WallPaperUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import wallpaperstore.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class WallPaperMainActivityTest {

    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Without this reset, a response lost in an earlier test could keep the same URL waiting
        // in the shared queue.
        WallPaperBrowseActivityTest.freshStoreQueue();
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The list of a tab, once the store's answer has filled it (10 s at most). */
    private static AbsListView tabList(WallPaperMainActivity activity, int tab) throws InterruptedException {
        // FragmentPagerAdapter's tag of the tab's fragment
        AbsListView list = (AbsListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.theme_pager + ":" + tab).getView().findViewById(R.id.listView);
        // The loop waits until the tab's adapter has at least one item, or gives up after 200
        // rounds of 50 ms.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /**
     * The item click may start the next activity only after asynchronous work, so this polls for
     * it for up to 10 s and returns null if nothing starts.
     */
    private Intent awaitStarted(WallPaperMainActivity activity) throws InterruptedException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void tabsShowTheirTitlesAndThePicksTabOpensTheBrowseScreen() throws Exception {
        WallPaperMainActivity activity = Robolectric.buildActivity(WallPaperMainActivity.class).setup().get();
        ViewGroup indicator = activity.findViewById(R.id.theme_tab_indicator);
        // Three tabs means three indicator children; the third carries the third tab's title.
        assertEquals(3, indicator.getChildCount());
        assertEquals(app.getString(R.string.view_tab_main_tab_3), ((TextView) indicator.getChildAt(2)).getText().toString());
        assertEquals(app.getString(R.string.wallpaper), ((TextView) activity.findViewById(R.id.tv_titlebar)).getText());

        AbsListView grid = tabList(activity, 0);
        // the first page of type 1 holds six of its eight wallpapers
        assertEquals(6, grid.getAdapter().getCount());
        // Clicking position 2 selects the third item of the first page, which is why the browse
        // intent carries w03.
        grid.performItemClick(null, 2, 2);
        Intent intent = awaitStarted(activity);
        assertEquals(WallPaperBrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("w03", ((WallPaperUnit) intent.getParcelableExtra("single")).onlyId);
        // The picks tab passes type 1 to the browse screen.
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void theCategoryTabListsCategoriesAndOpensOne() throws Exception {
        WallPaperMainActivity activity = Robolectric.buildActivity(WallPaperMainActivity.class).setup().get();
        AbsListView list = tabList(activity, 2);
        // The category tab lists three categories, and "city" is second.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("city", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        Intent intent = awaitStarted(activity);
        // Opening a category passes type 3 and the category's name; the browse screen opens on
        // w05.
        assertEquals(3, intent.getIntExtra("type", 0));
        assertEquals("city", intent.getStringExtra("categoryType"));
        assertEquals("w05", ((WallPaperUnit) intent.getParcelableExtra("single")).onlyId);
    }

    @Test
    public void theBubbleCountsDownloadsAndTheDownloadIconOpensThemAndClearsIt() throws Exception {
        // Each key in this preferences file counts as one unseen download, so three keys make the
        // bubble show "3".
        SharedPreferences bubble = app.getSharedPreferences("downLoadBubble_wallpaper", Context.MODE_PRIVATE);
        for (int i = 0; i < 3; i++) {
            bubble.edit().putBoolean("w" + i, true).commit();
        }
        ActivityController<WallPaperMainActivity> controller = Robolectric.buildActivity(WallPaperMainActivity.class).setup();
        WallPaperMainActivity activity = controller.get();
        TextView bubbleView = activity.findViewById(R.id.tv_download_bubble);
        assertEquals("3", bubbleView.getText().toString());

        for (int i = 3; i < 100; i++) {
            bubble.edit().putBoolean("w" + i, true).commit();
        }
        // Pausing and resuming makes the screen read the preferences again. With 100 entries the
        // count is replaced by "...".
        controller.pause().resume();
        assertEquals("...", bubbleView.getText().toString());

        // The download icon opens the downloaded-wallpapers screen, hides the bubble and clears
        // every key.
        activity.findViewById(R.id.iv_download).performClick();
        assertEquals(WallPaperNativeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, bubbleView.getVisibility());
        assertTrue(bubble.getAll().isEmpty());
    }

    @Test
    public void aDownloadedWallpaperOpensAsTheLocalListAndApplies() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WallPaperUnit unit = WallPaperBrowseActivityTest.unit("w05", "0");
        // The file is placed in the download directory and recorded as downloaded with state 4, so
        // the downloaded-wallpapers screen lists it without any network step.
        File file = new File(AppUtils.getDownloadDir(app, ".WallpaperResources"), "w05");
        InputStream in = new URL(unit.url).openStream();
        Files.copy(in, file.toPath());
        in.close();
        unit.localPath = file.getAbsolutePath();
        unit.downloadState = 4;
        // Inserting through the content URI stores the unit where the downloaded-wallpapers screen
        // reads its list.
        app.getContentResolver().insert(AppPreferences.getInstance().getContentUri(app, true, 564),
                WallPaperConverter.toContentValues(unit, true));

        WallPaperNativeActivity downloaded = Robolectric.buildActivity(WallPaperNativeActivity.class).setup().get();
        AbsListView grid = downloaded.findViewById(R.id.listView);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(downloaded).getNextStartedActivity();
        // Items opened from the downloaded list reach the browse screen with type 4.
        assertEquals(4, intent.getIntExtra("type", 0));

        WallPaperBrowseActivity browse = Robolectric.buildActivity(WallPaperBrowseActivity.class, intent).setup().get();
        browse.findViewById(R.id.tv_item_download_bottom).performClick();
        // Applying finishes the browse screen. The loop polls for that for up to 10 s, and
        // afterwards a system wallpaper bitmap must be set.
        for (int i = 0; i < 200 && !browse.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void currentTabOneOpensTheSecondTab() {
        // The "currentTab" extra picks the pager page shown at start, here the second.
        Intent intent = new Intent(app, WallPaperMainActivity.class).putExtra("currentTab", 1);
        WallPaperMainActivity activity = Robolectric.buildActivity(WallPaperMainActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.theme_pager)).getCurrentItem());
    }
}
