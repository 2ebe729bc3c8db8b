/*
 * Stand-in for the banner library 1.4.x (not served here): the members this app calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
