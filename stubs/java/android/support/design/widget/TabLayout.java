// Stand-in for the design support library's TabLayout written for this project: one title per ViewPager page.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // r7 ViewPager has one page listener and the app takes it: follow the page before each draw
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (pager != null) select(pager.getCurrentItem());
                return true;
            }
        });
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        PagerAdapter a = viewPager.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(a.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                    select(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == page);
            // These colors are fixed here, whereas the library takes tab text colors from the
            // tabTextColor and tabSelectedTextColor attributes.
            tab.setTextColor(i == page ? 0xFF33B5E5 : Color.GRAY);
        }
    }
}
