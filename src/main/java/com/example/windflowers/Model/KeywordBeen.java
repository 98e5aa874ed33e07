/*
 * Forms a keyword tree in which each entry has an id and a name and lists its subKeywords. With no
 * serialVersionUID declared, Java computes one from the class shape.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class KeywordBeen extends Msg implements Serializable {
    public KeywordBeen data;
    public String id;
    public String name;
    public List<KeywordBeen> results;
    public List<KeywordBeen> subKeywords;
}
