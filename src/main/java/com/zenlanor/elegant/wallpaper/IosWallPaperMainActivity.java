/*
 * Shows one page of wallpapers in a grid, fetched from a remote JSON endpoint. onCreate builds a
 * locale-dependent query URL and wraps it in a POST JsonObjectRequest with the two inner
 * listeners. It shows the load-more layout and queues the request through AppPreferences.
 * ResponseListener parses the "data"."paperList" array into WallPaperUnit items and appends them
 * to the list that the adapter also holds. Both listeners hide the load-more layout, so it stays
 * visible only while the request is pending.
 */
package com.zenlanor.elegant.wallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonParseException;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.theme.BaseActivity;
import com.zenlanor.elegant.wallpaper.adapter.WallPaperAdapter;
import com.zenlanor.elegant.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class IosWallPaperMainActivity extends BaseActivity {

	/**
	 * The same list instance is handed to the adapter in onCreate and appended to by
	 * ResponseListener, so it must be mutated in place and never reassigned.
	 */
	ArrayList<WallPaperUnit> wallpapers = new ArrayList<WallPaperUnit>();
	WallPaperAdapter adapter;
	LinearLayout loadMoreLayout;
	private StickyGridHeadersGridView gridView;
	String url;
	private JsonObjectRequest request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		TextView title=findViewById(R.id.tv_titlebar);
		title.setText(R.string.title_wallpaper);
		ImageView back=findViewById(R.id.iv_btn_titlebar_back);
		back.setOnClickListener(new BackClickListener(this));
		gridView=findViewById(R.id.listView);
		// The grid uses a sticky-headers view, but headers are set to scroll with the content
		// instead of pinning.
		gridView.setAreHeadersSticky(false);
		loadMoreLayout=findViewById(R.id.layout_loadMore);
		adapter=new WallPaperAdapter(this, wallpapers);
		gridView.setAdapter(adapter);

		// Language and country come from the default Locale when the activity is created. For an
		// English, United States locale the tail reads "&language=en&country=US&type=119". Page
		// size is fixed at 30 and only one page is ever requested.
		StringBuffer urlBuffer = new StringBuffer(
				"http://api.wallpapers.example/client/newwallpaper/lastestByType.do?").append(
				"&pageSize=30").append(
						"&language="+Locale.getDefault().getLanguage())
				.append("&country="+Locale.getDefault().getCountry()).append(
						"&type=119");
		url = urlBuffer.toString();
		request = new JsonObjectRequest(Request.Method.POST, url,
				new ResponseListener(), new ErrorListener());
		// Stays visible until ResponseListener or ErrorListener hides it.
		loadMoreLayout.setVisibility(View.VISIBLE);
		boolean offline = !AppUtils.isNetworkAvailable(this);
		// Page 0 is passed, and the offline flag is computed from the current network state just
		// before queuing.
		AppPreferences.getInstance().addRequest(this, request, 0, offline);

	}


	private class ResponseListener implements Response.Listener<JSONObject> {
		@Override
		public void onResponse(JSONObject json) {
			// Hidden before any checks, so every outcome, including the early returns below,
			// removes the indicator.
			loadMoreLayout.setVisibility(View.GONE);
			JSONObject data = json.optJSONObject("data");
			// A missing "data" object, a missing or empty "paperList" and an empty parsed list all
			// end the same way: a no-more-items toast and no change to the grid.
			if (data == null) {
				// 没有更多了
				AppPreferences.getInstance().showToast(IosWallPaperMainActivity.this, R.string.no_more_items_hint);
				return;
			}
			JSONArray wallpaperArray = data.optJSONArray("paperList");
			if (wallpaperArray == null || wallpaperArray.length() == 0) {
				// 没有更多了
				AppPreferences.getInstance().showToast(IosWallPaperMainActivity.this, R.string.no_more_items_hint);
				return;
			}
			try {
				// The array is re-serialised to a string and parsed with the shared Gson-style
				// parser into a typed list. On JsonParseException only the stack trace is printed
				// and the grid keeps its current items.
				List<WallPaperUnit> wallpaperList = AppPreferences.getInstance().getJsonParser().fromJson(wallpaperArray.toString(),
						new ListTypeToken(IosWallPaperMainActivity.this).getType());
				if (wallpaperList == null || wallpaperList.isEmpty()) {
					// 没有更多了
					AppPreferences.getInstance().showToast(IosWallPaperMainActivity.this, R.string.no_more_items_hint);
					return;
				}
				// Items are added to the list the adapter holds, and the adapter is notified so
				// the grid redraws.
				wallpapers.addAll(wallpaperList);
				adapter.notifyDataSetChanged();
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * An error hides the load-more layout made visible in onCreate and shows the no-network toast.
	 */
	private class ErrorListener implements Response.ErrorListener {
		@Override
		public void onErrorResponse(VolleyError error) {
			loadMoreLayout.setVisibility(View.GONE);
			AppPreferences.getInstance().showToast(IosWallPaperMainActivity.this, R.string.theme_no_network);
		}
	}

}
