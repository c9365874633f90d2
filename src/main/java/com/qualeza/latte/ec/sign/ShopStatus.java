/*
 * Integer codes for the merchant application state, matching the sub_code values read from the
 * server. The @IntDef lets lint check ints marked @ShopStatus. SOURCE retention means the
 * annotation is dropped after compilation. The codes run from 0, not started, through
 * individual-business review, to 5, merchant approval.
 */
package com.qualeza.latte.ec.sign;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ShopStatus.STATUS_INIT,
        ShopStatus.STATUS_APPLYING,
        ShopStatus.STATUS_AUTH_FAIL,
        ShopStatus.STATUS_SHOP_WX,
        ShopStatus.STATUS_SHOP_FAIL,
        ShopStatus.STATUS_SUCCESS
})
@Retention(RetentionPolicy.SOURCE)
public @interface ShopStatus {
    int STATUS_INIT = 0;//初始状态 进去完善
    int STATUS_APPLYING = 1;//个体户认证中
    int STATUS_AUTH_FAIL = 2;//个体户认证失败
    int STATUS_SHOP_WX = 3;//微信商户已申请
    int STATUS_SHOP_FAIL = 4;//微信商户审核失败
    int STATUS_SUCCESS = 5;//微信商户审核成功
}
