/*
 * Gathers the SQL for WordsContrast.db and runs each statement through one SQLiteUtil built from
 * the given context. Writes go through execSQL with bound arguments and return nothing; reads
 * return an open Cursor for the caller to walk and close. Relation pairs store word ids, which
 * findWord (by text) or findLastWord (the newest insert) supply before addRelation. The settings
 * row must exist through add_set before set_eye, set_knowForget or find_set have a row to act on.
 */
package com.v.wordscontrast.tool;

import android.content.Context;
import android.database.Cursor;

public class WordsDao {
    private SQLiteUtil sqLiteUtil;
    public WordsDao(Context context){this.sqLiteUtil = new SQLiteUtil(context);}
    public void addWord(String word,String paraphrase,String remarks){
        // The null first value lets the autoincrement pick _id; the other three fill w_word,
        // w_paraphrase and w_remarks in column order.
        String sql="insert into words values(null,?,?,?)";
        sqLiteUtil.execSQL(sql,new Object[]{word,paraphrase,remarks});
    }
    public void addRelation(int word1,int word2,String remarks){
        // New pairs start with sign, proficiency and remember all at 0, so they appear in
        // findAllWords and findRelationDim rather than in the proficiency 1 lists.
        String sql="insert into relation values(null,?,?,0,0,?,0)";
        sqLiteUtil.execSQL(sql,new Object[]{word1,word2,remarks});
    }
    public void sign_change(int id,int sign){
        String sql="update relation set r_sign=? where _id=?;";
        sqLiteUtil.execSQL(sql,new Object[]{sign,id});
    }
    public void remember_change(int id,int remember){
        String sql="update relation set r_remember=? where _id=?;";
        sqLiteUtil.execSQL(sql,new Object[]{remember,id});
    }
    public void proficiency_change(int id,int proficiency){
        String sql="update relation set r_proficiency=? where _id=?;";
        sqLiteUtil.execSQL(sql,new Object[]{proficiency,id});
    }
    public void word_remarks_change(String word,String remarks){
        // Matches on word text rather than on id, so every row sharing that w_word gets the new
        // remarks.
        String sql="update words set w_remarks=? where w_word=?;";
        sqLiteUtil.execSQL(sql,new Object[]{remarks,word});
    }
    public void relation_remarks_change(int id,String remarks){
        String sql="update relation set r_remarks=? where _id=?;";
        sqLiteUtil.execSQL(sql,new Object[]{remarks,id});
    }
    public void word_change(int id,String word,String paraphrase,String remarks){
        String sql="update words set w_word=?,w_paraphrase=?,w_remarks=? where _id=?;";
        sqLiteUtil.execSQL(sql,new Object[]{word,paraphrase,remarks,id});
    }
    public void relation_del(int id){
        String sql="delete from relation where _id=?";
        sqLiteUtil.execSQL(sql,new Object[]{id});
    }
    public void relation_byword_del(int r_wordId){
        // Removes every pair that uses the word on either side. Calling it before word_del leaves
        // no relation pointing at a deleted word, which the inner joins would otherwise silently
        // drop.
        String sql="delete from relation where (r_word1=? or r_word2=?)";
        sqLiteUtil.execSQL(sql,new Object[]{r_wordId,r_wordId});
    }
    public void word_del(int wordId){
        String sql="delete from words where _id=?";
        sqLiteUtil.execSQL(sql,new Object[]{wordId});
    }
    public void add_set(){
        // Creates the settings row with _id 1, eye 1 and knowForget 0. Repeated calls add
        // duplicate rows, and the later updates then change all of them.
        String sql="insert into _set values(1,1,0)";
        sqLiteUtil.execSQL(sql,new Object[]{});
    }
    public void set_eye(int eye){
        String sql="update _set set s_eye=? where _id=1;";
        sqLiteUtil.execSQL(sql,new Object[]{eye});
    }
    public void set_knowForget(int knowForget){
        String sql="update _set set s_knowForget=? where _id=1;";
        sqLiteUtil.execSQL(sql,new Object[]{knowForget});
    }



