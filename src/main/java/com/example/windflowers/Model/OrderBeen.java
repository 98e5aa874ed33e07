/*
 * Holds one order with its doctor, price, status and question references, a set of payment request
 * fields such as prepayId, nonceStr, timeStamp and sign, and a results list of further orders. The
 * amounts cost, price and total are Strings, while count is an int that defaults to 0.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单实体类
 */
public class OrderBeen extends Msg implements Serializable {

    private static final long serialVersionUID = -1811369110809001466L;

    public String accountName;
    public String appId;
    public String consultType;
    public String content;
    public String cost;
    public int count;
    public String createTime;
    public OrderBeen data;
    public String doctorId;
    public String doctorImage;
    public String doctorName;
    public String isSecre;
    public String nonceStr;
    public String notifyUrl;
    public String orderId;
    public String orderStatus;
    public String orderStatusText;
    public String packageValuePay;
    public String partnerId;
    public String prepayId;
    public String price;
    public String questionId;
    public List<OrderBeen> results;
    public String serialNum;
    public String serviceType;
    public String sign;
    public String text;
    public String timeStamp;
    public String total;
}
