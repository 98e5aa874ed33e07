/*
 * Represents one message between a sender and a receiver, with content, images, title, type and
 * read state as strings. It also has an attached AdviceBeen and a data list of more messages of
 * the same type.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class DoctorsAdviceBeen extends Msg implements Serializable {

    /**
     * This field is static and not final, so every instance shares this one value, and an
     * assignment anywhere changes it for all readers.
     */
    public static String MSG_TEXT_PIC = "1";

    private static final long serialVersionUID = 5174746629592157071L;

    public AdviceBeen advices;
    public String createtimeStr;
    public List<DoctorsAdviceBeen> data;
    public String isReaded;
    public String messageContent;
    public String messageFrom;
    public String messageId;
    public String messageImages;
    public String messageTheme;
    public String messageTitle;
    public String messageTo;
    public String messageType;
    public String messageUrl;
    public String objectContent;
    public String objectId;
    public String readtime;
    public String receiverImage;
    public String receiverName;
    public String receiverType;
    public String senderImage;
    public String senderName;
    public String senderType;
}
