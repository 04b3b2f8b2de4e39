/*
 * Holds an HTTP status code and a response body in plain mutable fields, which stay 0 and null
 * until their setters run.
 */
package best.cricket.game.network;

public class HttpResponse {
    private int statusCode;
    private String body;

    public HttpResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
