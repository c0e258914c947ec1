package com.example.anshirui.wisdom.entity;

/**
 * Saved login data.
 */
public class UserInfos {
    public String loginId ;
    /**
     * This may be null even when loginId is set.
     */
    public String password ;
}
