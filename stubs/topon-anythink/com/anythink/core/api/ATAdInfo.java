// Stand-in for the TopOn (AnyThink) ad SDK class com.anythink.core.api.ATAdInfo (which ad source served
// an ad; the stand-in serves none, so none is made).
package com.anythink.core.api;

public class ATAdInfo {
    ATAdInfo() {
    }
}
