/*
 * Formats amounts with exactly two decimals, so 3.5 gives "3.50".
 */
package app.util;

import java.text.DecimalFormat;

/**
 * 金额格式化工具类
 */
public class MoneyFormat {

    /**
     * 保留两位小数
     */
    public static String format2(double money) {
        return new DecimalFormat("0.00").format(money);
    }
}
