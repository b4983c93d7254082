/*
 * A full-screen pager for browsing a wallpaper list passed in the launching intent, starting at
 * the item passed as "single". Each page image comes from the item's local path, from a previously
 * downloaded file, or from the network. A single tap toggles a desktop-icon preview. The bottom
 * bar moves through download, downloading, apply and applied states. When the user pages near the
 * end, the next page is requested and appended to the same list the pager adapter reads. Applying
 * runs on a worker thread behind dialog 1001. Going back returns the current position, or reopens
 * the main wallpaper screen when launched from news. displayMode is static, so it is shared by
 * every instance, and it is reset in onDestroy.
 */
package com.zenlanor.elegant.wallpaper;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonParseException;
import com.zenlanor.elegant.AppPreferences;
import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.analytics.ActionLogger;
import com.zenlanor.elegant.analytics.Analytics;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.data.WallPaperConverter;
import com.zenlanor.elegant.download.ResourceDownloader;
import com.zenlanor.elegant.model.WallPaperUnit;
import com.zenlanor.elegant.theme.StateActivity;
import com.zenlanor.elegant.util.ThemeUtils;
import com.zenlanor.elegant.util.UrlBuilder;
import com.zenlanor.elegant.widget.ConfirmDialog;
import com.zenlanor.elegant.widget.DownLoadItemBottom;
import com.zenlanor.elegant.widget.DownloadStatus;
import com.zenlanor.elegant.widget.LoadingDialog;
import com.zenlanor.elegant.widget.PooledImageView;
import com.zenlanor.elegant.widget.PrimeDialog;
import com.zenlanor.elegant.widget.WallPaperPreviewDesktopView;
import com.zenlanor.elegant.widget.WallpaperBrowseMovebar;
import com.zenlanor.elegant.widget.WallpaperPreviewPager;
import com.framework.common.codec.HashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallPaperBrowseActivity extends StateActivity implements
		OnPageChangeListener, OnGestureListener, android.view.View.OnClickListener, OnTouchListener, Response.Listener<JSONObject>, Response.ErrorListener {
	private ViewGroup titleBar;
	private WallpaperBrowseMovebar moveBar;
	WallpaperPreviewPager viewPager;
	private PreviewPagerAdapter pagerAdapter;
	private ImageView loadingProgress;

	private GestureDetector gestureDetector;

	private WallPaperPreviewDesktopView desktopPreview;
	/**
	 * Created on the first tap on a priced item and reused for later taps.
	 */
	PrimeDialog promptDialog;
	// The view displayed in the foreground
	PooledImageView currentPreview;

	private ViewGroup networkErrorLayout;
	private Button refreshButton;

	// 进入时传递的初始Index
	int currentIndex=0;

	/**
	 * Read from the "type" extra. The value 4 skips remote paging and uses the local path to
	 * decide the applied state. The value 3 also reads categoryType for next-page URLs.
	 */
	private int type = 0;
	private String categoryType;

	// data set
	ArrayList<WallPaperUnit> wallpapers;

	/**
	 * Static, so it outlives this instance. onDestroy puts it back to NORMAL so the next browse
	 * screen does not start in desktop-preview mode.
	 */
	public static int displayMode;
	DownLoadItemBottom downloadBottom;

	private boolean fromNews = false;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView so the layout is inflated into a window without the status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wallpaper_browse);
		fromNews = getIntent().getBooleanExtra("from_news_activity", false);
		// initIntents may call finish(), but onCreate still runs to the end. That is why
		// wallpapers and currentIndex are range-checked before use below.
		initIntents();
		
		loadingProgress = findViewById(R.id.loading_progress);
		showLoadingAnimation(true);

		// 滑动条
		moveBar = findViewById(R.id.move_bar);
		moveBar.setContext(this);

		// 底部
		downloadBottom = findViewById(R.id.rl_bottom_details);
		downloadBottom.init(getApplicationContext(), false, this, this);

		// title bar
		titleBar = findViewById(R.id.rl_titlebar_mythemes);
		final TextView title = titleBar
				.findViewById(R.id.tv_titlebar);
		title.setText(R.string.wallpaper);
		titleBar.findViewById(R.id.view_titlebar_line).setVisibility(View.INVISIBLE);
		ImageView back = findViewById(R.id.iv_btn_titlebar_back);
		back.setOnClickListener(this);
		findViewById(R.id.iv_download).setVisibility(View.GONE);

		viewPager = findViewById(R.id.viewflipper);
		// Keeps up to two pages on each side of the current one alive. preparePreviews asks the
		// pager for the neighbours at index-1 and index+1.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(this);
		pagerAdapter = new PreviewPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		// Raw touches go to the gesture detector, which is how a single tap reaches onSingleTapUp.
		viewPager.setOnTouchListener(this);

		networkErrorLayout = findViewById(R.id.livewallpaper_network_no);
		desktopPreview = findViewById(R.id.preview_icons);
		
		refreshButton = networkErrorLayout.findViewById(R.id.refresh);
		refreshButton.setOnClickListener(this);
		
		gestureDetector = new GestureDetector(this, this);
		viewPager.setCurrentItem(currentIndex);
		
		// Checks that the index lies inside the list. With 10 items, index 9 passes because 10 >=
		// 9 + 1, while index 10 fails.
		if (wallpapers != null && wallpapers.size() >= currentIndex + 1 && currentIndex>=0) {
			final WallPaperUnit picked = wallpapers.get(currentIndex);
			updateDownloadButton(picked);
		}
		
        Analytics.getInstance();
        Analytics.logEvent("wpdp_show");

	}


	@Override
	protected void onDestroy() {
		PooledImageView.releaseAll();
		// wallpapers is null when initIntents finished because no "all" list was passed.
		if (wallpapers != null) {
			wallpapers.clear();
		}
		displayMode = DisplayMode.NORMAL;
		super.onDestroy();
	}

	private void setPositionResult() {
		Intent data = new Intent();
		data.putExtra("position", currentIndex);
		// Hands the caller the last viewed index in the "position" extra under result code 331.
		setResult(331, data);
	}

	@Override
	protected Dialog onCreateDialog(int id, final Bundle args) {
		final Dialog dialog;
		switch (id) {
		// Matches showDialog(1001) in onClick. The dialog cannot be cancelled, so it stays up
		// while ApplyRunnable works.
		case 1001:
			LoadingDialog loadingDialog = new LoadingDialog(
					WallPaperBrowseActivity.this);
			loadingDialog
					.setMessage(getString(R.string.picwall_native_applying));
			loadingDialog.setCancelable(false);
			dialog = loadingDialog;
			break;
		default:
			dialog = super.onCreateDialog(id, args);
			break;
		}
		return dialog;
	}

	/**
	 * Load image for speified position. Try to decode image if the file exsits,
	 * or start to download image.
	 */
	final void loadPreviewItem(final PooledImageView previewImageView,
			final int index) {
		// The model is stored as the view's tag before loading starts.
		final WallPaperUnit model = wallpapers.get(index);
		previewImageView.setTag(model);
		
		// Find the local file first, then the one in the download folder
		File file = null;
		// Lookup order: the model's localPath first, then a file in the ".WallpaperResources"
		// download folder matched by the URL. The network is needed only when neither exists.
		if (model.localPath != null) {
			file = new File(model.localPath);
		}
		if (file == null || !file.exists()) {
			file = AppUtils.findDownloadedFile(this,
					".WallpaperResources", model.url);
		}
		if ((file != null && file.exists()) || AppUtils.isNetworkAvailable(this)) {
			
			AppPreferences.getInstance().loadWallpaper(this, model.url, file,
					previewImageView,this.moveBar, loadingProgress,model);
		} else {
			// show network error
			if (viewPager.getCurrentItem() == index) {
				showErrorView(true);
			}
		}
	}

	/**
	 * Showing the error hides the pager, bottom bar, move bar and desktop preview. Hiding it
	 * restores them, but the desktop preview comes back only in DESKTOP mode. The loading
	 * animation always takes the opposite state of the error view.
	 */
	private void showErrorView(boolean show) {
		if (show) {
			networkErrorLayout.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.INVISIBLE);
			downloadBottom.setVisibility(View.INVISIBLE);
			moveBar.setVisibility(View.INVISIBLE);
			desktopPreview.setVisibility(View.INVISIBLE);
		} else {
			networkErrorLayout.setVisibility(View.INVISIBLE);
			viewPager.setVisibility(View.VISIBLE);
			downloadBottom.setVisibility(View.VISIBLE);
			moveBar.setVisibility(View.VISIBLE);
			if (displayMode == DisplayMode.DESKTOP) {
				desktopPreview.setVisibility(View.VISIBLE);
			}
		}
		showLoadingAnimation(!show);
	}


	/**
	 * Finishes the activity in three cases: no "all" list, no "single" item, or the single item
	 * not found in the list. indexOf uses equals, so "single" must compare equal to one element of
	 * "all".
	 */
	private void initIntents() {
		// fetch all the passed parameters
		final Bundle extras = getIntent().getExtras();
		wallpapers = extras.getParcelableArrayList("all");
		if (wallpapers == null) {
			finish();
			return;
		}
		final WallPaperUnit target = extras.getParcelable("single");
		if (target == null) {
			finish();
			return;
		}
		currentIndex = wallpapers.indexOf(target);
		if (currentIndex == -1) {
			finish();
			return;
		}
		// criterions
		type = extras.getInt("type");
		// categoryType is read only for type 3 and is later passed to UrlBuilder when building
		// next-page URLs.
		if (type == 3) {
			categoryType = extras.getString("categoryType");
		}
	}

	private void updateDownloadButton(final WallPaperUnit model) {
		boolean resExists = false;

		// For type 4 the item counts as applied when its localPath contains the current-wallpaper
		// value. No file lookup is done in this branch.
		if (type == 4) {
			if (ThemeUtils.getCurrentWallpaper(this) != null
					&& model.localPath.contains(ThemeUtils.getCurrentWallpaper(this))) {
				downloadBottom.showApplied();
			} else {
				downloadBottom.showApply();
			}

		} else {

			// Otherwise the file name is the hash of the URL. It is searched for first under the
			// app storage root, then under the external storage directory. A match in either place
			// counts as existing.
			final String parentDir = AppUtils
					.getStorageRoot(getApplicationContext());
			final String fileName = HashUtils.hash(model.url);
			final String oldPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			if (parentDir == null
					|| AppUtils.findFile(
						parentDir,
							".WallpaperResources",
							fileName) == null) {
				if (oldPath==null||AppUtils.findFile(oldPath,
						".WallpaperResources",
						fileName)==null) {
					resExists = false;
				} else {
					resExists = true;
				}

			} else {
				resExists = true;
			}

			if (resExists) {
				// Applied when the current-wallpaper value equals that same URL hash, which is the
				// one used as the file name.
				if (TextUtils.equals(ThemeUtils.getCurrentWallpaper(this),
						HashUtils.hash(model.url))) {
					downloadBottom.showApplied();
				} else {
					downloadBottom.showApply();
				}
			}else{
				// 3 is the state onClick sets when a download is started, so an item still
				// downloading keeps its downloading bar after paging away and back.
				if (model.downloadState == 3) {
					downloadBottom.showDownloading();
				} else {
					downloadBottom.showDownload();
				}
			}
		}
	}



	@Override
	public void onClick(View v) {
		// When launched from news, back reopens the main wallpaper screen on tab 1 instead of
		// returning a position result.
		if (v.getId() == R.id.iv_btn_titlebar_back) {
			if (fromNews) {
				final Intent intent =new Intent(this,WallPaperMainActivity.class);
				intent.putExtra("currentTab", 1);
				intent.putExtra("from_news_activity", true);
				startActivity(intent);
				finish();
			}else{
				setPositionResult();
				finish();
			}
			// pick
		} else if (v.getId() == R.id.tv_item_download_bottom) {
			wallpapers.get(currentIndex);
			if (fromNews) {
				ActionLogger.logDownloadFromNews();
            }
			// A file already on disk is applied straight away. The non-cancelable dialog 1001
			// covers the background thread that runs ApplyRunnable.
			if (downloadBottom.getStatus() == DownloadStatus.DOWNLOADED
					|| downloadBottom.getStatus() == DownloadStatus.APPLIED) {
				// show progress dialog
				showDialog(1001);
				new Thread(new ApplyRunnable(this)).start();
			} else {
				// Preconditions are checked in order: SD card, then network, then a writable
				// download directory. Each failure shows its own toast and stops.
				if (!AppUtils.isSdCardAvailable()) {
					AppPreferences.getInstance().showToast(this, R.string.SdCard_Notexisting);
					return;
				}
				if (!AppUtils.isNetworkAvailable(this)) {
					AppPreferences.getInstance().showToast(this, R.string.theme_no_network);
					return;
				}
				final WallPaperUnit wallPaperUnit = wallpapers.get(currentIndex);
				final String savePath = AppUtils
						.getDownloadDir(
								WallPaperBrowseActivity.this.getApplicationContext(),
								".WallpaperResources");
				if (savePath == null) {
					AppPreferences.getInstance().showToast(this, R.string.insufficient_space);
					return;
				}
				// A positive price opens the prompt dialog instead of downloading. For example,
				// "0" or "0.00" go straight to the download, while "1.5" shows the prompt.
				if (Float.parseFloat(wallPaperUnit.price) > 0) {
					if (promptDialog == null) {
						promptDialog = new PrimeDialog(
								this);
						promptDialog.getMessageView().setGravity(Gravity.START);
						promptDialog
								.setTitleText(R.string.dialog_settings_prompt_title);
						promptDialog
								.setMessageText(R.string.dialog_settings_prompt_message);
						promptDialog
								.setPositiveText(R.string.dialog_settings_prompt_positive);
						promptDialog
								.setNegativeText(R.string.dialog_settings_prompt_negative);
						promptDialog
								.setListener(new PromptClickListener(
										this, this));
					}
					promptDialog.show();
			        Analytics.getInstance();
			        Analytics.logEvent("xl_prime_show");
			        Analytics.getInstance();
			        Analytics.logEvent("wpdp_click_downloadforfree_btn");
				}else {
					// 更新为下载状态
					downloadBottom.showDownloading();
					wallPaperUnit.downloadState = 3;
					if (this != null && wallPaperUnit != null) {
						wallPaperUnit.downloadState = 3;
						final ContentValues values = WallPaperConverter.toContentValues(wallPaperUnit, true);
						if (values != null) {
							final Uri uri = AppPreferences.getInstance().getContentUri(this, true, 564);
							if (ThemeDataStore.exists(this, uri, wallPaperUnit.onlyId)) {
								getContentResolver().update(uri, values, "only_id = ?",
										new String[] { wallPaperUnit.onlyId });
							} else {
								getContentResolver().insert(uri, values);
							}
						}
					}
					ResourceDownloader.getInstance();
					getApplicationContext();
					ResourceDownloader
							.download(null, wallPaperUnit.url, savePath,
									new DownloadCallback(
											WallPaperBrowseActivity.this,
											wallPaperUnit));
				}

					
				
			}

			// delete
		} else if (v.getId() == R.id.iv_btn_item_downlaod_bottom_delete) {
			// Nothing is deleted here. The deletion runs only from DeleteConfirmListener after the
			// user confirms.
			final ConfirmDialog dialog = new ConfirmDialog(
					WallPaperBrowseActivity.this);
			dialog.setTitle(R.string.dialog_delete_wallpaper_title);
			dialog.setMessage(R.string.dialog_delete_wallpaper_message);
			dialog.setCallback(new DeleteConfirmListener(
					WallPaperBrowseActivity.this, dialog));
			dialog.show();
			// refresh
		} else if (v.getId() == R.id.refresh) {
			// Does nothing while still offline. Once the network is back, it restores the normal
			// views and reloads the current page.
			if (AppUtils.isNetworkAvailable(this)) {
				showErrorView(false);
				loadPreviewItem(currentPreview, currentIndex);
			}
		} 
	}


	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // The back key mirrors the title-bar back button. From news it reopens the main
			 // screen. Otherwise it stores the position result before the default key handling
			 // runs.
			 if (fromNews) {
				final Intent intent =new Intent(this,WallPaperMainActivity.class);
				intent.putExtra("currentTab", 1);
				intent.putExtra("from_news_activity", true);
				startActivity(intent);
				finish();
				return super.onKeyDown(keyCode, event);
             }
            setPositionResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// toggle the desktop icon preview
		if (viewPager.isEnabled()) {
			if (displayMode != DisplayMode.DESKTOP) {
				desktopPreview.showIcons(true);
				desktopPreview.setVisibility(View.VISIBLE);
				downloadBottom.setVisibility(View.INVISIBLE);
				moveBar.setVisibility(View.INVISIBLE);
				titleBar.setVisibility(View.INVISIBLE);
				displayMode = DisplayMode.DESKTOP;
			} else {
				desktopPreview.showIcons(false);
				downloadBottom.setVisibility(View.VISIBLE);
				moveBar.setVisibility(View.VISIBLE);
				titleBar.setVisibility(View.VISIBLE);
				displayMode = DisplayMode.NORMAL;
			}
		}
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Any state other than dragging, such as settling or idle, re-enables the pager and so
		// re-allows tap toggling.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			viewPager.setEnabled(false);
		} else {
			viewPager.setEnabled(true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		currentIndex = index;
		if (index == 0) {
			AppPreferences.getInstance().showToast(this, R.string.flip_to_first);
		} else {
			// Paging is triggered within the last five items. With 30 items loaded, selecting
			// index 25 or higher requests the next page. Type 4 lists never page and only show an
			// end toast on the last item.
			if ((type != 4 && index >= wallpapers.size() - 5)) {
				if (!AppUtils.isSdCardAvailable()) {
					AppPreferences.getInstance().showToast(this, R.string.SdCard_Notexisting);
				} else {
					// The page number passed to addRequest is the loaded count divided by 6. For
					// example, 30 items give page 5.
					final int currentPage = wallpapers.size() / 6;
					final String url;
					if (wallpapers == null) {
						url = null;
					} else {
						// the next page starts after the last loaded item
						final int size = wallpapers.size();
						final WallPaperUnit last = size != 0 ? wallpapers.get(size - 1) : null;
						url = UrlBuilder.buildNextPageUrl(last, type, categoryType);
					}
					if (!TextUtils.isEmpty(url)) {
						JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, this, this);
						boolean offline = !AppUtils.isNetworkAvailable(this);
						AppPreferences.getInstance().addRequest(this, request, currentPage, offline);
					}
				}
			} else if (type == 4 && index == wallpapers.size() - 1) {
				AppPreferences.getInstance().showToast(this, R.string.flip_to_end);
			}
		}
		// Run first so currentPreview points at the newly selected page before the loading state
		// is decided below.
		preparePreviews(currentIndex);
		// zip file not exists, and network unavailable, show error hint
		final WallPaperUnit model = wallpapers.get(currentIndex);
		File file = null;
		if (model.localPath != null) {
			file = new File(model.localPath);
		}
		if (file == null || !file.exists()) {
			file = AppUtils.findDownloadedFile(this,
					".WallpaperResources", model.url);
		}
		// A missing file while offline shows the error view. In every other case the spinner is
		// shown unless currentPreview exists and is in use.
		if (file == null || !file.exists()) {
			if (!AppUtils.isNetworkAvailable(this)) {
				showErrorView(true);
			} else {
				if (currentPreview == null || !currentPreview.inUse) {
					showLoadingAnimation(true);
				} else {
					showLoadingAnimation(false);
				}
			}
		} else {
			if (currentPreview == null || !currentPreview.inUse) {
				showLoadingAnimation(true);
			} else {
				showLoadingAnimation(false);
			}
		}
		// The bottom bar is refreshed for the newly selected item on every page change.
		updateDownloadButton(wallpapers.get(currentIndex));
	}

	private void showLoadingAnimation(boolean show) {
		if (loadingProgress != null) {
			if (show) {
				// The animation starts only when the spinner is not already visible, so repeated
				// calls do not restart it.
				if (loadingProgress.getVisibility() != View.VISIBLE) {
					final Animation animation = AnimationUtils.loadAnimation(
							getApplicationContext(),
							R.anim.wallpaper_preview_loading_anim);
					loadingProgress.startAnimation(animation);
					loadingProgress.setVisibility(View.VISIBLE);
				}
			} else {
				loadingProgress.clearAnimation();
				loadingProgress.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void preparePreviews(final int index) {
		// Neighbour pages are re-centred horizontally, and the move bar is bound to the current
		// preview when one exists.
		currentPreview = viewPager.getPreview(index);
		final PooledImageView lastPreview = viewPager.getPreview(index - 1);
		if (lastPreview != null) {
			lastPreview.centerHorizontally();
		}
		final PooledImageView nextPreview = viewPager.getPreview(index + 1);
		if (nextPreview != null) {
			nextPreview.centerHorizontally();
		}
		if (currentPreview != null) {
			moveBar.setParms(currentPreview);
		}
	}

	/**
	 * Sets the selected wallpaper, then returns to the home screen.
	 */
	final void applyCurrentWallpaper() {
		// Uses the same lookup as loadPreviewItem: localPath if that file exists, otherwise the
		// downloaded file matched by URL. It then increments the stored apply count before opening
		// the home screen without animation.
		File file;
		if (wallpapers.get(currentIndex).localPath != null) {
			file = new File(wallpapers.get(currentIndex).localPath);
		} else {
			file = null;
		}
		AppUtils.applyWallpaper(this,
				file == null || !file.exists()
						? AppUtils.findDownloadedFile(getApplicationContext(), ".WallpaperResources",
								wallpapers.get(currentIndex).url)
						: file);
		ThemeUtils.setApplyCount(this, ThemeUtils.getApplyCount(this) + 1);
		final Intent intent = AppUtils.getHomeIntent(this);
		intent.putExtra("show_anim", false);
		startActivity(intent);
		finish();
	}

	@Override
	public final void onResponse(JSONObject json) {
		// Handles the next-page request sent from onPageSelected. New items are appended after the
		// existing ones, so the indices of pages already shown, including currentIndex, do not
		// change.
		JSONObject data = json.optJSONObject("data");
		if (data == null) {
			// 没有更多了
			AppPreferences.getInstance().showToast(this, R.string.no_more_items_hint);
			return;
		}
		JSONArray newwallpaperArray = data.optJSONArray("paperList");
		if (newwallpaperArray == null || newwallpaperArray.length() == 0) {
			// 没有更多了
			AppPreferences.getInstance().showToast(this, R.string.no_more_items_hint);
			return;
		}
		try {
			List<WallPaperUnit> newWallpapers = AppPreferences.getInstance().getJsonParser().fromJson(newwallpaperArray.toString(),
					new ListTypeToken(WallPaperBrowseActivity.this).getType());
			// Parse failures only print a stack trace and leave the list unchanged. The next
			// selection near the end will request the same page again.
			if (newWallpapers == null || newWallpapers.isEmpty()) {
				// 没有更多了
				AppPreferences.getInstance().showToast(this, R.string.no_more_items_hint);
				return;
			}
			wallpapers.addAll(newWallpapers);
			pagerAdapter.notifyDataSetChanged();
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
	}


	@Override
	public final void onErrorResponse(VolleyError volleyError) {

		// Only a toast is shown. No state is changed, so the next page selection near the end
		// sends a new request.
		AppPreferences.getInstance().showToast(this, R.string.theme_no_network);
	}







}
