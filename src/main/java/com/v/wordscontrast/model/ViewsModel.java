/*
 * Groups one displayed row's eye icon and its three text views (both paraphrases and the remarks)
 * with that row's position, so they can be handed around as a single object and shown or hidden
 * together. The fields are plain references set by the full constructor or by the setters. The
 * no-argument constructor leaves every view null and the position at 0.
 */
package com.v.wordscontrast.model;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewsModel {
    private ImageView imageView_eye;
    private TextView word1_paraphrase;
    private TextView word2_paraphrase;
    private TextView remarks;
    /**
     * Index of the row these views belong to; nothing here checks it against any list size.
     */
    private int position;

    public ViewsModel(ImageView imageView_eye, TextView word1_paraphrase, TextView word2_paraphrase, TextView remarks, int position) {
        this.imageView_eye = imageView_eye;
        this.word1_paraphrase = word1_paraphrase;
        this.word2_paraphrase = word2_paraphrase;
        this.remarks = remarks;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageView getImageView_eye() {
        return imageView_eye;
    }

    public void setImageView_eye(ImageView imageView_eye) {
        this.imageView_eye = imageView_eye;
    }

    public TextView getWord1_paraphrase() {
        return word1_paraphrase;
    }

    public void setWord1_paraphrase(TextView word1_paraphrase) {
        this.word1_paraphrase = word1_paraphrase;
    }

    public TextView getWord2_paraphrase() {
        return word2_paraphrase;
    }

    public void setWord2_paraphrase(TextView word2_paraphrase) {
        this.word2_paraphrase = word2_paraphrase;
    }

    public TextView getRemarks() {
        return remarks;
    }

    public void setRemarks(TextView remarks) {
        this.remarks = remarks;
    }

    public ViewsModel() {
    }
}
