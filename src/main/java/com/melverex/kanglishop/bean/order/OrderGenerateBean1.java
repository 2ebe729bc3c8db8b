/*
 * One order line, the element type of the JSON array that goes into OrderGenerateBean2.jsonStr.
 */
package com.melverex.kanglishop.bean.order;

/**
 * One line of an order to be generated.
 */
public class OrderGenerateBean1 {
    private String id;
    /**
     * count and price are Strings rather than numbers, so they are written to the JSON as text and
     * any arithmetic on them needs parsing first.
     */
    private String count;
    private String price;
    private String name;
    private String cp_norms;
    private String img;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCp_norms() { return cp_norms; }
    public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
}
