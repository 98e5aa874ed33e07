/*
 * Holds one advice entry, with ids tying it to an owner, parent, doctor, user and ask record. It
 * also holds its content, frequency, loop settings, status and isOver as strings, and a user
 * remark. AdviceBeen keeps a list of these.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

/**
 * 建议变量
 */
public class SubtasksBeen extends Msg implements Serializable {
    private static final long serialVersionUID = 6975262464092447256L;

    public String adviceContent;
    public String adviceID;
    public String adviceName;
    public String askID;
    public String contentType;
    public String createTime;
    public String createTimeFomat;
    public String doctorID;
    public String frequency;
    public String id;
    public String isOver;
    public String isloop;
    public String loopUnit;
    public String ownerId;
    public String parentId;
    public String status;
    public String type;
    public String userAdviceID;
    public String userAdviceRemark;
    public String userID;
}
