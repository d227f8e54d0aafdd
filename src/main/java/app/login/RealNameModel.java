/*
 * Contract for checking a name, phone number and ID card number and sending them.
 */
package app.login;

public interface RealNameModel {
    void submit(String trueName, String phone, String idCard, RealNameCallback callback);
}
