/*
 * Serves pages from a fixed list of ImageViews: the pager is told it has Integer.MAX_VALUE pages,
 * and each position shows the view at position modulo the list size, so one view is moved between
 * page slots instead of being recreated.
 */
package com.example.anshirui.wisdom.adapetr;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 轮播图适配器：页数极大，第 position 页显示 images.get(position % size)，实现循环滑动。
 */
public class PictureAdapter extends PagerAdapter {
    private final List<ImageView> images;

    public PictureAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three images, page 7 gets images.get(1) because 7 % 3 = 1; an empty list makes this
        // modulo throw ArithmeticException.
        ImageView view = images.get(position % images.size());
        // 同一张图可能还挂在别的页上，先取下来
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        // The view itself is the page key, and isViewFromObject matches it by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不移除：这个 ImageView 可能已被新的一页用上，instantiateItem 会处理
    }
}
