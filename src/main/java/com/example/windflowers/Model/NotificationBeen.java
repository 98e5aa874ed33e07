/*
 * Holds one pushed notification's title, content, ids and an int source. It does not extend Msg.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

/**
 * 推送消息实体
 */
public class NotificationBeen implements Serializable {

    private static final long serialVersionUID = -7085371277077634491L;
    /**
     * This field is static and non-final, so its value is shared by all instances and can be
     * reassigned by any code.
     */
    public static int DOC_ADV = 901;
    public String content;
    public int id;
    public String qId;
    public int source;
    public String title;
}
