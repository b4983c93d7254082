package com.zenlanor.elegant.util;

import com.zenlanor.elegant.model.WallPaperUnit;

import java.util.Locale;

/**
 * Builds the store's page requests.
 */
public final class UrlBuilder {

    /**
     * The page of a type (3: of the category) that follows the given wallpaper; the first page when
     * there is none.
     */
    public static String buildNextPageUrl(WallPaperUnit last, int type, String categoryType) {
        // Pages hold 6 wallpapers. Language and country come from the default locale, for example
        // en and US.
        StringBuilder url = new StringBuilder("http://api.wallpapers.example/client/newwallpaper/lastestByType.do?pageSize=6")
                .append("&language=").append(Locale.getDefault().getLanguage())
                .append("&country=").append(Locale.getDefault().getCountry())
                .append("&type=").append(type);
        // categoryType is sent only for type 3 and ignored for every other type.
        if (type == 3) {
            url.append("&categoryType=").append(categoryType);
        }
        if (last != null) {
            // Paging goes by the last shown wallpaper's onlyId, not by page number.
            url.append("&lastId=").append(last.onlyId);
        }
        return url.toString();
    }
}
