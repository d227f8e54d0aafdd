/*
 * matches needs the whole string to fit, so spaces, a +86 prefix or extra digits all fail;
 * isValidPhone is an alias.
 */
package app.util;

/**
 * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
 */
public class PhoneValidator {

    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }
}
