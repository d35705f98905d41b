/*
 * Carries one word pair from the relation table together with the word, paraphrase and remarks of
 * each side, in the shape returned by the join queries in WordsDao. The eleven-argument
 * constructor takes its values in the same order as those queries' columns, from _id through
 * r_remember, so a cursor row can be copied across by index. The empty constructor plus setters
 * allow field-by-field filling instead. Being Serializable, an instance can be written to a byte
 * stream as a whole, since every field is an int or a String.
 */
package com.v.wordscontrast.model;

import java.io.Serializable;

public class RelationModel implements Serializable {
    /**
     * Relation row _id; WordsDao's sign_change, proficiency_change, remember_change and
     * relation_remarks_change all key their updates by this value.
     */
    private int id;
    private String word1;
    private String word1_paraphrase;
    private String word1_remarks;
    private String word2;
    private String word2_paraphrase;
    private String word2_remarks;
    /**
     * Mirrors r_sign. The unlearned and search queries sort on it descending before _id, so a
     * higher sign lifts a pair to the top. New relations start at 0.
     */
    private int sign;
    /**
     * Mirrors r_proficiency. WordsDao lists rows with 0 through findAllWords and findRelationDim,
     * and rows with 1 through findWordsKnow and findRelationRemember.
     */
    private int proficiency;
    private String remarks;
    private int remember;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord1() {
        return word1;
    }

    public void setWord1(String word1) {
        this.word1 = word1;
    }

    public String getWord1_paraphrase() {
        return word1_paraphrase;
    }

    public void setWord1_paraphrase(String word1_paraphrase) {
        this.word1_paraphrase = word1_paraphrase;
    }

    public String getWord1_remarks() {
        return word1_remarks;
    }

    public void setWord1_remarks(String word1_remarks) {
        this.word1_remarks = word1_remarks;
    }

    public String getWord2() {
        return word2;
    }

    public void setWord2(String word2) {
        this.word2 = word2;
    }

    public String getWord2_paraphrase() {
        return word2_paraphrase;
    }

    public void setWord2_paraphrase(String word2_paraphrase) {
        this.word2_paraphrase = word2_paraphrase;
    }

    public String getWord2_remarks() {
        return word2_remarks;
    }

    public void setWord2_remarks(String word2_remarks) {
        this.word2_remarks = word2_remarks;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getProficiency() {
        return proficiency;
    }

    public void setProficiency(int proficiency) {
        this.proficiency = proficiency;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public RelationModel() {
    }

    public int getRemember() {
        return remember;
    }

    public void setRemember(int remember) {
        this.remember = remember;
    }

    public RelationModel(int id, String word1, String word1_paraphrase, String word1_remarks, String word2, String word2_paraphrase, String word2_remarks, int sign, int proficiency, String remarks, int remember) {
        this.id = id;
        this.word1 = word1;
        this.word1_paraphrase = word1_paraphrase;
        this.word1_remarks = word1_remarks;
        this.word2 = word2;
        this.word2_paraphrase = word2_paraphrase;
        this.word2_remarks = word2_remarks;
        this.sign = sign;
        this.proficiency = proficiency;
        this.remarks = remarks;
        this.remember = remember;
    }
}
