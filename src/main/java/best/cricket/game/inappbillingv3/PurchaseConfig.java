/*
 * Static SKU read by the purchase flow and by the success check; it is null until assigned.
 */
package best.cricket.game.inappbillingv3;

public class PurchaseConfig
{
    public static String subscriptionSku;
}
