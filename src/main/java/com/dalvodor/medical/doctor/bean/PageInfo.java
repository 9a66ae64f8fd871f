package com.dalvodor.medical.doctor.bean;

/** The page to ask for next; pages count from 1, as the server's current does. */
public class PageInfo {

    private static final int FIRST_PAGE = 1;

    public int page = FIRST_PAGE;

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = FIRST_PAGE;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }
}