    /**
     * Columns come back in table order (_id, s_eye, s_knowForget); the cursor is empty if add_set
     * has never run.
     */
    public Cursor find_set(){
        String sql="select * from _set where _id=1;";
        return this.sqLiteUtil.rawQuery(sql, null);
    }
    public Cursor findWord(String word){
        String sql="select _id from words where w_word=?";
        return this.sqLiteUtil.rawQuery(sql, new String[]{word});
    }
    public Cursor findLastWord(){
        // Returns at most one row: the word with the highest _id, which right after addWord is the
        // row just inserted.
        String sql="select * from words order by _id desc limit 1;";
        return this.sqLiteUtil.rawQuery(sql, null);
    }
    public Cursor findRelation(int w1,int w2){
        // Checks both orders, so a pair is found whether it was stored as (A,B) or (B,A). For w1 3
        // and w2 7 the bound arguments are 3, 7, 7, 3. The ids are turned into strings because
        // rawQuery binds only String arguments.
        String sql="select _id from relation where (r_word1=? and r_word2=?) or (r_word1=? and r_word2=?)";
        return this.sqLiteUtil.rawQuery(sql, new String[]{w1+"",w2+"",w2+"",w1+""});
    }
    public Cursor findWordAll(){
        String sql="select * from words order by _id desc;";
        return this.sqLiteUtil.rawQuery(sql, null);
    }
    public Cursor findWordsKnow(){
        // All four join queries share this column list and order, which matches RelationModel's
        // constructor; r_sign is aliased sign1. Inner joins drop any pair whose word row no longer
        // exists. Unlike the other three, this query ignores sign and sorts newest first.
        String sql="SELECT R._id,W1.w_word AS word1,W1.w_paraphrase AS word1_paraphrase,W1.w_remarks AS word1_remarks,W2.w_word AS word2,W2.w_paraphrase AS word2_paraphrase,W2.w_remarks AS word2_remarks,r.r_sign AS sign1,R.r_proficiency AS proficiency,R.r_remarks AS remarks,R.r_remember\n" +
                            "FROM relation AS R \n" +
                            "INNER JOIN words AS W1 ON R.r_word1=W1._id \n" +
                            "INNER JOIN words AS W2 ON R.r_word2=W2._id\n" +
                            "WHERE R.r_proficiency=1\n" +
                            "order by R._id desc;";
        return this.sqLiteUtil.rawQuery(sql, null);
    }
    public Cursor findRelationDim(String key){
        String sql="SELECT R._id,W1.w_word AS word1,W1.w_paraphrase AS word1_paraphrase,W1.w_remarks AS word1_remarks,W2.w_word AS word2,W2.w_paraphrase AS word2_paraphrase,W2.w_remarks AS word2_remarks,r.r_sign AS sign1,R.r_proficiency AS proficiency,R.r_remarks AS remarks,R.r_remember\n" +
                            "FROM relation AS R\n" +
                            "INNER JOIN words AS W1 ON R.r_word1=W1._id \n" +
                            "INNER JOIN words AS W2 ON R.r_word2=W2._id\n" +
                            "WHERE R.r_proficiency=0\n" +
                            "AND (W1.w_word like ? or W1.w_paraphrase like ? or W2.w_word like ? or W2.w_paraphrase like ?)\n" +
                            "order by R.r_sign desc ,R._id desc ;";
        // The key is wrapped as %key% and bound four times, so a match in the word or the
        // paraphrase of either side counts. For key ab, each LIKE tests %ab%. An empty key matches
        // every pair with proficiency 0, a % or _ inside the key acts as a wildcard, and a null
        // key becomes the text null.
        return this.sqLiteUtil.rawQuery(sql, new String[]{"%"+key+"%","%"+key+"%","%"+key+"%","%"+key+"%"});
    }
    public Cursor findWordAll(String key){
        // Same newest-first order as the no-argument findWordAll, limited to words whose text or
        // paraphrase contains the key.
        String sql="select * from words WHERE w_word like ? or w_paraphrase like ? order by _id desc;";
        return this.sqLiteUtil.rawQuery(sql, new String[]{"%"+key+"%","%"+key+"%"});
    }
    public Cursor findRelationRemember(String key){
        // Same search as findRelationDim but over pairs with proficiency 1, again signed pairs
        // first.
        String sql="SELECT R._id,W1.w_word AS word1,W1.w_paraphrase AS word1_paraphrase,W1.w_remarks AS word1_remarks,W2.w_word AS word2,W2.w_paraphrase AS word2_paraphrase,W2.w_remarks AS word2_remarks,r.r_sign AS sign1,R.r_proficiency AS proficiency,R.r_remarks AS remarks,R.r_remember\n" +
                            "FROM relation AS R\n" +
                            "INNER JOIN words AS W1 ON R.r_word1=W1._id \n" +
                            "INNER JOIN words AS W2 ON R.r_word2=W2._id\n" +
                            "WHERE R.r_proficiency=1\n" +
                            "AND (W1.w_word like ? or W1.w_paraphrase like ? or W2.w_word like ? or W2.w_paraphrase like ?)\n" +
                            "order by R.r_sign desc,R._id desc;";
        return this.sqLiteUtil.rawQuery(sql, new String[]{"%"+key+"%","%"+key+"%","%"+key+"%","%"+key+"%"});
    }
    public Cursor findAllWords(){
        // Pairs with proficiency 0, with higher sign first and then the newest _id first.
        String sql="SELECT R._id,W1.w_word AS word1,W1.w_paraphrase AS word1_paraphrase,W1.w_remarks AS word1_remarks,W2.w_word AS word2,W2.w_paraphrase AS word2_paraphrase,W2.w_remarks AS word2_remarks,r.r_sign AS sign1,R.r_proficiency AS proficiency,R.r_remarks AS remarks,R.r_remember\n" +
                            "FROM relation AS R \n" +
                            "INNER JOIN words AS W1 ON R.r_word1=W1._id \n" +
                            "INNER JOIN words AS W2 ON R.r_word2=W2._id\n" +
                            "WHERE R.r_proficiency=0\n" +
                            "order by R.r_sign desc,R._id desc;";
        return this.sqLiteUtil.rawQuery(sql, null);
    }
}
