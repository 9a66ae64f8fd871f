package com.dalvodor.medical.doctor.ui.im.utlis;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class DataTool {

    /** True for null, "" and "null". */
    public static boolean isNullString(String s) {
        return s == null || s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /** True for null, an empty text, collection, map or array. */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }

    /** True for a whole or decimal number, such as "12" or "0.5". */
    public static boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }
}
