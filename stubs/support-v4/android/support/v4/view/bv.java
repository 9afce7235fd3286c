// Stand-in for support-v4's obfuscated ViewPager.SimpleOnPageChangeListener (android.support.v4.view.bv).
package android.support.v4.view;

public class bv implements ViewPager.OnPageChangeListener {

    public bv() {
    }

    /** Called with the newly selected page. */
    public void a(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
