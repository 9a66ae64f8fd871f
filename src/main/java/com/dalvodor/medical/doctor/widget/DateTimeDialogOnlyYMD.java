package com.dalvodor.medical.doctor.widget;

import java.util.Date;

/** A year/month date picker dialog; its listener learns the date and whether a year (1) or month (2) was chosen. */
public class DateTimeDialogOnlyYMD {

    public interface MyOnDateSetListener {
        void onDateSet(Date date, int indexType);
    }
}
