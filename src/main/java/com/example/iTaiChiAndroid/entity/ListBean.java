/*
 * A Serializable holder whose public fields can be read and written directly or through its
 * getters; status is the only field with a setter.
 */
package com.example.iTaiChiAndroid.entity;

import java.io.Serializable;

/**
 * One tutorial of a home card, carrying its card's stats; handed to the course detail.
 */
public class ListBean implements Serializable {
    public String courseNameTxt;
    public String finishTimeText;
    public String finishDayText;
    public String finishConsumeText;
    public String id;
    /**
     * The ints count and status default to 0 and the text fields to null until they are filled.
     */
    public int count;
    public String imageUrl;
    public int status;
    public String name;
    /**
     * The video reference read through getTeaching_video.
     */
    public String teaching_video;
    public String joinPersonNum;

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getTeaching_video() {
        return teaching_video;
    }
}
