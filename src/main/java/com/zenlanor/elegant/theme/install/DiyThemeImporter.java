/*
 * Imports a DIY theme from an installed theme package into a local resource directory and records
 * it in the theme store. startImport picks the directory and hands off to ImportTask, which calls
 * buildThemeModel off the main thread. buildThemeModel reads the package's
 * customize_theme.properties through its assets, copies the theme file and preview images, and
 * writes a scaled thumbnail. The package name decides whether a package is a theme and what
 * directory name it gets, and that name also serves as the theme id used when deleting.
 */
package com.zenlanor.elegant.theme.install;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenlanor.elegant.AppUtils;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.data.ThemeDataStore;
import com.zenlanor.elegant.model.ThemeInfoModel;
import com.zenlanor.elegant.util.ActivityOpener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class DiyThemeImporter {
    private Context context;

    public DiyThemeImporter(Context context) {
        this.context = context;
    }

    /**
     * A package counts as a theme if its name starts with one of two fixed prefixes, or else if
     * its manifest carries a theme id. The manifest lookup runs only when neither prefix matches,
     * and a null name is never a theme.
     */
    public static boolean isThemePackage(Context context, String packageName) {
        if (packageName != null) {
            return packageName.startsWith("com.zenlanor.cma.clauncher.theme.v") || packageName.startsWith("com.theme.launcher.android.") || !TextUtils.isEmpty(DiyThemeImporter.getThemeId(context, packageName));
        }
        return false;
    }

    // Reads the theme id from the package's manifest meta-data.
    public static String getThemeId(Context context, String packageName) {
        try {
            // Without GET_META_DATA metaData is null and no id is ever found.
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                String themeId = metaData.getString("com.zenlanor.cma.clauncher.theme.id");
                if (!TextUtils.isEmpty(themeId)) {
                    Log.e("MAGA", "getId: " + themeId);
                    return themeId;
                }
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        return null;
    }

    /**
     * For a package matched by its prefix with no manifest id, the name is cut after the last dot
     * plus one character, so "com.theme.launcher.android.blue" gives "lue".
     */
    public static String getThemeDirName(Context context, String packageName) {
        // Packages without a manifest id keep only the last segment minus its first character,
        // e.g. "com.zenlanor.cma.clauncher.theme.v12" gives "12"; packages with an id use the full
        // package name. Non-theme packages give "", which callers read as "skip".
        return DiyThemeImporter.isThemePackage(context, packageName) ? (TextUtils.isEmpty(DiyThemeImporter.getThemeId(context, packageName)) ? packageName.substring(packageName.lastIndexOf(".") + 2) : packageName) : "";
    }

    public final void startImport(String packageName) throws Exception {
        // When AppUtils.getDataDir gives null, the user sees the
        // txt_item_download_bottom_insufficient message and nothing is imported.
        String resourceDir = AppUtils.getDataDir(this.context, ".ThemeResources");
        if (resourceDir == null) {
            Toast.makeText(this.context, R.string.txt_item_download_bottom_insufficient, Toast.LENGTH_LONG).show();
        } else {
            // The task receives the package name first and the directory second, the order in
            // which doInBackground reads them.
            new ImportTask(this, this.context).execute(new String[]{packageName, resourceDir});
        }
    }

    /**
     * Returns null for a non-theme package, or for one already in the list whose file still
     * exists; otherwise returns a new model that has not been saved yet.
     */
    public final ThemeInfoModel buildThemeModel(ArrayList<ThemeInfoModel> arrayList, String packageName, String rootDir) throws Exception {
        String dirName = DiyThemeImporter.getThemeDirName(this.context, packageName);
        ThemeInfoModel model;
        if (TextUtils.isEmpty(dirName)) {
            model = null;
        } else {
            File themeDir = new File(rootDir, dirName);
            if (!themeDir.exists()) {
                themeDir.mkdirs();
            }
            // CONTEXT_IGNORE_SECURITY lets this app open the other package's assets. If the
            // package is not installed, createPackageContext throws NameNotFoundException, which
            // propagates to the caller.
            AssetManager assets = this.context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getAssets();
            model = new ThemeInfoModel();
            PropertiesReader reader = new PropertiesReader();
            reader.load(assets, "customize_theme.properties");
            model.author = reader.get("author");
            model.title = reader.get("title");
            model.description = reader.get("description");
            model.themeId = reader.get("theme_id");
            model.category = "DIY";
            // updateTime is the moment of import in epoch milliseconds, stored as a string.
            model.updateTime = String.valueOf(System.currentTimeMillis());
            model.type = 2;
            // The stored theme id ends up as the directory name, the same key that deleteTheme
            // passes to ThemeDataStore.remove.
            model.themeId = dirName;
            // With a null list, which is what ImportTask passes, the duplicate check is skipped.
            int index = arrayList != null ? arrayList.indexOf(model) : -1;
            if (index != -1) {
                ThemeInfoModel existing = arrayList.get(index);
                // Already imported and its file is still present
                if (existing.filePath != null && new File(existing.filePath).exists()) {
                    return null;
                }
            }
            // Element 1 of copyAssetFile's result is the copied file's absolute path.
            model.filePath = DiyThemeImporter.copyAssetFile(assets, "320.amr", themeDir.getPath())[1];
            // The previews land directly in the theme directory, not in a preview subfolder.
            model.previews = DiyThemeImporter.copyPreviews(assets, "preview", themeDir.getPath());
            String path = themeDir.getPath();
            int width = this.context.getResources().getDimensionPixelSize(R.dimen.size_49_8dp);
            int height = this.context.getResources().getDimensionPixelSize(R.dimen.size_88dp);
            // The thumbnail is decoded from desktop.jpg in the theme directory at the size_49_8dp
            // by size_88dp pixel sizes and saved beside it as thumbnail.jpg.
            ActivityOpener.saveImage(path, "thumbnail.jpg", ActivityOpener.decodeBitmap(path + File.separatorChar + "desktop.jpg", width, height));
            model.thumbnail = path + File.separator + "thumbnail.jpg";
        }
        return model;
    }

    /**
     * When byPackage is true, the package name is first mapped to its directory name, and nothing
     * happens for a non-theme package. When it is false, the argument is taken as the stored id
     * itself. Either way, the remaining themes are queried again and passed to
     * AppUtils.refreshThemes.
     */
    public final void deleteTheme(String packageName, boolean byPackage) {
        if (byPackage) {
            String dirName = DiyThemeImporter.getThemeDirName(this.context, packageName);
            if (TextUtils.isEmpty(dirName)) {
                return;
            }
            ThemeDataStore.remove(this.context, dirName);
        } else {
            ThemeDataStore.remove(this.context, packageName);
        }
        ArrayList<ThemeInfoModel> themes = ThemeDataStore.query(this.context, (String) null, (String[]) null);
        AppUtils.refreshThemes(this.context, themes);
    }

    // Copies an asset into the target directory unless it is already there; returns {size, absolute path}.
    private static String[] copyAssetFile(AssetManager assetManager, String name, String targetDir) throws Exception {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        String[] result = new String[2];
        try {
            File file = new File(targetDir, name);
            // A file that already exists is reused without comparing its contents to the asset.
            if (file.exists()) {
                result[0] = String.valueOf(file.length());
                result[1] = file.getAbsolutePath();
            } else {
                inputStream = assetManager.open(name);
                outputStream = new FileOutputStream(file);
                DiyThemeImporter.copyStream(inputStream, outputStream);
                result[0] = String.valueOf(file.length());
                result[1] = file.getAbsolutePath();
            }
            return result;
        } catch (Exception e) {
            // A copy that fails leaves no partial file behind for a later import to reuse.
            new File(targetDir, name).delete();
            throw e;
        } finally {
            // The output stream is flushed and closed before the input.
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Returns null when the asset folder cannot be listed; an empty folder gives an empty list. A
     * preview that fails to copy is logged, its partial file deleted, and left out, and the rest
     * still go through.
     */
    private static List<ThemeInfoModel.Preview> copyPreviews(AssetManager assetManager, String assetDir, String targetDir) throws IOException {
        List<ThemeInfoModel.Preview> result = null;
        List<ThemeInfoModel.Preview> previews = new ArrayList<ThemeInfoModel.Preview>();
        String[] names;
        try {
            names = assetManager.list(assetDir);
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            names = null;
        }
        if (names != null) {
            for (String name : names) {
                OutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    File file = new File(targetDir, name);
                    // A preview already on disk is listed without being copied again.
                    if (!file.exists()) {
                        inputStream = assetManager.open(assetDir + File.separator + name);
                        outputStream = new FileOutputStream(file);
                        DiyThemeImporter.copyStream(inputStream, outputStream);
                        outputStream.flush();
                    }
                    previews.add(new ThemeInfoModel.Preview(file.getAbsolutePath()));
                }
                catch (IOException iOException) {
                    // Only IOException is caught per file; any other exception ends the loop and
                    // propagates.
                    Log.e("tag", "Failed to copy asset file: " + name, iOException);
                    new File(targetDir, name).delete();
                }
                finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
            result = previews;
        }
        return result;
    }

    private static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 4096-byte chunks until read returns -1, writing only the n bytes each read
        // filled. Neither stream is closed here.
        byte[] buffer = new byte[4096];
        do {
            int n;
            if ((n = inputStream.read(buffer)) == -1) return;
            outputStream.write(buffer, 0, n);
        } while (true);
    }

}
