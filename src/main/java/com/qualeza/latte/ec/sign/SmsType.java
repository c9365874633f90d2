/*
 * Source-only annotation holding int codes for three SMS verification purposes.
 */
package com.qualeza.latte.ec.sign;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SmsType {
    int SHOP_APPLY = 11;//门店入驻
    int RESET_PASSWORD = 4;//修改密码
    int PHONE_CODE_LOGIN = 9;//app 手机验证码登录
}
