/*
 * Describes custom view attributes in the form that Context.obtainStyledAttributes uses. Each
 * int[] lists attribute resource IDs, and each Name_attr constant is an index into the TypedArray
 * that the call returns for that array. For example, a view passes RoundedImageView and then calls
 * getDimension(R$styleable.RoundedImageView_riv_corner_radius, 0), which reads position 1, the
 * attribute 2130772058. Each index constant must match its array slot; an index pointing at the
 * wrong slot reads a different attribute without any error.
 */
package com.zenlanor.elegant;

public final class R$styleable {
    /**
     * AdsAttrs_adUnitId is 2, so it reads AdsAttrs[2], which is 2130771975; the three AdsAttrs
     * indices cover every slot of the three-element array.
     */
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * The int[] fields are mutable arrays that every caller shares, unlike the int constants,
     * which are copied at compile time. Writing into an array would change what all later
     * obtainStyledAttributes calls ask for.
     */
    public static final int[] AdsAttrs = {2130771973, 2130771974, 2130771975};
    /**
     * Index constants are listed by name, not by slot. ci_radius is 0 (2130771998) and ci_mode is
     * 5 (2130772003), so declaration order gives no hint of position.
     */
    public static final int[] CircleIndicator = {2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003};
    public static final int CircleIndicator_ci_background = 2;
    public static final int CircleIndicator_ci_gravity = 4;
    public static final int CircleIndicator_ci_margin = 1;
    public static final int CircleIndicator_ci_mode = 5;
    public static final int CircleIndicator_ci_radius = 0;
    public static final int CircleIndicator_ci_selected_background = 3;
    /**
     * LoadingImageView_circleCrop is 2 and reads 2130772028, the last of the three slots;
     * imageAspectRatioAdjust is 0 and reads 2130772026.
     */
    public static final int[] LoadingImageView = {2130772026, 2130772027, 2130772028};
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * Each array is in ascending ID order, so framework attributes from the android namespace,
     * with small IDs such as 16842948 and 16842993, come before the app's own. That is why
     * RecyclerView_android_orientation is 0, while RecyclerView_layoutManager is 2 and reads
     * 2130772051.
     */
    public static final int[] RecyclerView = {16842948, 16842993, 2130772051, 2130772052, 2130772053, 2130772054};
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 2;
    public static final int RecyclerView_reverseLayout = 4;
    public static final int RecyclerView_spanCount = 3;
    public static final int RecyclerView_stackFromEnd = 5;
    /**
     * RoundedImageView holds 13 IDs at indices 0 to 12. android_scaleType takes 0 (16843037), and
     * riv_tile_mode_y takes 12 (2130772069), the last slot.
     */
    public static final int[] RoundedImageView = {16843037, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069};
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_riv_border_color = 7;
    public static final int RoundedImageView_riv_border_width = 6;
    public static final int RoundedImageView_riv_corner_radius = 1;
    public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
    public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
    public static final int RoundedImageView_riv_corner_radius_top_left = 2;
    public static final int RoundedImageView_riv_corner_radius_top_right = 3;
    public static final int RoundedImageView_riv_mutate_background = 8;
    public static final int RoundedImageView_riv_oval = 9;
    public static final int RoundedImageView_riv_tile_mode = 10;
    public static final int RoundedImageView_riv_tile_mode_x = 11;
    public static final int RoundedImageView_riv_tile_mode_y = 12;
    /**
     * SignInButton_scopeUris is 2 and reads 2130772072, the last of three.
     */
    public static final int[] SignInButton = {2130772070, 2130772071, 2130772072};
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    /**
     * These index constants come before their array, which Java allows because no initializer
     * refers to another field. Indices 0 to 21 point at the 22 framework attributes and 22 to 24
     * at the app's own: StickyHeaderListViewStyle 22 reads 2130772087, hasStickyHeaders 23 reads
     * 2130772088 and isDrawingListUnderStickyHeader 24 reads 2130772089.
     */
    public static final int StickyHeaderListView_StickyHeaderListViewStyle = 22;
    public static final int StickyHeaderListView_android_cacheColorHint = 14;
    public static final int StickyHeaderListView_android_choiceMode = 17;
    public static final int StickyHeaderListView_android_clipToPadding = 8;
    public static final int StickyHeaderListView_android_divider = 15;
    public static final int StickyHeaderListView_android_dividerHeight = 16;
    public static final int StickyHeaderListView_android_drawSelectorOnTop = 10;
    public static final int StickyHeaderListView_android_fadingEdgeLength = 7;
    public static final int StickyHeaderListView_android_fastScrollAlwaysVisible = 20;
    public static final int StickyHeaderListView_android_fastScrollEnabled = 18;
    public static final int StickyHeaderListView_android_listSelector = 9;
    public static final int StickyHeaderListView_android_overScrollMode = 19;
    public static final int StickyHeaderListView_android_padding = 1;
    public static final int StickyHeaderListView_android_paddingBottom = 5;
    public static final int StickyHeaderListView_android_paddingLeft = 2;
    public static final int StickyHeaderListView_android_paddingRight = 4;
    public static final int StickyHeaderListView_android_paddingTop = 3;
    public static final int StickyHeaderListView_android_requiresFadingEdge = 21;
    public static final int StickyHeaderListView_android_scrollbarStyle = 0;
    public static final int StickyHeaderListView_android_scrollbars = 6;
    public static final int StickyHeaderListView_android_scrollingCache = 12;
    public static final int StickyHeaderListView_android_stackFromBottom = 11;
    public static final int StickyHeaderListView_android_transcriptMode = 13;
    public static final int StickyHeaderListView_hasStickyHeaders = 23;
    public static final int StickyHeaderListView_isDrawingListUnderStickyHeader = 24;
    /**
     * Has 25 entries, one more than the highest index, 24. Inserting an attribute into the array
     * without renumbering the indices after that slot would shift every later read.
     */
    public static final int[] StickyHeaderListView = {16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, 2130772087, 2130772088, 2130772089};
    /**
     * ThemeImage_scale is 0 and reads 2130772106; ThemeImage_mark is 1 and reads 2130772107.
     */
    public static final int ThemeImage_mark = 1;
    public static final int ThemeImage_scale = 0;
    public static final int[] ThemeImage = {2130772106, 2130772107};
    /**
     * vpiTitlePageIndicatorStyle is 3 and vpiTabPageIndicatorStyle is 4, so slot order differs
     * from name order here. vpiTabPageIndicatorStyle reads ViewPagerIndicator[4], which is
     * 2130772112.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    public static final int[] ViewPagerIndicator = {2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113};
}
