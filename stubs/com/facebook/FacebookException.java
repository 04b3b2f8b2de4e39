// Stand-in for the Facebook SDK FacebookException: the error a FacebookCallback is told of.
package com.facebook;

public class FacebookException extends RuntimeException {
}
