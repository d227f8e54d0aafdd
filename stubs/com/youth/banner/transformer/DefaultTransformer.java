// Stand-in for the youth Banner library (com.youth.banner), which is not served here: the plain slide between pages.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    /**
     * Empty here; the library's version first resets each page's rotation, scale and translation.
     */
    @Override
    public void transformPage(View page, float position) {
    }
}
