/*
 * Parsed page of goods for one home category; its item type ListBean is also reused by HomeBean
 * for the new-goods and goods lists, so a change to its fields reaches both.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/**
 * One page of the goods under a home category code.
 */
public class ShopClassByHomeBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Paging flags exactly as the response gives them; nothing here derives them from the list
         * size.
         */
        private boolean firstPage;
        private boolean lastPage;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public boolean isFirstPage() { return firstPage; }
        public void setFirstPage(boolean firstPage) { this.firstPage = firstPage; }
        public boolean isLastPage() { return lastPage; }
        public void setLastPage(boolean lastPage) { this.lastPage = lastPage; }

        public static class ListBean {
            /**
             * id is an int here; HomeFragment turns it into a String before putting it in the
             * goods-detail intent.
             */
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
