/*
 * Converts byte counts to short text using binary (1024-based) units.
 */
package demo.utils;

import java.text.DecimalFormat;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    /**
     * bytes换算成可读文本
     *
     * @param size 大小：单位字节
     * @return 文本：长整型转换为人类可读的格式, 如 1024 转换成 "1 KB"
     */
    public static String bytesToHuman(long size) {
        // Dividers run from largest to smallest, so the first one not above size picks the unit;
        // e.g. 1536 skips T, G and M, matches K and gives 1.5 KB.
        long[] dividers = new long[]{T, G, M, K, 1};
        String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative sizes give "0 B".
        if (size < 1) {
            return "0 " + units[units.length - 1];
        }
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(long value, long divider, String unit) {
        double result = divider > 1 ? (double) value / (double) divider : (double) value;
        // The pattern #.## keeps at most two decimals and drops trailing zeros, so 1024 gives 1
        // KB.
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

}
