/*
 * Holds a consultation question with its asker, doctor and hospital details, media, payment
 * request fields and status values. It can nest a payload through data or a page of questions
 * through results. Most values are strings; orderStatus, replyStatus, type and leftCount are ints
 * that read 0 when unset, and isHTML, isTest and isUser read false.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class QuestionBeen extends Msg implements Serializable {

    private static final long serialVersionUID = 5084205316652473955L;


    public String accountId;
    public String accountName;
    public String adept;
    public String appId;
    public String audio;
    public String bindingNum;
    public String city;
    public String consultType;
    public String cost;
    public String createTime;
    public QuestionBeen data;
    public String deadline;
    public String department;
    public String departmentName;

    public String des;
    public String gender;
    public String hospital;
    public String hospitalId;
    public String image;
    /**
     * This is a list of Image wrappers, while image and imgUrl hold single strings; the list is
     * null until assigned.
     */
    public List<Image> images;
    public String imgUrl;
    public String isAssign;
    public String isCloseReq;
    public boolean isHTML;
    public boolean isTest;
    public boolean isUser;
    public int leftCount;
    public String nonceStr;
    public String notifyUrl;
    public String onlineStatus;
    public String orderCount;
    public String orderNum;
    public int orderStatus;
    public String packageValuePay;
    public String partnerId;
    public String position;
    public String prepayId;
    public String province;

    public String qrcode;
    public String questionId;
    public String questionStatus;
    public int replyStatus;
    public List<QuestionBeen> results;
    public String serialNum;

    public String sign;
    public String size;
    public String spellName;
    public String status;
    /**
     * stopService is a String here, unlike the Boolean of the same name in DoctorBeen, so compare
     * it as text.
     */
    public String stopService;
    public String text;
    public String timeStamp;
    public String total;
    public int type;

    public String userId;


    public String evaluation;
    public String payType;
    public String serviceStatus;
    public String updateTime;
    public String verify;
}
