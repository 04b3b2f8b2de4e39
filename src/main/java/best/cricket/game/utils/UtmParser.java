package best.cricket.game.utils;

import android.content.Context;

public class UtmParser {
    private Context context;
    /**
     * Static, so all instances share it. It is reloaded from preferences while it is null or
     * empty.
     */
    private static String cachedReferrer;

    private String loadReferrer() {
        if (cachedReferrer == null || cachedReferrer.length() < 1) {
            cachedReferrer = AppPreferences.getInstance(context).getReferrer();
        }

        return cachedReferrer;
    }

    public UtmParser(Context context) {
        this.context = context;
    }

    /**
     * Takes the first '&'-separated pair whose key (the text before its first '=') contains param
     * and returns the text after that '='. Example: "utm_source=abc&utm_medium=cpc" gives "abc" for
     * "source". Returns null when no pair matches.
     */
    private String getQueryParam(String param) {
        String referrer = loadReferrer();

        String[] keyValues = referrer.split("&");

        for (String keyValue : keyValues) {
            if (keyValue.split("=")[0].contains(param)) {
                return keyValue.substring(keyValue.indexOf("=") + 1);
            }
        }

        return null;
    }

    public String getSource() {
        return getQueryParam("source");
    }

    public String getMedium() {
        return getQueryParam("medium");
    }

    public String getTerm() {
        return getQueryParam("term");
    }

    public String getContent() {
        return getQueryParam("content");
    }

    public String getCampaign() {
        return getQueryParam("campaign");
    }
}
