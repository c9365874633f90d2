/*
 * Integer server error codes grouped in a source-retained @IntDef, so lint can flag an int
 * annotated @ErrorCode that is not one of these three values.
 */
package com.qualeza.latte.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        ErrorCode.TOKEN_FORBIDEN,
        ErrorCode.ERROR_MONEY_INSUFFICIENT,
        ErrorCode.ERROR_INTEGRAL_INSUFFICIENT
})
public @interface ErrorCode {
    //token 失效
    int TOKEN_FORBIDEN = 11003;

    //余额不足
    int ERROR_MONEY_INSUFFICIENT = 12001;
    //积分不足
    int ERROR_INTEGRAL_INSUFFICIENT = 12002;


}
