// Stand-in for a helper of the Play Billing library (not served by any registry), under the name
// SettingsActivity gives it: a pair, here the broadcast manager (a the context, b the receiver).
package androidx.appcompat.widget;

public class m_2 {
    public Object a;
    public Object b;

    public m_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
