package e.a;

/**
 * Turns the subscriber for Downstream into a subscriber for Upstream, and may throw.
 */
public interface p<Downstream, Upstream> {
    @e.a.b.f_2
    h.a.c_2<? super Upstream> a(@e.a.b.f_2 h.a.c_2<? super Downstream> subscriber) throws Exception;
}
