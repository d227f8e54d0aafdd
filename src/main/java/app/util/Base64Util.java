/*
 * Wraps Android's Base64 with the NO_WRAP flag, so the encoded text never contains line breaks.
 */
package app.util;

import android.util.Base64;

public class Base64Util {

    /**
     * Base64 of the id followed by the suffix, e.g. 5 and ",3" encode "5,3".
     */
    public static String encode(int id, String suffix) {
        return Base64.encodeToString((id + suffix).getBytes(), Base64.NO_WRAP);
    }
}
