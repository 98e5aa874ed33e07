/*
 * Holds one account's profile on top of the status and paging fields inherited from Msg. Every
 * profile value, including ones that look numeric such as age, height or score, is a String, so
 * any arithmetic needs parsing first. The account and data fields are of this same type, so one
 * instance can carry another account record.
 */
package com.example.windflowers.Model;

public class AccountBeen extends Msg {
    /**
     * This value is fixed so that serialized instances still read back after the class changes;
     * altering it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 8610910865412738408L;

    public AccountBeen account;
    public String account_id;
    public String account_name;
    public String age;
    public String baby_date;
    public String baby_img;
    public String bady_gender;
    public String birthday;
    public String bodyWeight;
    public String city;
    public AccountBeen data;
    public String disease_class_fam;
    public String disease_class_single;
    public String email;
    public String gnant_num;
    public String height;
    public String hospital;
    public String hospitalId;
    public String hospital_city;
    public String hospital_province;
    public String hospital_region;
    public String id;
    public String img_url;
    public String isMarriage;
    public String isPregnanting;
    public String menses_day;
    public String menses_num;
    public String menses_period;
    public String nick;
    public String pre_period;
    public String pregnant_num;
    public String province;
    public String reg_date;
    public String reg_sourc;
    public String rmb;
    public String rol;
    public String score;

    public String telephone;
    public String true_name;
    public String uid;
    public String weibo_uid;
    public String xinge_token;
}
