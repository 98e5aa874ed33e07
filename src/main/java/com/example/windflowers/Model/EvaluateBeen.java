/*
 * Holds one user evaluation with its content, keywords and satisfaction as strings. It can nest a
 * payload through data and a list of more evaluations through evaluatedByUser.
 */
package com.example.windflowers.Model;

import java.io.Serializable;
import java.util.List;

public class EvaluateBeen extends Msg implements Serializable {

    private static final long serialVersionUID = -5239554405790132312L;

    public EvaluateBeen data;
    public List<EvaluateBeen> evaluatedByUser;
    public String evaluatedByUserNum;
    public String evaludatedContent;
    public String evaludatedKeywords;
    public String id;
    public String loginName;
    public String satisfied;
}
