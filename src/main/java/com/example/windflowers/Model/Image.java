/*
 * Wraps one image string; QuestionBeen keeps a list of these.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

public class Image implements Serializable {
    private static final long serialVersionUID = 7385377309319364503L;
    public String image;
}
