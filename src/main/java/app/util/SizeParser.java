/*
 * Splits "width*height" at its first "*", so "750*420" gives {750, 420}. A missing "*" or
 * non-numeric parts throw.
 */
package app.util;

public class SizeParser {
    public static int[] parseSize(String specSize) {
        int[] spec = new int[2];
        String width = specSize.substring(0, specSize.indexOf("*"));
        String height = specSize.substring(specSize.indexOf("*") + 1);
        spec[0] = Integer.parseInt(width);
        spec[1] = Integer.parseInt(height);
        return spec;
    }

}
