/*
 * Serializable holder for seven String values with plain getters and setters, so instances can be
 * written by Java serialization; nothing here validates or converts the values.
 */
package com.dalvodor.medical.doctor.network;

import java.io.Serializable;

public class WesternAllBean implements Serializable {
    private String boilId;
    private String usageId;
    private String freqId;
    /**
     * days and ordDosage are Strings like the id fields, so numeric input must be turned into text
     * before setting and parsed after reading.
     */
    private String days;
    private String memo;
    private String ordDosage;
    private String goodsId;

    public String getBoilId() {
        return boilId;
    }

    public void setBoilId(String boilId) {
        this.boilId = boilId;
    }

    public String getUsageId() {
        return usageId;
    }

    public void setUsageId(String usageId) {
        this.usageId = usageId;
    }

    public String getFreqId() {
        return freqId;
    }

    public void setFreqId(String freqId) {
        this.freqId = freqId;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrdDosage() {
        return ordDosage;
    }

    public void setOrdDosage(String ordDosage) {
        this.ordDosage = ordDosage;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
