/*
 * Stand-in for the banner library 1.4.x (not served here): the members this app calls.
 * A pager of the images, each made and loaded by the ImageLoader; a tap on one reports its
 * position, and with auto-play on it moves to the next image every delay. It draws no indicator,
 * so the style and gravity settings are taken and not used.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewPager {
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                // Past the last image this turns back to position 0 as an ordinary page change,
                // while the library pads its pager with extra pages so the loop keeps moving
                // forward.
                setCurrentItem((getCurrentItem() + 1) % mImages.size());
            }
            // Nothing here pauses the loop while the banner is touched, whereas the library stops
            // auto-play on touch down and restarts it on release.
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setBannerStyle(int style) {
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setBannerAnimation(PageTransformer transformer) {
        setPageTransformer(true, transformer);
        return this;
    }

    public Banner start() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = mImageLoader.createImageView(getContext());
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mPlayNext);
        if (mAutoPlay) {
            postDelayed(mPlayNext, mDelayTime);
        }
        return this;
    }
}
