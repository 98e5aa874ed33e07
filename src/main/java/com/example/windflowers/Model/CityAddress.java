/*
 * Models a place entry that nests more entries of its own type through data and through the
 * regions, departments and results lists. The id and status fields are ints, so they read 0 when
 * unset, and isSelected starts false.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class CityAddress extends Msg implements Serializable{
	
	private static final long serialVersionUID = 2475207713661437854L;

	public String abbreviation;

	public String area_code_tel;

	public String city;

	public String city_code;

	public CityAddress data;

	public List<CityAddress> departments;

	public int id;

	public boolean isSelected;

	public String level;

	public String mongoId;

	public String name;

	public String parent_code;

	public List<CityAddress> regions;

	public List<CityAddress> results;

	public int status;

	public String zip_code;

}
