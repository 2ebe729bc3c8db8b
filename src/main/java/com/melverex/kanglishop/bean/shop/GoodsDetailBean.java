/*
 * Parsed detail of one goods item: its text fields, two counts and a set of tiered prices. img and
 * cp_norms are single comma-separated strings that readers split themselves. The same tier fields,
 * under the same names, appear on ShopCarBean.DataBean, so a cart row carries the price data this
 * detail holds.
 */
package com.melverex.kanglishop.bean.shop;

import java.util.List;

/**
 * One goods with its images (comma list), specs (comma list), activities and price tiers.
 */
public class GoodsDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * id is an int here, while OrderGenerateBean1 and ShopCarBean keep their id as a String,
         * so code moving a goods id between them must convert it.
         */
        private int id;
        private String name;
        /**
         * One String even when there are several images; splitting on commas gives the list, and a
         * value without a comma gives a single image.
         */
        private String img;
        private String cp_norms;
        /**
         * activity_id is one String beside the activitys list, whose entries carry their own
         * String id and name; this class does not tie the two together.
         */
        private String activity_id;
        private List<ActivitysBean> activitys;
        /**
         * count and sale_count are ints, unlike the String count of ShopCarBean and
         * OrderGenerateBean1.
         */
        private int count;
        private int sale_count;
        private double sendMoney;
        /**
         * smallPrice and bigPrice sit apart from the tier prices below; this class only stores
         * them and computes nothing from them.
         */
        private double smallPrice;
        private double bigPrice;
        /**
         * Two int section values sit beside three price tiers, small, midlle and big, each with an
         * ural and a vip price; picking a tier is left to the code that reads this bean.
         */
        private int small_section;
        private int big_section;
        private double small_ural_price;
        private double small_vip_price;
        private double midlle_ural_price;
        private double midlle_vip_price;
        private double big_ural_price;
        private double big_vip_price;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getCp_norms() { return cp_norms; }
        public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
        public String getActivity_id() { return activity_id; }
        public void setActivity_id(String activity_id) { this.activity_id = activity_id; }
        public List<ActivitysBean> getActivitys() { return activitys; }
        public void setActivitys(List<ActivitysBean> activitys) { this.activitys = activitys; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public int getSale_count() { return sale_count; }
        public void setSale_count(int sale_count) { this.sale_count = sale_count; }
        public double getSendMoney() { return sendMoney; }
        public void setSendMoney(double sendMoney) { this.sendMoney = sendMoney; }
        public double getSmallPrice() { return smallPrice; }
        public void setSmallPrice(double smallPrice) { this.smallPrice = smallPrice; }
        public double getBigPrice() { return bigPrice; }
        public void setBigPrice(double bigPrice) { this.bigPrice = bigPrice; }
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

        public static class ActivitysBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
