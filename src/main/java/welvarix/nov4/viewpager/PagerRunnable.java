/*
 * When run, passes its pager to a static ViewPager helper, then refreshes that pager.
 */
package welvarix.nov4.viewpager;

final class PagerRunnable implements Runnable {

    final ViewPager pager;

    PagerRunnable(ViewPager pager ) {
        this.pager = pager;
    }

    @Override
    public final void run() {
    	ViewPager.access$4400( pager);
        pager.refresh();
    }
}
