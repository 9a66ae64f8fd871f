/*
 * Holds a parsed evaluation page: data wraps a records list, and each record is one evaluation
 * with its text, author, time, score, images and removal-request state. code and msg are stored
 * but have no getters, so only data is reachable from outside.
 */
package com.dalvodor.medical.doctor.network;

import java.util.List;

/** The whole reply of hyj-drug/evaluate/page: a page of the patients' evaluations of the doctor. */
public class EvaluationBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only the page's rows are kept; there is no total or page number here, so paging has to
         * be tracked on the request side.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One evaluation: scores 1-5, images joined by "_", status of a removal request ("" none,
         * "apply" under review, "removed", "fail" with audit_content).
         */
        public static class RecordsBean {
            private String evaluate_id;
            private String content;
            private String member_name;
            private String member_avatar;
            /**
             * createTime is the received text; no date parsing or time zone handling happens here.
             */
            private String createTime;
            /**
             * A primitive int, so a missing score reads as 0, below the 1-5 range.
             */
            private int scores;
            /**
             * Splitting on "_" gives the image list: "a.jpg_b.jpg" yields two names. An empty
             * value still yields one empty element, because "".split("_") returns [""], so check
             * before splitting.
             */
            private String images;
            private String status;
            private String audit_content;

            public String getEvaluate_id() {
                return evaluate_id;
            }

            public String getContent() {
                return content;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getScores() {
                return scores;
            }

            public String getImages() {
                return images;
            }

            public String getStatus() {
                return status;
            }

            public String getAudit_content() {
                return audit_content;
            }
        }
    }
}
