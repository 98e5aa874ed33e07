/*
 * Holds a country with two code strings, and nests more entries of the same type through data and
 * list.
 */
package com.example.windflowers.Model;

import java.util.List;

public class CountryBeen extends Msg {
    private static final long serialVersionUID = 5087948340617509398L;
    public String addCode;
    public String country;
    public CountryBeen data;
    public List<CountryBeen> list;
    public String showCode;
}
