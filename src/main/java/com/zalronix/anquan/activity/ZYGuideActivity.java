/*
 * Shows a three-page swipeable guide, or sends the user on before it is used. onCreate first
 * checks the login state and then a stored guide-seen flag. A logged-in user goes to MainActivity,
 * and a user who has seen the guide goes to ZYHomeActivity; in both cases this activity finishes.
 * GuidePagerAdapter fills the pager from pageLayouts, a page listener moves a two-dot indicator,
 * and a button on a page opens ZYHomeActivity. ButterKnife fills the view fields in onCreate and
 * releases them in onDestroy.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.GuidePrefs;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.golbal.ZYApplicationLike;

/**
 * 引导页
 */
public class ZYGuideActivity extends AppCompatActivity {
    /**
     * Layouts of the guide pages in display order. Its length sets the page count and decides
     * which index counts as the last page.
     */
    private int[] pageLayouts = {R.layout.guide_1_layout
            , R.layout.guide_2_layout
            , R.layout.guide_3_layout};
    /**
     * Holds the page dots, and is hidden on the last page.
     */
    @BindView(R.id.guide_point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.guide_point_1)
    ImageView guidePoint1;
    @BindView(R.id.guide_point_2)
    ImageView guidePoint2;
    @BindView(R.id.welcome_viewpager)
    ViewPager mViewPager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Defaults to false, so a missing flag means the guide has not been shown yet.
        // ZYHomeActivity sets this flag to true.
        boolean isGuideInit = GuidePrefs.getGuideInit(this, false);
        // Login takes priority over the guide flag: a logged-in user goes to MainActivity even if
        // the guide was never shown.
        if (UserPrefs.isLoggedIn()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (isGuideInit) {
            startActivity(new Intent(this, ZYHomeActivity.class));
            finish();
        }
        ZYApplicationLike.getInstance().addActivity(this);
        setContentView(R.layout.activity_welcome);
        // Fills the @BindView fields. They stay null until this runs, so the pager setup must come
        // after it.
        unbinder = ButterKnife.bind(this);
        GuidePagerAdapter mPagerAdapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With three layouts the last index is 2, and the dots are hidden there. Index 0
                // highlights the first dot and index 1 the second.
                if (i == pageLayouts.length - 1) {
                    pointLayout.setVisibility(View.GONE);
                } else {
                    pointLayout.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        guidePoint1.setImageResource(R.drawable.guide_point_select);
                        guidePoint2.setImageResource(R.drawable.guide_point_unselect);
                    } else if (i == 1) {
                        guidePoint1.setImageResource(R.drawable.guide_point_unselect);
                        guidePoint2.setImageResource(R.drawable.guide_point_select);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which are null afterwards.
        unbinder.unbind();
    }

    /**
     * Inflates one layout from pageLayouts per page and returns the view itself as the page key.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public GuidePagerAdapter(Context mContext) {
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return pageLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //实例化指定査看
            View view = inflater.inflate(pageLayouts[position], null);
            // Only a page whose layout contains guide_3_button gets a click handler. On the other
            // pages findViewById returns null and nothing is attached.
            Button button = view.findViewById(R.id.guide_3_button);
            if (button != null) {
                button.setOnClickListener(v -> enterHome(v));
            }
            container.addView(view);
            return view;
        }

        //点击事件
        private void enterHome(View view) {
            // Opens ZYHomeActivity and finishes this one, so Back does not return to the guide.
            Intent intent = new Intent(ZYGuideActivity.this, ZYHomeActivity.class);
            startActivity(intent);
            finish();
        }

        //销毁
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since that view is the page
            // object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the inflated view as the
            // key.
            return view == object;
        }
    }
}
