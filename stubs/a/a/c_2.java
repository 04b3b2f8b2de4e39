// Stand-in for the Universal Tween Engine's Timeline (obfuscated as a.a.c): a small working
// replacement with only the members this game calls. A sequence runs its children one after
// another, a parallel runs them together; begin/end nest timelines.
package a.a;

public final class c_2 extends a.a.a_2<a.a.c_2> {
    private final java.util.List<a.a.a_2<?>> children = new java.util.ArrayList<>();
    private final boolean sequence;
    private final a.a.c_2 parent;
    private a.a.c_2 current = this;
    private boolean built;

    private c_2(boolean sequence, a.a.c_2 parent) {
        this.sequence = sequence;
        this.parent = parent;
    }
    // createSequence()
    public static a.a.c_2 m() {
        return new a.a.c_2(true, null);
    }
    // createParallel()
    public static a.a.c_2 n() {
        return new a.a.c_2(false, null);
    }
    // push(tween)
    public a.a.c_2 a(a.a.d_2 p0) {
        current.children.add(p0);
        return this;
    }
    // beginSequence()
    public a.a.c_2 o() {
        return begin(true);
    }
    // beginParallel()
    public a.a.c_2 p() {
        return begin(false);
    }
    // end()
    public a.a.c_2 q() {
        current = current.parent;
        return this;
    }

    private a.a.c_2 begin(boolean sequence) {
        a.a.c_2 timeline = new a.a.c_2(sequence, current);
        current.children.add(timeline);
        current = timeline;
        return this;
    }

    // In a sequence each child is delayed by the full durations of the children before it.
    @Override
    void build() {
        if (built) return;
        built = true;
        duration = 0;
        for (a.a.a_2<?> child : children) {
            child.build();
            if (sequence) {
                float offset = duration;
                duration += child.fullDuration();
                child.delay += offset;
            } else {
                duration = Math.max(duration, child.fullDuration());
            }
        }
    }

    @Override
    void reset() {
        super.reset();
        for (a.a.a_2<?> child : children) {
            child.reset();
        }
    }

    @Override
    void initialize() {
    }

    @Override
    void apply(float local) {
        for (a.a.a_2<?> child : children) {
            child.moveTo(local);
        }
    }

    @Override
    void end(float local) {
        apply(local);
    }
}
