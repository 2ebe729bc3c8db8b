/*
 * Parsed status of the customer's member and salesman applications, held as two ints.
 */
package com.melverex.kanglishop.bean.my;

/**
 * Member (vip_status) and salesman (sales_man) status: 0 none, 1 under review, 2 approved.
 */
public class BusinessBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Both are plain ints, so a field the response leaves out stays at Java's default of 0,
         * the first state listed above.
         */
        private int vip_status;
        private int sales_man;

        public int getVip_status() { return vip_status; }
        public void setVip_status(int vip_status) { this.vip_status = vip_status; }
        public int getSales_man() { return sales_man; }
        public void setSales_man(int sales_man) { this.sales_man = sales_man; }
    }
}
