// Stand-in for the Universal Tween Engine's BaseTween (obfuscated as a.a.a): a small working
// replacement with only the members this game calls. Time runs forward only, from the start
// through the delay to the end; the callback is told of the end (type 8 = COMPLETE), the only
// type the engine reports unless asked for others.
package a.a;

public abstract class a_2<T> {
    // TweenCallback.COMPLETE
    static final int COMPLETE = 8;

    float delay;
    float duration;
    private a.a.f_2 callback;
    private float time;
    private boolean started;
    private boolean initialized;
    private boolean finished;

    // delay(delay)
    @SuppressWarnings("unchecked")
    public T a(float p0) {
        delay += p0;
        return (T) this;
    }
    // setCallback(callback)
    @SuppressWarnings("unchecked")
    public T a(a.a.f_2 p0) {
        callback = p0;
        return (T) this;
    }
    // start(manager)
    @SuppressWarnings("unchecked")
    public T a(a.a.i p0) {
        p0.add(this);
        return (T) this;
    }

    void build() {
    }

    void start() {
        build();
        reset();
    }

    void reset() {
        time = 0;
        started = true;
        initialized = false;
        finished = false;
    }

    float fullDuration() {
        return delay + duration;
    }

    boolean isFinished() {
        return finished;
    }

    void update(float delta) {
        moveTo(time + delta);
    }

    // Moves to the given time since the start (delay included): nothing happens before the
    // delay, the values are read when it ends and set as time goes, the end values are set at the end.
    void moveTo(float t) {
        if (!started || finished) return;
        time = t;
        float local = t - delay;
        if (local < 0) return;
        if (!initialized) {
            initialized = true;
            initialize();
        }
        if (local >= duration) {
            finished = true;
            end(local);
            if (callback != null) callback.a(COMPLETE, this);
        } else {
            apply(local);
        }
    }

    abstract void initialize();

    abstract void apply(float local);

    abstract void end(float local);
}
