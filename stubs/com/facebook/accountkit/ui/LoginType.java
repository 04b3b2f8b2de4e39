// Stand-in for Facebook AccountKit LoginType: how the user signs in.
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}
