// Stand-in for the Vungle SDK (not served by any registry): the play callback.
package x3;

public interface q_2 {
    void a(String placementId, z3.a_2 exception);

    void b(String placementId, boolean completed, boolean clicked);

    void c(String placementId);

    void d(String placementId);

    void e(String placementId);

    void f(String placementId);

    void g(String placementId);

    void h(String placementId);

    void i(String placementId);
}
