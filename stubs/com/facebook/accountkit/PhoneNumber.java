// Stand-in for Facebook AccountKit PhoneNumber: the phone number of the signed-in account.
package com.facebook.accountkit;

public class PhoneNumber {
    private final String phoneNumber;

    public PhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
