/*
 * Parsed order list of the customer, one DataBean per order with its number, status code and
 * total.
 */
package com.melverex.kanglishop.bean.order;

import java.util.List;

/**
 * The customer's orders; status 1 待付款, 2 待发货, 3 待收货, 4 待评价.
 */
public class OrderShopBean {
    /**
     * Here the response's data is a JSON array, not an object as in HomeBean, so it maps straight
     * to a List.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String number;
        private int status;
        private String totalMoney;

        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getTotalMoney() { return totalMoney; }
        public void setTotalMoney(String totalMoney) { this.totalMoney = totalMoney; }
    }
}
