/*
 * Parsed three-level type tree of a shop. The outer DataBean list is the top level, each with an
 * img; ChidlrenTypeBeanX is the second level that TypeGroupAdapter draws as a titled row;
 * ChidlrenTypeBean is the third level that TypeListAdapter draws as a grid cell and that a tap
 * hands to TypeFragment.
 */
package com.melverex.kanglishop.bean.type;

import java.util.List;

/**
 * A shop's type tree: top-level types with an image, second-level groups, third-level types.
 */
public class ProductTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String img;
        /**
         * The key chidlrenType appears at two levels with different element types: here it holds
         * ChidlrenTypeBeanX, one level down it holds ChidlrenTypeBean.
         */
        private List<ChidlrenTypeBeanX> chidlrenType;

        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public List<ChidlrenTypeBeanX> getChidlrenType() { return chidlrenType; }
        public void setChidlrenType(List<ChidlrenTypeBeanX> chidlrenType) { this.chidlrenType = chidlrenType; }

        public static class ChidlrenTypeBeanX {
            private String name;
            private List<ChidlrenTypeBean> chidlrenType;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<ChidlrenTypeBean> getChidlrenType() { return chidlrenType; }
            public void setChidlrenType(List<ChidlrenTypeBean> chidlrenType) { this.chidlrenType = chidlrenType; }

            public static class ChidlrenTypeBean {
                /**
                 * Only the third level carries an int id.
                 */
                private int id;
                private String name;
                private String img;

                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
            }
        }
    }
}
