// Stand-in for gdx-facebook SignInMode (obfuscated name): the permissions asked for are read permissions.
package de.tomgrill.gdxfacebook.a;

public enum p {
    READ
}
