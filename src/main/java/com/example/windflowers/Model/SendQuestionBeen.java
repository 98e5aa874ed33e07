/*
 * Gathers what a new question submission needs: user and doctor ids, question text and type, cost
 * and payment choices, and baby and pregnancy details. It does not extend Msg, so it has no code,
 * message or success fields.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 发起问题实体
 */
public class SendQuestionBeen implements Serializable {

    private static final long serialVersionUID = -8141453774962123899L;
    public String babyBirthday;
    public String babyGender;
    public String birthday;
    public String classificationId;
    public String consultType;
    public String cost;
    public String doctorId;
    public String doctorName;
    public String gnantNum;
    public String hospital;
    public String hospitalId;
    /**
     * These are plain strings, unlike QuestionBeen, which wraps each image in Image.
     */
    public List<String> images;
    public boolean isBaby;
    public boolean isGynaecology;
    public String isPregnanting;
    public String isUpdate;
    public String mensesDay;
    public String openId;
    public String payWay;
    public String pregnantNum;
    public String questionType;
    public String serialNum;
    public String text;
    public String timesPrice;
    public String tradeType;
    public String userId;
}
