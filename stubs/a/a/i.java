// Stand-in for the Universal Tween Engine's TweenManager (obfuscated as a.a.i): a small working
// replacement with only the members this game calls. Tweens and timelines started on it move
// as update runs; finished ones are dropped.
package a.a;

public class i {
    private final java.util.ArrayList<a.a.a_2<?>> objects = new java.util.ArrayList<>();

    public i() {
    }

    void add(a.a.a_2<?> object) {
        if (!objects.contains(object)) objects.add(object);
        object.start();
    }

    // update(delta)
    public void a(float p0) {
        objects.removeIf(a.a.a_2::isFinished);
        // Tweens added by a callback during this loop start moving on the next update.
        for (int index = 0, count = objects.size(); index < count; index++) {
            objects.get(index).update(p0);
        }
    }
}
