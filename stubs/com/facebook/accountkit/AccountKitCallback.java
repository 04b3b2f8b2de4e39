// Stand-in for Facebook AccountKit AccountKitCallback: the outcome of an AccountKit request.
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {
    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
