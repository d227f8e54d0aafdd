package e.a;

public interface r<Upstream, Downstream> {
    @e.a.b.f_2
    h.a.b_2<Downstream> a(@e.a.b.f_2 l_2<Upstream> upstream);
}
