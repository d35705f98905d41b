package com.v.wordscontrast.model;

/**
 * Holds the two values of the single _set row. WordsDao.add_set starts them as eye 1 and
 * know_forget 0.
 */
public class StatusModel {
    int eye;
    int know_forget;

    public StatusModel(int eye, int know_forget) {
        this.eye = eye;
        this.know_forget = know_forget;
    }

    public int getEye() {
        return eye;
    }

    public void setEye(int eye) {
        this.eye = eye;
    }

    public int getKnow_forget() {
        return know_forget;
    }

    public void setKnow_forget(int know_forget) {
        this.know_forget = know_forget;
    }
}
