// Stand-in for the Vungle SDK (not served by any registry): the configuration of an ad, its setting
// bits in a and its flag c.
package com.vungle.warren;

public class AdConfig {
    public int a;
    public boolean c;
}
