// Stand-in for the Vungle SDK (not served by any registry): the init callback; b() success,
// c() failure.
package x3;

public interface k_2 {
    void a(String placementId);

    void b();

    void c(z3.a_2 exception);
}
