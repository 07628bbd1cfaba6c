/*
 * Gson fills this class in LoginPresenter.keepUser from the answer's "user" object, matching JSON
 * keys to these field names exactly. The profile fields that can be edited have setters. uId,
 * email, phone and isActivated have only getters.
 */
package com.example.iTaiChiAndroid.entity;

import java.io.Serializable;

/**
 * The logged-in account as the service answers it; cached in Hawk under "userInfo".
 */
public class User implements Serializable {
    /**
     * keepUser passes this to HttpMethod.setuId after each login or save.
     */
    private int uId;
    private String nickName;
    private String email;
    /**
     * After a third-party login, a null or empty phone sends the user to BindPhoneActivity instead
     * of the home page.
     */
    private String phone;
    /**
     * MyActivity loads the avatar from this through MyApplication.display.
     */
    private String headImgURL;
    private int sex;
    private String birthday;
    private String city;
    /**
     * MyActivity shows the add_resume text instead when this is null or empty.
     */
    private String userDescription;
    private int isActivated;

    public int getUId() {
        return uId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImgURL() {
        return headImgURL;
    }

    public void setHeadImgURL(String headImgURL) {
        this.headImgURL = headImgURL;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public int getIsActivated() {
        return isActivated;
    }
}
