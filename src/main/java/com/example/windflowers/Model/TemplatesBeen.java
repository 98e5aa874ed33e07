/*
 * Describes a single template like SystemTemplates, but with data as one nested instance and an
 * advices list of AdviceModel items.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class TemplatesBeen extends Msg implements Serializable {
    private static final long serialVersionUID = -6759159400066101055L;
    public String advicenum;
    public List<AdviceModel> advices;
    public String canUserView;
    public TemplatesBeen data;
    public String description;
    public String id;
    public String imageUrl;
    public String name;
    public String ownerId;
    public String status;
    public String tags;
    public String type;
}
