/*
 * Holds one message with its content, recipient, read status, type, and create and update times as
 * strings. It uses results for a list of messages and data for a nested one.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class MessageBeen extends Msg implements Serializable {

    private static final long serialVersionUID = -4856682829990409688L;

    public MessageBeen data;
    public String _id;
    public String content;
    public String createdAt;
    public String orderNum;
    public String readStatus;
    public String recipient;
    public List<MessageBeen> results;
    public String title;

    public String type;
    public String updatedAt;
}
