package com.evdeto.augustone.app;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user, kept in the local database (one row per login; iid, the server's user id,
 * is the key). Checked in in greenDAO's generated form: no generator runs in this build.
 */
@Entity
public class UserInfo {
    @Id
    private String iid;
    private String nick;
    private String sex;
    private String introduce;
    private String picUri;
    private String token;
    private String type;
    private String pwd;
    private String phone;

    @Generated(hash = 1279772520)
    public UserInfo() {
    }

    @Generated(hash = 1711186374)
    public UserInfo(String iid, String nick, String sex, String introduce, String picUri, String token,
            String type, String pwd, String phone) {
        this.iid = iid;
        this.nick = nick;
        this.sex = sex;
        this.introduce = introduce;
        this.picUri = picUri;
        this.token = token;
        this.type = type;
        this.pwd = pwd;
        this.phone = phone;
    }

    public String getIid() {
        return this.iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicUri() {
        return this.picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
