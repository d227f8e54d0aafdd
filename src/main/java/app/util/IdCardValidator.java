/*
 * Checks the format first, then the birth date in characters 7 to 14, then the weighted checksum
 * of the first 17 digits.
 */
package app.util;

/**
 * An 18-character resident ID number: 17 digits, a valid birth date and the ISO 7064 check character.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    public static boolean isValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as month 13 or day 32, instead of
        // rolling them over into the next month or year.
        format.setLenient(false);
        try {
            format.parse(id.substring(6, 14));
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already ensured that the first 17 characters are digits, so charAt
            // minus '0' is the digit value.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 134 gives 134 % 11 = 2, so the last character must be X;
        // upper-casing also accepts a lower-case x.
        return Character.toUpperCase(id.charAt(17)) == CHECKS.charAt(sum % 11);
    }
}
