// Stand-in for Facebook AccountKit AccountKit: the current account is the one stand-in user, whose phone
// number is the system property stub.phone, else the made-up 9000000001.
package com.facebook.accountkit;

public class AccountKit {

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        callback.onSuccess(new Account(new PhoneNumber(System.getProperty("stub.phone", "9000000001")), null));
    }
}
