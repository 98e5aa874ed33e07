/*
 * Holds one user's regard with its content and nick. It can list more regards through
 * userRegarded, alongside a userRegardedNum count kept as a String.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class UserRegardBeen extends Msg implements Serializable {

    private static final long serialVersionUID = -482197556801284284L;

    public UserRegardBeen data;
    public String id;
    public String regard;
    public String regardContent;
    public String userNick;
    public List<UserRegardBeen> userRegarded;
    public String userRegardedNum;
}
