package best.cricket.game.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reported it. The JSON is kept exactly as received, because
 * it is the text the signature was made over and the text the game server is sent.
 */
public class Purchase {
    private final String json;
    private final String transactionId;
    private final String sku;
    final String token;

    Purchase(String json) throws JSONException {
        this.json = json;
        JSONObject object = new JSONObject(json);
        transactionId = object.optString("orderId");
        sku = object.optString("productId");
        token = object.optString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getJson() {
        return json;
    }
}
