/*
 * Shows a detail screen with a back button that closes it, an XangGuFragment in the priex frame,
 * and an image carousel header. onCreate first looks up the views and adds the fragment. It then
 * builds three image pages and a matching row of dots, and adds the carousel, stretched to the
 * screen width, into the PicturePlay layout. The order matters: the image list must exist before
 * the dots are made, and the MyViewPager must exist before the dots are handed to it.
 */
package com.example.anshirui.wisdom.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.adapetr.MyViewPager;
import com.example.anshirui.wisdom.adapetr.PictureAdapter;
import com.example.anshirui.wisdom.fragment.XangGuFragment;

import java.util.ArrayList;
import java.util.List;

public class XangQinActivity extends FragmentActivity {
    //自定義的viewpager->实现滑动不停
    private MyViewPager viewPager;
    //滑动页面图片的集合
    private List<ImageView> images;
    //滑动图片的圆点布局
    private LinearLayout dots_layout;
    //本身的布局
    private RelativeLayout layout;
    //碎片的布局
    private FrameLayout priex;
    //chakanxiangqin碎片
    private XangGuFragment xangGuFragment;
    private ImageView back_esps_psd;//返回键
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.xangqin_activity);
            // intiviews must run first because it sets layout, and addHeader later attaches the
            // carousel header to layout.
            intiviews();
            initViews();

        }

    private void intiviews() {
        back_esps_psd = (ImageView) findViewById(R.id.back_esps_psd);
        back_esps_psd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout= (RelativeLayout) findViewById(R.id.PicturePlay);
        priex= (FrameLayout) findViewById(R.id.priex);
        xangGuFragment=new XangGuFragment();
        // The fragment gets an empty argument Bundle; replace removes whatever fragment was
        // already in priex before adding this one.
        Bundle bundle=new Bundle();
        xangGuFragment.setArguments(bundle);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.priex,xangGuFragment);
        transaction.commit();
    }

    /**
     * ViewPager相关控件的初始化
     */
    private void initViews() {

        //获取图片数据
        getImages();
        // getImages has already filled images at this point, and both addHeader and
        // initImageRounds read that list.
        addHeader();

    }



    /**
     * 添加ViewPager相关布局
     */
    private void addHeader() {
        // The header is inflated with no parent, so its root's layout_* attributes are not applied
        // here; it is attached to layout only at the end of this method.
        View header = LayoutInflater.from(this).inflate(
                R.layout.viewpager_round_layout, null);
        LinearLayout hll = (LinearLayout) header
                .findViewById(R.id.carousel_image_layout);
        dots_layout = (LinearLayout) header
                .findViewById(R.id.image_round_layout);

        // The screen width in pixels comes back as a float and is truncated to int; the image
        // strip is forced to that width.
        int width = (int) getWindowInfo(this);
        ViewGroup.LayoutParams lp = hll.getLayoutParams();
        lp.width = width;
        hll.setLayoutParams(lp);

        // The pager must exist before initImageRounds runs, because that method ends by passing
        // the dot list to it.
        viewPager = new MyViewPager(this);
        initImageRounds();
        viewPager.setImages(images);
        viewPager.setAdapter(new PictureAdapter(images));
        // 1073741823 is Integer.MAX_VALUE / 2 rounded down, so paging starts in the middle of the
        // int range rather than at position 0.
        viewPager.setCurrentItem(1073741823);
        hll.addView(viewPager);

        layout.addView(header);

    }

    /**
     * Builds three pages that all show the same picture, each cropped to fill its page; the size
     * of this list also sets how many dots are drawn.
     */
    private void getImages() {
        images = new ArrayList<ImageView>();
        ImageView iv1 = new ImageView(this);
        iv1.setImageResource(R.mipmap.lunbotu);
        iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(iv1);
        ImageView iv2 = new ImageView(this);
        iv2.setImageResource(R.mipmap.lunbotu);
        iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(iv2);
        ImageView iv3 = new ImageView(this);
        iv3.setImageResource(R.mipmap.lunbotu);
        iv3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(iv3);

    }

    /**
     * 初始化下标原点
     */
    private void initImageRounds() {
        // Rebuilds the dots from scratch: old dot views are removed first, then one dot is added
        // per image, with the first dot using duanlan and the others duanchang.
        List<ImageView> dots = new ArrayList<ImageView>();
        dots_layout.removeAllViews();
        // With one image or none the dot row is INVISIBLE, which hides it but still keeps its
        // space in the layout.
        if (images.size() > 1)
            dots_layout.setVisibility(View.VISIBLE);
        else
            dots_layout.setVisibility(View.INVISIBLE);
        for (int i = 0; i < images.size(); i++) {
            ImageView dot = new ImageView(this);
            if (i == 0) {
                dot.setImageResource(R.mipmap.duanlan);
            } else
                dot.setImageResource(R.mipmap.duanchang);
            dots.add(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            dots_layout.addView(dot, params);
        }
        viewPager.setDots(dots);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    private static float getWindowInfo(Context context) {
        // Reads the default display's metrics into a new DisplayMetrics and returns widthPixels,
        // the current width in pixels, as a float.
        float width = 0;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        return width;
    }
    }
