/*
 * Runs the wallpaper store's main grid screen against a local store server that each test starts
 * for itself. Each test builds the activity and then polls the main looper until the first page
 * either fills the grid or shows a toast. The store's request queue is reset before every test, so
 * responses lost in an earlier test cannot stall this one's requests. The server is stopped after
 * every test. The cases cover a full page, an empty page and the back arrow.
 */
package com.zenlanor.elegant.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.model.WallPaperUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import wallpaperstore.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class IosWallPaperMainActivityTest {

    private HttpServer server;

    @Before
    public void freshQueue() {
        WallPaperBrowseActivityTest.freshStoreQueue();
    }

    @After
    public void stopServer() {
        // A delay of zero stops the server at once, without waiting for open exchanges, so the
        // next test can start its own.
        server.stop(0);
    }

    /** Idles the main looper until the grid has items or a toast shows, for at most 10 s. */
    static void awaitGridOrToast(GridView grid) throws InterruptedException {
        // 200 rounds of 50 ms set the 10 s bound. The sleep gives the network thread time to
        // answer, and idle then runs the delivery it posted to the main thread.
        for (int i = 0; i < 200 && grid.getAdapter().getCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gridShowsTheStorePage() throws Exception {
        server = StoreServer.start();
        IosWallPaperMainActivity activity = Robolectric.buildActivity(IosWallPaperMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.listView);
        awaitGridOrToast(grid);

        // the data file has six wallpapers of type 119
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("w01", ((WallPaperUnit) grid.getAdapter().getItem(0)).onlyId);
        // One more idle lets the grid lay out child views for the items its adapter now holds.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void emptyPageShowsNoMoreLeavesTheGridAndHidesLoadMore() throws Exception {
        File empty = File.createTempFile("wallpapers", ".tsv");
        FileWriter writer = new FileWriter(empty);
        // The file holds only the header row, so the store answers with an empty page.
        writer.write("only_id\ttitle\tprice\tcategory\tcolour\ttypes\n");
        writer.close();
        server = StoreServer.start(empty);
        IosWallPaperMainActivity activity = Robolectric.buildActivity(IosWallPaperMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.listView);
        awaitGridOrToast(grid);

        assertEquals(activity.getString(R.string.no_more_items_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getAdapter().getCount());
        // With nothing more to load, the load-more footer is taken out of the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loadMore).getVisibility());
    }

    @Test
    public void backArrowClosesTheScreen() throws Exception {
        server = StoreServer.start();
        IosWallPaperMainActivity activity = Robolectric.buildActivity(IosWallPaperMainActivity.class).setup().get();
        activity.findViewById(R.id.iv_btn_titlebar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
