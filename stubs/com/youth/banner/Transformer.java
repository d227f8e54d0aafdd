// Stand-in for the youth Banner library (com.youth.banner), which is not served here: the page animations by name.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Only Default here; the library also offers Accordion, CubeIn and more.
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
