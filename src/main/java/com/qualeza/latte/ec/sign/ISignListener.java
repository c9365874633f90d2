package com.qualeza.latte.ec.sign;

/**
 * Told by SignHandler when a sign-in or sign-up has been stored.
 */
public interface ISignListener {

    void onSignInSuccess();

    void onSignUpSuccess();
}
