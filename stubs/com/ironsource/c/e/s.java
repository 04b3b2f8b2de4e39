// Stand-in for IronSource OfferwallListener (obfuscated names).
package com.ironsource.c.e;

import com.ironsource.c.c.b_2;

public interface s {
    // onOfferwallAvailable
    void b(boolean available);

    // onOfferwallOpened
    void d();

    // onOfferwallShowFailed
    void a(b_2 error);

    // onOfferwallAdCredited
    boolean a(int credits, int totalCredits, boolean totalCreditsFlag);

    // onGetOfferwallCreditsFailed
    void c(b_2 error);
}
