package e.a;

import e.a.f.o;
import e.a.g.g.i;
import e.a.g.j.k;

import java.util.concurrent.TimeUnit;

public abstract class K {
    public static final long a;

    static {
        // Read once at class load from a system property given in minutes, and kept in
        // nanoseconds. The default of 15 minutes is 900,000,000,000 ns.
        a = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue());
    }

    @e.a.b.f_2
    public abstract c_2 b();

    public static long a() {
        return a;
    }

    /**
     * Wall-clock time converted from milliseconds, so NANOSECONDS results only change in steps of
     * 1,000,000.
     */
    public long a(@e.a.b.f_2 TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public void c() {
    }

    public void d() {
    }

    @e.a.b.f_2
    public e.a.c.c_2 a(@e.a.b.f_2 Runnable run) {
        return a(run, 0L, TimeUnit.NANOSECONDS);
    }

    @e.a.b.f_2
    public e.a.c.c_2 a(@e.a.b.f_2 Runnable run, long delay, @e.a.b.f_2 TimeUnit unit) {
        // Each call gets a fresh worker from b(). The task disposes that worker once its single
        // run finishes.
        c_2 w = b();
        Runnable decoratedRun = e.a.k.a_2.a(run);
        a_2 task = new a_2(decoratedRun, w);
        w.a(task, delay, unit);
        return task;
    }

    @e.a.b.f_2
    public e.a.c.c_2 a(@e.a.b.f_2 Runnable run, long initialDelay, long period, @e.a.b.f_2 TimeUnit unit) {
        c_2 w = b();
        Runnable decoratedRun = e.a.k.a_2.a(run);
        b_2 task = new b_2(decoratedRun, w);
        e.a.c.c_2 d = w.a(task, initialDelay, period, unit);
        // When the worker returns e_2.INSTANCE, that value goes back to the caller instead of the
        // task.
        if (d == e.a.g.a.e_2.INSTANCE) {
            return d;
        }
        return task;
    }

    @e.a.b.f_2
    public <S extends K & e.a.c.c_2> S a(@e.a.b.f_2 o<l_2<l_2<e.a.c_2>>, e.a.c_2> combiner) {
        return (S) new e.a.g.g.q(combiner, this);
    }

    /**
     * Periodic task. After dispose, later runs are skipped. A run that throws is reported,
     * disposes the worker so no further periods happen, and is rethrown.
     */
    static final class b_2 implements e.a.c.c_2, Runnable, e.a.m.a_2 {
        public volatile boolean c;
        @e.a.b.f_2
        public final Runnable a;
        @e.a.b.f_2
        public final c_2 b;

        public b_2(@e.a.b.f_2 Runnable runnable, @e.a.b.f_2 c_2 worker) {
            this.a = runnable;
            this.b = worker;
        }

        public void run() {
            if (!this.c) {
                try {
                    this.a.run();
                } catch (Throwable ex) {
                    e.a.d.b_2.b(ex);
                    this.b.dispose();
                    throw k.c(ex);
                }
            }
        }

        public void dispose() {
            this.c = true;
            this.b.dispose();
        }

        public boolean isDisposed() {
            return this.c;
        }

        @Override
        public Runnable a() {
            return this.a;
        }
    }

    /**
     * One-shot task. It always disposes its worker after run, even when run throws.
     */
    static final class a_2 implements e.a.c.c_2, Runnable, e.a.m.a_2 {
        @e.a.b.f_2
        public final Runnable a;
        @e.a.b.g_2
        public Thread c;
        @e.a.b.f_2
        public final c_2 b;

        public a_2(@e.a.b.f_2 Runnable runnable, @e.a.b.f_2 c_2 worker) {
            this.a = runnable;
            this.b = worker;
        }

        public void run() {
            this.c = Thread.currentThread();
            try {
                this.a.run();
            } finally {
                // dispose must run before c is cleared, so it still sees the running thread and
                // takes the i branch.
                dispose();
                this.c = null;
            }
        }

        public void dispose() {
            // Called from another thread, or with a worker that is not an i, this disposes the
            // worker. On its own thread with an i worker, it calls a() instead.
            if (this.c != Thread.currentThread() || !(this.b instanceof i)) {
                this.b.dispose();
            } else {
                ((i) this.b).a();
            }
        }

        public boolean isDisposed() {
            return this.b.isDisposed();
        }

        @Override
        public Runnable a() {
            return this.a;
        }
    }

    public abstract static class c_2 implements e.a.c.c_2 {
        @e.a.b.f_2
        public e.a.c.c_2 a(@e.a.b.f_2 Runnable run) {
            return a(run, 0L, TimeUnit.NANOSECONDS);
        }

        @e.a.b.f_2
        public abstract e.a.c.c_2 a(@e.a.b.f_2 Runnable run, long delay, @e.a.b.f_2 TimeUnit unit);

        @e.a.b.f_2
        public e.a.c.c_2 a(@e.a.b.f_2 Runnable run, long initialDelay, long period, @e.a.b.f_2 TimeUnit unit) {
            // The initial run's disposable goes into first. Each later run hands its new
            // disposable to sequential through b.a.
            e.a.g.a.g_2 first = new e.a.g.a.g_2();
            e.a.g.a.g_2 sequential = new e.a.g.a.g_2(first);
            Runnable decoratedRun = e.a.k.a_2.a(run);
            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = a(TimeUnit.NANOSECONDS);
            // The first tick is due at now + initialDelay, in nanoseconds, and is also the anchor
            // f for later ticks.
            final e.a.c.c_2 d = a(new a_2(firstNowNanoseconds + unit.toNanos(initialDelay), decoratedRun, firstNowNanoseconds, sequential, periodInNanoseconds), initialDelay, unit);
            if (d == e.a.g.a.e_2.INSTANCE) {
                return d;
            }
            first.a(d);
            return sequential;
        }

        public long a(@e.a.b.f_2 TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Ticks are computed as f + c * d, the start plus the run count times the period, so time
         * spent inside runs does not add up as drift.
         */
        final class a_2 implements Runnable, e.a.m.a_2 {
            public long d;
            @e.a.b.f_2
            public final Runnable a;
            public final long c;
            public long f;
            public long e_5;
            @e.a.b.f_2
            public final e.a.g.a.g_2 b;

            public a_2(long startInNanoseconds, @e.a.b.f_2 Runnable runnable, long nowNanoseconds, @e.a.b.f_2 e.a.g.a.g_2 sequential, long periodInNanoseconds) {
                this.a = runnable;
                this.b = sequential;
                this.c = periodInNanoseconds;
                this.e_5 = nowNanoseconds;
                this.f = startInNanoseconds;
            }

            public void run() {
                long nextTick;
                // The task runs before the disposed check, so disposing during a run stops the
                // next reschedule.
                this.a.run();
                if (!this.b.isDisposed()) {
                    long nowNanoseconds = c_2.this.a(TimeUnit.NANOSECONDS);
                    // clock drifted beyond the tolerance: restart the schedule from now
                    if (K.a + nowNanoseconds < this.e_5 || nowNanoseconds >= this.e_5 + this.c + K.a) {
                        // With a 1 s period, a clock jump of 20 minutes puts the next tick at now
                        // + 1 s. f is then rewritten so that f + c * d still equals that tick.
                        nextTick = nowNanoseconds + this.c;
                        this.f = nextTick - this.c * (++this.d);
                    } else {
                        // Normal case: with f = 0 and c = 1 s, the third run sets d = 3 and the
                        // next tick is at 3 s, however long the run took.
                        long j = this.d + 1;
                        this.d = j;
                        nextTick = this.f + (this.c * j);
                    }
                    // The last observed time is kept for the next drift check.
                    this.e_5 = nowNanoseconds;
                    // The delay is relative to now, so it is zero or negative when a run overran
                    // its slot.
                    this.b.a(c_2.this.a(this, nextTick - nowNanoseconds, TimeUnit.NANOSECONDS));
                }
            }

            @Override
            public Runnable a() {
                return this.a;
            }
        }
    }
}
