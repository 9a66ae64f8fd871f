package com.dalvodor.medical.doctor.bean;

/** How many evaluations are good (count3), average (count2) and bad (count1). */
public class EvaluateProportionBean {

    private String count1;
    private String count2;
    private String count3;

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }
}
