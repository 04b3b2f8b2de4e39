/*
 * Sends GET and POST requests through libGDX's Gdx.net, with the parameter map URL-encoded into
 * the request body, and the replies arrive asynchronously through the listener passed in. Before
 * encoding, each public method replaces null parameter values with empty strings, because
 * URLEncoder.encode fails on null. Exceptions thrown while building or sending are caught, so no
 * request goes out and the method still returns the response field.
 */
package best.cricket.game.network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestSender {

    HttpResponse response;

    public RequestSender() {
    }

    /**
     * The timeout is 10000 ms. The parameters go into the content, not the URL query, even for
     * GET, and params must be non-null.
     */
    public HttpResponse get(Net.HttpResponseListener listener, String url, HashMap<String, String> params) {
        try {
            Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
            httpRequest.setUrl(url);
            httpRequest.setTimeOut(10000);
            httpRequest.setContent(encodeParams(replaceNullValues(params)));
            Gdx.net.sendHttpRequest(httpRequest, listener);
        } catch (Exception e) {
        }
        return response;
    }

    public HttpResponse post(Net.HttpResponseListener listener, String url, HashMap<String, String> params) {
        try {
            Net.HttpRequest httpRequest = new Net.HttpRequest("POST");
            httpRequest.setUrl(url);
            httpRequest.setTimeOut(10000);
            httpRequest.setContent(encodeParams(replaceNullValues(params)));
            Gdx.net.sendHttpRequest(httpRequest, listener);
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Joins UTF-8 URL-encoded key=value pairs with '&' in HashMap iteration order, which is not
     * insertion order. {"a":"x y","b":"1"} gives "a=x+y&b=1" or "b=1&a=x+y", and an empty map
     * gives an empty string.
     */
    private String encodeParams(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Edits the caller's map in place. Replacing the value of an existing key is not a structural
     * change, so calling put inside the entry loop does not raise a
     * ConcurrentModificationException.
     */
    private HashMap<String, String> replaceNullValues(HashMap<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }
        return params;
    }

    /**
     * Same as get, but with a 5000 ms timeout.
     */
    public HttpResponse getWithShortTimeout(Net.HttpResponseListener listener, String url, HashMap<String, String>
            params) {
        try {
            Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
            httpRequest.setUrl(url);
            httpRequest.setTimeOut(5000);
            httpRequest.setContent(encodeParams(replaceNullValues(params)));
            Gdx.net.sendHttpRequest(httpRequest, listener);
        } catch (Exception e) {
        }
        return response;
    }

}
