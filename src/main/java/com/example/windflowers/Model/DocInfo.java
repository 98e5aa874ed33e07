/*
 * Carries a doctor's name, title, department, hospital, id and image as strings. Both data and
 * docInfo are of this same type, so one instance can wrap another.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

public class DocInfo extends Msg implements Serializable{

	private static final long serialVersionUID = 5220762434929310251L;
	public DocInfo data;
	public String docDept;
	public String docHos;
	public String docID;
	public String docImage;
	public DocInfo docInfo;
	public String docName;
	public String docTitle;
}
