// Stand-in for IronSource IronSourceError: the error the listeners are told of; the
// stand-in's ads never fail, so none is made.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
