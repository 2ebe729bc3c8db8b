/*
 * Holds the login reply that LoginActivity parses with fastjson: a success flag, a message and a
 * data block with the customer. fastjson fills these fields through their setters.
 */
package com.melverex.kanglishop.user;

/**
 * Answer of login: the customer and the number of goods in his collection.
 */
public class UserBean {
    private boolean success;
    private String msg;
    /**
     * Null when the reply carries no data; LoginActivity then treats the login as failed even if
     * success is true.
     */
    private DataBean data;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * This block is what UserInfoManger stores as JSON and reads back as the logged-in user.
     */
    public static class DataBean {
        private CustomerBean customer;
        private int collecCount;

        public CustomerBean getCustomer() { return customer; }
        public void setCustomer(CustomerBean customer) { this.customer = customer; }
        public int getCollecCount() { return collecCount; }
        public void setCollecCount(int collecCount) { this.collecCount = collecCount; }

        /**
         * Nested customer record. Any key missing from the reply leaves its field at 0, false or
         * null.
         */
        public static class CustomerBean {
            private int id;
            private String phone;
            private String name;
            private String img;
            private double balance;
            private boolean isVip;
            private int shop_id;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public double getBalance() { return balance; }
            public void setBalance(double balance) { this.balance = balance; }
            public boolean isIsVip() { return isVip; }
            public void setIsVip(boolean isVip) { this.isVip = isVip; }
            public int getShop_id() { return shop_id; }
            public void setShop_id(int shop_id) { this.shop_id = shop_id; }
        }
    }
}
