// Stand-in for gdx-facebook SignInResult: a finished sign-in (the game reads the token
// from the service instead).
package de.tomgrill.gdxfacebook.core;

public class SignInResult {
}
