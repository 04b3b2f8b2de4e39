// Stand-in for IronSource IronSourceError (obfuscated name): the error the listeners are told of; the
// stand-in's ads never fail, so none is made.
package com.ironsource.c.c;

public class b_2 {
}
