package cn.betatown.mobile.beitonelibrary.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobileNO(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** Any 11-digit number that starts with 1. */
    public static boolean isMobileNO2(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
