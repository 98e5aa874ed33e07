/*
 * Groups one advice record: its list of SubtasksBeen entries, the DocInfo, ProblemBeen and
 * AccountBeen it points to, and its ids, status and times as strings.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class AdviceBeen extends Msg implements Serializable{

	private static final long serialVersionUID = 6122617822913074577L;
	/**
	 * This list stays null until it is assigned, rather than starting empty.
	 */
	public List<SubtasksBeen> adviceList;
	public String advicefrom;
	public String askID;
	public String createTimeFomat;
	public String createtime;
	public DocInfo docInfo;
	public String doctorID;
	public String endTime;
	public String endTimeFomat;
	public String id;
	public ProblemBeen problemInfo;
	public String remarks;
	public String status;
	public String userID;
	public AccountBeen userInfo;
}
