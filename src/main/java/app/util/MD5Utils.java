/*
 * Builds lowercase hex MD5 digests and request signatures from them. The sign method joins a key,
 * the timestamp, the route and ApiConstants.utdidValue, then hashes the UTF-8 bytes. The toHex
 * method turns the 16 digest bytes into 32 characters. If hashing throws, for example on an
 * unknown encoding name, md5 returns the input text unhashed.
 */
package app.util;

import app.api.ApiConstants;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import java.security.MessageDigest;

public class MD5Utils {
    public static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String md5(String str, String enc) {

        String md5Str = null;
        try {
            md5Str = new String(str);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty enc uses the platform default charset.
            if (enc != null && !"".equals(enc)) {
                md5Str = toHex(md.digest(md5Str.getBytes(enc)));
            } else {
                md5Str = toHex(md.digest(md5Str.getBytes()));
            }
        } catch (Exception e) {

        }
        return md5Str;
    }

    public static String toHex(byte[] bytes) {
        // Each byte gives two characters, so a 16-byte MD5 digest yields 32.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));

        }
        return sb.toString();
    }



    /**
     * 生成签名
     * <p>
     * boolean ifFrist 是否是第一次登录
     * String timestamp  请求时间戳
     * String route  请求地址
     */
    public static String sign(boolean ifFrist, String timestamp, String route) {

        String signKey = "";
        //ifFrist为true时使用固定的签名key，否则使用登录返回的signkey
        if (ifFrist) {
            signKey = "YOUR_SIGN_KEY";
        } else {
            // Depends on BaseApplication.loginBean holding the login response.
            signKey = BaseApplication.loginBean.getSignkey();
        }
        return MD5Utils.md5(signKey + timestamp + route + ApiConstants.utdidValue, "utf8");
    }

    /**
     * 将一个字节转换为两位十六进制字符串
     */

    public static String byteToHex(byte b) {
        // Maps the signed byte into 0..255. For example, -1 becomes 255, giving d1 = 15 and d2 =
        // 15, which yields "ff".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];

    }
}
