package com.bravitor.account;

/**
 * The account and payment SDK's answers, registered through YDAccount.init.
 */
public interface YDCallBack {

    void onInitResult(String result);

    void onLoginResult(String result);

    void onLogout();

    void onSwitchAccount();

    void onPayResult(String result);

    void onAuthenticationInfo(String result);
}
