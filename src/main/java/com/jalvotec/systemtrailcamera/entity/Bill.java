/*
 * Holds a bill query answer with read-only access; content, simBills and the strings are null when
 * the server omits them.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of TransactionConsumer/bill/queryBill: the SIM card bills of the account (or of one
 * card), each with its day (billTime, yyyy-MM-dd), camera (pointName), amount (money) and kind
 * (type: 4 a top-up, the others charges); nickName is the account's name.
 */
public class Bill extends BaseBean {
    /**
     * Null when the answer has no content; check it before reading the bills.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String nickName;
        /**
         * The bills in the order the server sent them; no sorting is done here.
         */
        private List<SimBillsBean> simBills;

        public String getNickName() {
            return nickName;
        }

        public List<SimBillsBean> getSimBills() {
            return simBills;
        }

        public static class SimBillsBean {
            private String billTime;
            private String pointName;
            /**
             * The amount as a double; type tells whether it adds or charges.
             */
            private double money;
            /**
             * Only 4 marks a top-up; every other value is treated as a charge.
             */
            private int type;

            public String getBillTime() {
                return billTime;
            }

            public String getPointName() {
                return pointName;
            }

            public double getMoney() {
                return money;
            }

            public int getType() {
                return type;
            }
        }
    }
}
