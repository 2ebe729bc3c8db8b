package com.melverex.kanglishop.eventbus;

/**
 * The cart's new total of the checked rows.
 */
public class ShopAllPriceEvent {
    private String price;

    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
