// Stand-in for the Vungle SDK (not served by any registry): the base of AdConfig, its setting bits
// in a and its flag c.
package com.vungle.warren;

public class j_2 {
    public int a;
    public boolean c;
}
