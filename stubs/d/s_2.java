// Stand-in for a helper of the Play Billing library (not served by any registry), under the name
// SettingsActivity gives it: a builder whose b holds the value being built, here a SKU.
package d;

public class s_2 {
    public Object b;

    public s_2(int kind) {
    }
}
