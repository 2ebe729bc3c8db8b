package com.melverex.kanglishop.bean.order;

/**
 * An order to be generated: its lines as a JSON array of OrderGenerateBean1 and the total.
 */
public class OrderGenerateBean2 {
    private String customerId;
    private String totalMoney;
    private String jsonStr;

    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getTotalMoney() { return totalMoney; }
    public void setTotalMoney(String totalMoney) { this.totalMoney = totalMoney; }
    public String getJsonStr() { return jsonStr; }
    public void setJsonStr(String jsonStr) { this.jsonStr = jsonStr; }
}
