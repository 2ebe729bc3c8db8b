package com.melverex.kanglishop.util;

import android.content.Context;
import android.widget.ImageView;

import com.melverex.kanglishop.net.BaseUrl;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner's image path from the image server.
 */
public class BannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.LoadImage(context, BaseUrl.IMAGE_URL + path, imageView);
    }
}
