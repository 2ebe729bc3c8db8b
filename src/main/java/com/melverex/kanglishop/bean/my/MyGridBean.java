package com.melverex.kanglishop.bean.my;

/**
 * One entry of the Me tab: title, icon and the action it opens.
 */
public class MyGridBean {
    private String title;
    private int imgUrl;
    private String action;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getImgUrl() { return imgUrl; }
    public void setImgUrl(int imgUrl) { this.imgUrl = imgUrl; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
}
