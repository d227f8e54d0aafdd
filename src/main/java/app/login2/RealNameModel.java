package app.login2;

public interface RealNameModel {
    void submit(String trueName, String phone, String idCard, RealNameCallback callback);
}
