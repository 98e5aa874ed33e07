/*
 * Describes a single advice item with its content, content type, frequency, loop settings,
 * template id and parent id, all as strings, plus the Msg status fields.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

public class AdviceModel extends Msg implements Serializable {
	private static final long serialVersionUID = -2893326741524815113L;

	public String adtStatus;
	public String adviceName;
	public String content;
	public String contentType;
	public String createTime;
	public String frequency;
	public String id;
	public String isloop;
	public String loopUnit;
	public String ownerId;
	public String parentId;
	public String status;
	public String templateId;
	public String type;
}
