/*
 * Parsed cart of the customer as a JSON array of rows, each with its ids, quantity, text and the
 * same tier price fields as GoodsDetailBean.DataBean. The check flag lives on the row object, so
 * the checked state lasts only as long as these parsed objects and is lost when the cart is parsed
 * again.
 */
package com.melverex.kanglishop.bean.shop;

import java.util.List;

/**
 * The customer's cart; check is the row's check box, not sent by the server.
 */
public class ShopCarBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * carId and id are distinct String fields on one row; mixing them up changes which value a
         * request carries.
         */
        private String carId;
        private String id;
        /**
         * count is a String, so changing the quantity or multiplying it by a price needs parsing
         * first; a non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String count;
        /**
         * The response leaves check out, so it stays false and every freshly parsed row starts
         * unchecked.
         */
        private boolean check;
        private String name;
        private String cp_norms;
        private String img;
        /**
         * Same tier fields and names as GoodsDetailBean.DataBean; keep the two classes in step
         * when the pricing fields change.
         */
        private int small_section;
        private int big_section;
        private double small_ural_price;
        private double small_vip_price;
        private double midlle_ural_price;
        private double midlle_vip_price;
        private double big_ural_price;
        private double big_vip_price;

        public String getCarId() { return carId; }
        public void setCarId(String carId) { this.carId = carId; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCp_norms() { return cp_norms; }
        public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public int getSmall_section() { return small_section; }
        public void setSmall_section(int small_section) { this.small_section = small_section; }
        public int getBig_section() { return big_section; }
        public void setBig_section(int big_section) { this.big_section = big_section; }
        public double getSmall_ural_price() { return small_ural_price; }
        public void setSmall_ural_price(double small_ural_price) { this.small_ural_price = small_ural_price; }
        public double getSmall_vip_price() { return small_vip_price; }
        public void setSmall_vip_price(double small_vip_price) { this.small_vip_price = small_vip_price; }
        public double getMidlle_ural_price() { return midlle_ural_price; }
        public void setMidlle_ural_price(double midlle_ural_price) { this.midlle_ural_price = midlle_ural_price; }
        public double getMidlle_vip_price() { return midlle_vip_price; }
        public void setMidlle_vip_price(double midlle_vip_price) { this.midlle_vip_price = midlle_vip_price; }
        public double getBig_ural_price() { return big_ural_price; }
        public void setBig_ural_price(double big_ural_price) { this.big_ural_price = big_ural_price; }
        public double getBig_vip_price() { return big_vip_price; }
        public void setBig_vip_price(double big_vip_price) { this.big_vip_price = big_vip_price; }
    }
}
