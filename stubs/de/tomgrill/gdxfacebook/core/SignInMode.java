// Stand-in for gdx-facebook SignInMode: the permissions asked for are read permissions.
package de.tomgrill.gdxfacebook.core;

public enum SignInMode {
    READ
}
