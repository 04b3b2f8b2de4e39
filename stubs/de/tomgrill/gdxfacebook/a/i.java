// Stand-in for gdx-facebook GDXFacebookError (obfuscated names): a() is the error message.
package de.tomgrill.gdxfacebook.a;

public class i {
    private final String message;

    public i(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
