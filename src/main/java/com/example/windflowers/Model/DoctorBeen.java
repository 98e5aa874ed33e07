/*
 * Describes a doctor with profile text, pricing and service counters. It also holds lists of
 * evaluations and user regards, and lists of further doctors through results and resultsRecommend.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class DoctorBeen extends Msg implements Serializable{

	private static final long serialVersionUID = 3475871008093985724L;

	public String answerQuestionsNum;
	public String consultType;
	public String cost;
	public int count;
	public DoctorBeen data;
	public String desc;
	public String doctorDept;
	public String doctorHospital;
	public String doctorId;
	public String doctorImage;
	public String doctorName;
	public String doctorPosition;
	public List<EvaluateBeen> evaluatedByUser;
	public String evaluatedByUserNum;
	public int freeNum;
	public String goodAt;
	public boolean hasUnanswered;
	public boolean isBinded;
	public boolean isMonth;
	public boolean isNotPay;
	public int monthMax;
	public int monthMin;
	public int monthNum;
	public String monthPrice;
	/**
	 * This redeclares page_cur from Msg, so it hides the inherited field: code that reads through
	 * a Msg reference sees Msg's copy, not this one.
	 */
	public int page_cur;
	public List<DoctorBeen> results;
	public List<DoctorBeen> resultsRecommend;
	public String serialNum;
	public String serviceDeadline;
	public String servicePeopleNum;
	public String starLevel;
	/**
	 * This is a boxed Boolean, unlike the other flags, so it stays null until set, and unboxing it
	 * then throws NullPointerException.
	 */
	public Boolean stopService;
	public int timesNum;
	public String timesPrice;
	public List<UserRegardBeen> userRegarded;
	public String userRegardedNum;
}
