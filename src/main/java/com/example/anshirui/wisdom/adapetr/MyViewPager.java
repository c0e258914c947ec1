/*
 * A Runnable that reposts itself drives the paging; it starts in onAttachedToWindow and is removed
 * in onDetachedFromWindow. setImages supplies only the page count that setCurrentItem uses for
 * remapping. setDots supplies the dot views that showDot restyles on each page change.
 */
package com.example.anshirui.wisdom.adapetr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.List;

/**
 * 自定義的viewpager->实现滑动不停：每 3 秒自动翻到下一页，并移动下标圆点。
 * 圆点图片取自调用方：第一个点的图是选中样式，第二个点的图是普通样式。
 */
public class MyViewPager extends ViewPager {
    private List<ImageView> mImages;
    private List<ImageView> mDots;
    private Drawable.ConstantState mFocus, mNormal;

    private final Runnable mSlide = new Runnable() {
        @Override
        public void run() {
            // Uses the two-argument overload, which this class does not remap, so the auto-slide
            // counts up from the current page and the listener updates the dots.
            setCurrentItem(getCurrentItem() + 1, true);
            postDelayed(this, 3000);
        }
    };

    public interface OnImageItemClickListener {
        void onItemClick(int position);
    }

    public MyViewPager(Context context) {
        super(context);
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setImages(List<ImageView> images) {
        mImages = images;
    }

    public void setDots(List<ImageView> dots) {
        mDots = dots;
        // Keeping ConstantState lets each dot get its own new Drawable instead of sharing one.
        // With a single dot there is no normal state, and with no dots there is neither.
        mFocus = dots.isEmpty() ? null : dots.get(0).getDrawable().getConstantState();
        mNormal = dots.size() > 1 ? dots.get(1).getDrawable().getConstantState() : null;
    }

    // r7 的 ViewPager 按 页号×宽度 的 int 像素滚动，1073741823 这样的中间页会溢出，
    // 所以换成显示同一张图的较小页号（仍可左右循环很多页）
    @Override
    public void setCurrentItem(int item) {
        // If setImages has not been called, item passes through unchanged. With 4 images, item
        // 1073741823 gives 1073741823 % 4 = 3, so the page is 4*100+3 = 403 and shows the same
        // image.
        if (mImages != null && !mImages.isEmpty()) {
            item = mImages.size() * 100 + item % mImages.size();
        }
        super.setCurrentItem(item);
        showDot(item);
    }

    private void showDot(int position) {
        if (mDots == null || mDots.isEmpty()) {
            return;
        }
        // With 3 dots, page 403 lights dot 403 % 3 = 1 and resets the others.
        int current = position % mDots.size();
        for (int i = 0; i < mDots.size(); i++) {
            Drawable.ConstantState state = i == current ? mFocus : mNormal;
            mDots.get(i).setImageDrawable(state == null ? null : state.newDrawable());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(mSlide, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so the Runnable cannot repost itself after detaching; the next
        // attach posts it again.
        removeCallbacks(mSlide);
        super.onDetachedFromWindow();
    }
}
