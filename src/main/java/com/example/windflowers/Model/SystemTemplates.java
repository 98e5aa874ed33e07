/*
 * Describes a template with its name, description, image, tags and counts as strings. Its data
 * field is a list of the same type, so one response can carry many templates.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 模板变量
 */
public class SystemTemplates extends Msg implements Serializable {
    private static final long serialVersionUID = 5178517736500949177L;

    public String advicenum;
    public String canUserView;
    public List<SystemTemplates> data;
    public String description;
    public String id;
    public String imageUrl;
    public String name;
    public String ownerId;

    public String sonNum;
    public String status;
    public String tags;
    public String type;
}
