package com.v.wordscontrast.model;

/**
 * Holds one relation row's eye state and whether its know and forget buttons are still usable
 * (know_forget 1).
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
