/*
 * Turns a sign-in response into the stored user profile and marks the account as signed in.
 * onSignIn reads data.member and its auth_cfg object, builds a UserProfile, and replaces every
 * stored profile with it. It then sets the sign-in state and push alias and finally notifies the
 * listener. onSignUp only forwards to the listener.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.database.UserProfile;

/**
 * 用来给服务器的数据加工
 * Android 生成加工数据的地方
 */
public class SignHandler {

    /**
     * The response must contain data.member, member.id and member.auth_cfg. They are dereferenced
     * without checks, so an absent object or id throws before anything is stored.
     */
    public static void onSignIn(String response, ISignListener signListener, boolean isFirstSignIn) {
        final JSONObject jsonMain = JSON.parseObject(response);

        final JSONObject jsonData = jsonMain.getJSONObject("data");

        final JSONObject jsonMember = jsonData.getJSONObject("member");

        final long userId = jsonMember.getLong("id");

        final String name = jsonMember.getString("username");
        final String wechat = jsonMember.getString("wechat");
        final String avatar = jsonMember.getString("avatar");
        final String sex = jsonMember.getString("gender");
        final String address = jsonMember.getString("address");
        final String accessToken = jsonMember.getString("accessToken");
        final String mobile = jsonMember.getString("phone");
        final String invitationCode = jsonMember.getString("code");
        // For missing numeric fields getIntValue yields 0, while getString yields null for missing
        // text fields.
        final int type = jsonMember.getIntValue("type");
        final int generalizeId = jsonMember.getIntValue("generalize_id");
        final int status = jsonMember.getIntValue("status");
        final String typeName = jsonMember.getString("type_name");
        final String highName = jsonMember.getString("high_name");
        final int new_vip = jsonMember.getIntValue("is_new");
        final int subCode = jsonMember.getIntValue("sub_code");
        final JSONObject authObj = jsonMember.getJSONObject("auth_cfg");
        final int auth_flag = authObj.getIntValue("auth_flag");
        final String auth_notice = authObj.getString("auth_notice");
        final String min_wallet = authObj.getString("min_wallet");

        // The raw member JSON is stored alongside the parsed fields.
        UserProfile profile = new UserProfile(userId, name, avatar, sex, address, accessToken, mobile,
                invitationCode, type, typeName, generalizeId, wechat, highName, status, new_vip,
                subCode, jsonMember.toString(), auth_flag, auth_notice, min_wallet);
        try {
            // Deleting before inserting keeps exactly one profile row. A database failure is only
            // logged, and the sign-in state below is set anyway.
            DatabaseManager.getInstance().getDao().deleteAll();//先删库
            DatabaseManager.getInstance().getDao().insert(profile);//再插数据
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccountManager.setSignState(true);
        // The push alias is the user id as text, so id 1024 becomes "1024".
        AccountManager.setPushAlias(String.valueOf(userId));
        if (signListener != null) {
            signListener.onSignInSuccess();
        }
    }

    public static void onSignUp(String response, ISignListener signListener) {
        // The listener is called without a null check, so callers must pass a non-null one.
        signListener.onSignUpSuccess();
    }

}
