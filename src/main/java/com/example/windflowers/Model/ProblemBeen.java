/*
 * Identifies one problem by its id, type and creation time, and can wrap another through data.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

public class ProblemBeen extends Msg implements Serializable{

	private static final long serialVersionUID = -8007293253589187616L;

	public String createTime;
	public ProblemBeen data;
	public String problemId;
	public String problemType;
}
