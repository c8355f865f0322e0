// Stand-in for the Vungle SDK (not served by any registry): the configuration of an ad.
package com.vungle.warren;

public class AdConfig extends j_2 {
}
