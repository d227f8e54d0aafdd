// Stand-in for the youth Banner library (com.youth.banner), which is not served here: told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: the tapped page's index in the images list, from 0. */
    void OnBannerClick(int position);
}
