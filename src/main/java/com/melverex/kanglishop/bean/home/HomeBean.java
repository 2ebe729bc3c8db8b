/*
 * Holds the parsed homeData response that HomeFragment turns into its banner, new-goods grid,
 * three category images and goods list. fastjson fills it through the setters, and any list the
 * response leaves out stays null.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/**
 * Everything the home tab shows, from one homeData request.
 */
public class HomeBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<String> banner;
        /**
         * Both goods lists reuse ShopClassByHomeBean's item type, so HomeFragment draws them with
         * the same GoodsByHomeGridAdapter class.
         */
        private List<ShopClassByHomeBean.DataBean.ListBean> newGoods;
        private List<HomeClassBean> homeClass;
        private List<ShopClassByHomeBean.DataBean.ListBean> goods;

        public List<String> getBanner() { return banner; }
        public void setBanner(List<String> banner) { this.banner = banner; }
        public List<ShopClassByHomeBean.DataBean.ListBean> getNewGoods() { return newGoods; }
        public void setNewGoods(List<ShopClassByHomeBean.DataBean.ListBean> newGoods) { this.newGoods = newGoods; }
        public List<HomeClassBean> getHomeClass() { return homeClass; }
        public void setHomeClass(List<HomeClassBean> homeClass) { this.homeClass = homeClass; }
        public List<ShopClassByHomeBean.DataBean.ListBean> getGoods() { return goods; }
        public void setGoods(List<ShopClassByHomeBean.DataBean.ListBean> goods) { this.goods = goods; }

        /**
         * HomeFragment uses at most the first three entries: img is appended to BaseUrl.IMAGE_URL
         * for the picture, and code and name are passed on to ShopClassByHomeActivity.
         */
        public static class HomeClassBean {
            private String code;
            private String name;
            private String img;

            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }
    }
}
