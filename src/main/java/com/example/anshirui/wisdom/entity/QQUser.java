/*
 * Bean holding nickname, gender, province, city and figureurl_qq_2 as strings, with a no-argument
 * constructor and one getter/setter pair per field for reflection-based binding.
 */
package com.example.anshirui.wisdom.entity;

/**
 * QQ user info, parsed by fastjson.
 */
public class QQUser {
    private String nickname;
    private String gender;
    private String province;
    private String city;
    private String figureurl_qq_2;

    public QQUser() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The binder derives the property name figureurl_qq_2 from this getter and setter, so renaming
     * them changes which JSON key fills the field.
     */
    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}
