// Stand-in for gdx-facebook GDXFacebookError : the error message.
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookError {
    private final String message;

    public GDXFacebookError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
