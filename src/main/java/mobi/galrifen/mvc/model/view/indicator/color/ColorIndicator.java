/*
 * Supplies an indicator whose view is a plain View filled with one solid color, reporting a fixed
 * size, a mode and a spacing that defers to the caller's default.
 */
package mobi.galrifen.mvc.model.view.indicator.color;

import android.content.Context;
import android.view.View;

/**
 * An {@link Indicator} implementation backed by a plain view filled with a single color.
 */
public final class ColorIndicator implements Indicator {

    protected View view;
    protected int size;
    protected int spacing;
    protected int mode;

    protected int color;

    public ColorIndicator(final Context context, final int color) {
        this(context, color, IndicatorConstants.DEFAULT_MODE);
    }

    private ColorIndicator(final Context context,
                    final int color,
                    final int mode ) {
        view = new View(context);
        this.color = color; 
        view.setBackgroundColor(this.color);

        // Size is fixed at 6, so resolveSize never falls back to its argument; spacing is never
        // assigned, so it stays 0.
        size = 6; 
        this.mode = mode;
    }

    @Override
    public final int resolveSize(final int defaultSize ) {
        return size == 0 ? defaultSize : size;
    }

    @Override
    public final int resolveSpacing(final int defaultSpacing) {
        // Zero means unset: with spacing 0 and a default of 8, this returns 8.
        return spacing == 0 ? defaultSpacing : spacing;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final int getMode() {
        return mode;
    }
}
