package com.qualeza.latte.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户的资料，表 user_profile 中只存当前用户一行
 */
@Entity(nameInDb = "user_profile")
public class UserProfile {

    @Id
    private long userId;
    private String name;
    private String avatar;
    private String sex;
    private String address;
    private String accessToken;
    private String mobile;
    private String invitationCode;
    private int type;
    private String typeName;
    private int generalizeId;
    private String wechat;
    private String highName;
    private int status;
    private int new_vip;
    private int subCode;
    private String memberInfo;
    private int auth_flag;
    private String auth_notice;
    private String min_wallet;

    @Generated
    public UserProfile(long userId, String name, String avatar, String sex, String address,
            String accessToken, String mobile, String invitationCode, int type, String typeName,
            int generalizeId, String wechat, String highName, int status, int new_vip, int subCode,
            String memberInfo, int auth_flag, String auth_notice, String min_wallet) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.address = address;
        this.accessToken = accessToken;
        this.mobile = mobile;
        this.invitationCode = invitationCode;
        this.type = type;
        this.typeName = typeName;
        this.generalizeId = generalizeId;
        this.wechat = wechat;
        this.highName = highName;
        this.status = status;
        this.new_vip = new_vip;
        this.subCode = subCode;
        this.memberInfo = memberInfo;
        this.auth_flag = auth_flag;
        this.auth_notice = auth_notice;
        this.min_wallet = min_wallet;
    }

    @Generated
    public UserProfile() {
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInvitationCode() {
        return this.invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getGeneralizeId() {
        return this.generalizeId;
    }

    public void setGeneralizeId(int generalizeId) {
        this.generalizeId = generalizeId;
    }

    public String getWechat() {
        return this.wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getHighName() {
        return this.highName;
    }

    public void setHighName(String highName) {
        this.highName = highName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNew_vip() {
        return this.new_vip;
    }

    public void setNew_vip(int new_vip) {
        this.new_vip = new_vip;
    }

    public int getSubCode() {
        return this.subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getMemberInfo() {
        return this.memberInfo;
    }

    public void setMemberInfo(String memberInfo) {
        this.memberInfo = memberInfo;
    }

    public int getAuth_flag() {
        return this.auth_flag;
    }

    public void setAuth_flag(int auth_flag) {
        this.auth_flag = auth_flag;
    }

    public String getAuth_notice() {
        return this.auth_notice;
    }

    public void setAuth_notice(String auth_notice) {
        this.auth_notice = auth_notice;
    }

    public String getMin_wallet() {
        return this.min_wallet;
    }

    public void setMin_wallet(String min_wallet) {
        this.min_wallet = min_wallet;
    }
}
