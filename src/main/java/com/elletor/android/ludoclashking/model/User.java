/*
 * A data holder for one player with no logic of its own: each of the thirteen fields has one
 * getter and one setter that read or write it unchecked. Any field stays null until it is set.
 * Host.storeUser, for example, fills only the id, name and profile URL before storing the user.
 */
package com.elletor.android.ludoclashking.model;

import java.io.Serializable;

/**
 * A player, stored in the backend as ludo/users/user_<user_id>, in prefs as JSON and passed as an
 * intent extra. user_id is a number kept as text. Gson maps the fields and the backend the bean
 * properties: each property has the name of its field.
 */
public class User implements Serializable {

    private String user_id;
    private String user_name;
    private String country_code;
    private String profile_url;
    private String facebook_id;
    private String login_status;
    private String login_id;
    private String password;
    /**
     * The win and lose counts are text like user_id, so any arithmetic on them needs them parsed
     * first, and a null or non-numeric value fails there rather than here.
     */
    private String win;
    private String lose;
    private String email;
    private String device_id;
    /**
     * This is the only field that is not a String. It is a boxed Integer, so it is null when
     * absent, and unboxing it to int then throws NullPointerException.
     */
    private Integer qbuser_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Integer getQbuser_id() {
        return qbuser_id;
    }

    public void setQbuser_id(Integer qbuser_id) {
        this.qbuser_id = qbuser_id;
    }
}
