/*
 * Holds a single message id, set once through the constructor.
 */
package com.example.windflowers.Model.EvetntModel;

public class AddDocAdvices {
    public String messageId;


    public AddDocAdvices(String messageId) {
        this.messageId=messageId;
    }
}
