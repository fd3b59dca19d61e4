/*
 * Page indicator contract: it binds to a ViewPager, follows its page changes and can forward them
 * to another listener.
 */
package in.ixvelia.kinshworldcupmania;

import android.support.v4.view.ViewPager;

public interface GPageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
