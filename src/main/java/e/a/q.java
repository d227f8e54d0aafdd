package e.a;

@e.a.b.c_2
public interface q<T> extends h.a.c_2<T> {
    /**
     * Subscriber variant that adds a callback receiving the h.a.d_2 subscription.
     */
    void a(@e.a.b.f_2 h.a.d_2 subscription);
}
