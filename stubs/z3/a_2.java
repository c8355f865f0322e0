// Stand-in for the Vungle SDK (not served by any registry): its error.
package z3;

public class a_2 extends Exception {
}
