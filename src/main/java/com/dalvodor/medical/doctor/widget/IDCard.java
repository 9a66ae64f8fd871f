/*
 * Validates an ID number in three steps, each returning false on failure: the format by regex, the
 * birth date by strict parsing, then the weighted check character.
 */
package com.dalvodor.medical.doctor.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Checks a mainland China resident ID number (18 characters). */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** True for 17 digits with a real birth date (characters 7-14) and the right check character. */
    public static boolean IDCardValidate(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as a 13th month or February 30 instead
        // of rolling them over.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 288 gives 288 % 11 = 2, so the last character must be X; a
        // lowercase x passes too, because of toUpperCase.
        return Character.toUpperCase(id.charAt(17)) == CHECK[sum % 11];
    }
}
