package best.cricket.game.billing;

/**
 * Outcome of a billing call: the billing service's response code, or one of BillingClient's own
 * negative codes. Only response 0 is a success.
 */
public class BillingResult {
    private final int response;

    BillingResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
