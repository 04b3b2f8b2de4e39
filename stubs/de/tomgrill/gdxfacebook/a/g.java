// Stand-in for gdx-facebook GDXFacebookCallback (obfuscated names): a(result) success, a(i) error,
// a(Throwable) failure, a() cancelled.
package de.tomgrill.gdxfacebook.a;

public interface g<T> {
    void a(T result);

    void a(i error);

    void a(Throwable t);

    void a();
}
