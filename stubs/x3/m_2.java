// Stand-in for the Vungle SDK (not served by any registry): the load callback; a() error,
// b() loaded.
package x3;

public interface m_2 {
    void a(String placementId, z3.a_2 exception);

    void b(String placementId);
}
