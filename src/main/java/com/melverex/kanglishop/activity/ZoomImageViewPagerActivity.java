/*
 * Full-screen image viewer: the JumpUtils.LIST extra holds relative image paths, and each page is
 * an ImageView that loads BaseUrl.IMAGE_URL plus its path. Tapping any page closes the screen. The
 * pager is the whole content view, and the start page comes from the position extra, which is a
 * string.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.JumpUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

/**
 * Pages through the image paths of the JumpUtils list, starting at the "position" extra; a tap
 * closes it.
 */
public class ZoomImageViewPagerActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a serializable List of String; the unchecked cast is only tested when
        // an element is read.
        final List<String> images = (List<String>) getIntent().getSerializableExtra(JumpUtils.LIST);
        ViewPager viewPager = new ViewPager(this);
        setContentView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ZoomImageViewPagerActivity.this);
                // Example: the path img/a.jpg is loaded from IMAGE_URL followed directly by
                // img/a.jpg, with no separator added.
                GlideUtils.LoadImage(ZoomImageViewPagerActivity.this, BaseUrl.IMAGE_URL + images.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager shows only the views that the adapter adds to the container itself.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are not reused, so coming back to a page builds a new view and loads the
                // image again.
                container.removeView((View) object);
            }
        });
        // Parsed from a string extra and set after the adapter exists, so the pager has pages to
        // move to; ViewPager clamps values past the last page.
        viewPager.setCurrentItem(StringUtil.StringToInteger(getIntent().getStringExtra("position")));
    }
}
