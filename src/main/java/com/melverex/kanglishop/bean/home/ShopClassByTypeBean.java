/*
 * Parsed list of goods for one product type, under goodsList inside a data object. Its items have
 * the same four fields as ShopClassByHomeBean.DataBean.ListBean but are a separate class, so a
 * change to one is not picked up by the other.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/**
 * The goods of one product type.
 */
public class ShopClassByTypeBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Unlike the home-category page there are no firstPage or lastPage flags, so this response
         * carries no paging state.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() { return goodsList; }
        public void setGoodsList(List<GoodsListBean> goodsList) { this.goodsList = goodsList; }

        public static class GoodsListBean {
            private int id;
            private String name;
            private String img;
            private double smallPrice;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public double getSmallPrice() { return smallPrice; }
            public void setSmallPrice(double smallPrice) { this.smallPrice = smallPrice; }
        }
    }
}
