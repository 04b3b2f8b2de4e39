// Stand-in for gdx-facebook SignInResult (obfuscated name): a finished sign-in (the game reads the token
// from the service instead).
package de.tomgrill.gdxfacebook.a;

public class q {
}
