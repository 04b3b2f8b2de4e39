// Stand-in for Facebook AccountKit Account: the signed-in account (a phone login, so no email).
package com.facebook.accountkit;

public class Account {
    private final PhoneNumber phoneNumber;
    private final String email;

    public Account(PhoneNumber phoneNumber, String email) {
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
