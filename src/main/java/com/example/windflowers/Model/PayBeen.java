/*
 * Carries payment request values for one order, along with a doctor name and image and a nested
 * data payload.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

/**
 * 付费信息实体类
 */
public class PayBeen extends Msg implements Serializable {

    private static final long serialVersionUID = -1559339302563265466L;

    public String appId;
    /**
     * appid and appId, like the other lowercase pairs below, are separate fields because Java
     * names are case-sensitive. A value set on one is not seen through the other.
     */
    public String appid;
    public PayBeen data;
    public String doctorImage;
    public String doctorName;
    public String doctorimage;
    public String doctorname;
    public String nonceStr;
    public String noncestr;
    public String notifyUrl;
    public String notifyurl;
    public String packageValuePay;
    public String packagevaluepay;
    public String partnerId;
    public String partnerid;
    public String prepayId;
    public String prepayid;
    public String serialNum;
    public String sign;
    public String timeStamp;
    public String timestamp;
    public String total;
}
