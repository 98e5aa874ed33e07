/*
 * Base class that most models in this package extend, giving them a code, a message, a success
 * flag and the page_cur, page_size and page_total paging ints.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

public class Msg implements Serializable {

	private static final long serialVersionUID = -7379759331940988954L;

	public String code;

	public String message;

	public int page_cur;

	public int page_size;

	public int page_total;

	/**
	 * This flag defaults to false, so an instance that was never filled in reads as unsuccessful.
	 */
	public boolean success;

}
