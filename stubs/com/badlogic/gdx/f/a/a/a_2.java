// Stand-in for libGDX Actions (obfuscated name): a plain replacement with only the members this game calls.
// The actions run over time on their actor's act(delta): a timed action moves its value from where
// the actor is when it begins to its end value along its Interpolation (linear if none).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.math.Interpolation;

public class a_2 {
    // alpha(a)
    public static com.badlogic.gdx.f.a.a_2 a(float p0) { return new Alpha(p0, 0, null); }
    // fadeOut(duration)
    public static com.badlogic.gdx.f.a.a_2 b(float p0) { return new Alpha(0, p0, null); }
    // fadeIn(duration)
    public static com.badlogic.gdx.f.a.a_2 c(float p0) { return new Alpha(1, p0, null); }
    // delay(duration)
    public static com.badlogic.gdx.f.a.a_2 d(float p0) { return new Delay(p0, null); }
    // delay(duration, action)
    public static com.badlogic.gdx.f.a.a_2 a(float p0, com.badlogic.gdx.f.a.a_2 p1) { return new Delay(p0, p1); }
    // sequence(actions...)
    public static com.badlogic.gdx.f.a.a_2 a(com.badlogic.gdx.f.a.a_2... p0) { return new Sequence(p0); }
    // repeat(count, action) (-1 = forever)
    public static com.badlogic.gdx.f.a.a_2 a(int p0, com.badlogic.gdx.f.a.a_2 p1) { return new Repeat(p0, p1); }
    // run(runnable)
    public static com.badlogic.gdx.f.a.a_2 a(java.lang.Runnable p0) { return new Run(p0); }
    // scaleTo(x, y, duration, interp)
    public static com.badlogic.gdx.f.a.a_2 a(float p0, float p1, float p2, Interpolation p3) { return new ScaleTo(p0, p1, p2, p3); }
    // rotateBy(amount, duration, interp)
    public static com.badlogic.gdx.f.a.a_2 a(float p0, float p1, Interpolation p2) { return new RotateBy(p0, p1, p2); }

    // TemporalAction: runs for a duration; update gets the interpolated progress from 0 to 1
    private abstract static class Temporal extends com.badlogic.gdx.f.a.a_2 {
        private final float duration;
        private final Interpolation interpolation;
        private float time;
        private boolean began, complete;

        Temporal(float duration, Interpolation interpolation) {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        @Override
        public boolean act(float p0) {
            if (complete)
                return true;
            if (!began) {
                begin();
                began = true;
            }
            time += p0;
            complete = time >= duration;
            float percent = complete ? 1 : time / duration;
            if (interpolation != null)
                percent = interpolation.apply(percent);
            update(percent);
            return complete;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
            complete = false;
        }

        void begin() {  }

        abstract void update(float percent);
    }

    // AlphaAction
    private static class Alpha extends Temporal {
        private final float end;
        private float start;

        Alpha(float end, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            this.end = end;
        }

        @Override
        void begin() { start = actor.getColor().a; }

        @Override
        void update(float percent) { actor.getColor().a = start + (end - start) * percent; }
    }

    // ScaleToAction
    private static class ScaleTo extends Temporal {
        private final float endX, endY;
        private float startX, startY;

        ScaleTo(float x, float y, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            endX = x;
            endY = y;
        }

        @Override
        void begin() {
            startX = actor.P();
            startY = actor.Q();
        }

        @Override
        void update(float percent) { actor.g(startX + (endX - startX) * percent, startY + (endY - startY) * percent); }
    }

    // RotateByAction: adds the part of the amount that this step's progress covers
    private static class RotateBy extends Temporal {
        private final float amount;
        private float lastPercent;

        RotateBy(float amount, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            this.amount = amount;
        }

        @Override
        void begin() { lastPercent = 0; }

        @Override
        void update(float percent) {
            actor.n(actor.R() + amount * (percent - lastPercent));
            lastPercent = percent;
        }
    }

    // DelayAction: waits for the duration, then runs its action (if any) until that is done
    private static class Delay extends com.badlogic.gdx.f.a.a_2 {
        private final float duration;
        private final com.badlogic.gdx.f.a.a_2 action;
        private float time;

        Delay(float duration, com.badlogic.gdx.f.a.a_2 action) {
            this.duration = duration;
            this.action = action;
        }

        @Override
        public boolean act(float p0) {
            if (time < duration) {
                time += p0;
                if (time < duration)
                    return false;
                p0 = time - duration;
            }
            return action == null || action.act(p0);
        }

        @Override
        public void setActor(com.badlogic.gdx.scenes.scene2d.Actor p0) {
            super.setActor(p0);
            if (action != null)
                action.setActor(p0);
        }

        @Override
        public void restart() {
            time = 0;
            if (action != null)
                action.restart();
        }
    }

    // SequenceAction: one action after the other
    private static class Sequence extends com.badlogic.gdx.f.a.a_2 {
        private final com.badlogic.gdx.f.a.a_2[] actions;
        private int index;

        Sequence(com.badlogic.gdx.f.a.a_2[] actions) { this.actions = actions; }

        @Override
        public boolean act(float p0) {
            if (index >= actions.length)
                return true;
            if (actions[index].act(p0)) {
                if (actor == null)
                    return true;
                index++;
            }
            return index >= actions.length;
        }

        @Override
        public void setActor(com.badlogic.gdx.scenes.scene2d.Actor p0) {
            super.setActor(p0);
            for (com.badlogic.gdx.f.a.a_2 action : actions)
                action.setActor(p0);
        }

        @Override
        public void restart() {
            index = 0;
            for (com.badlogic.gdx.f.a.a_2 action : actions)
                action.restart();
        }
    }

    // RepeatAction: runs its action count times, or for ever when count is -1
    private static class Repeat extends com.badlogic.gdx.f.a.a_2 {
        private final int count;
        private final com.badlogic.gdx.f.a.a_2 action;
        private int executed;

        Repeat(int count, com.badlogic.gdx.f.a.a_2 action) {
            this.count = count;
            this.action = action;
        }

        @Override
        public boolean act(float p0) {
            if (executed == count)
                return true;
            if (action.act(p0)) {
                if (count > 0)
                    executed++;
                if (executed == count)
                    return true;
                action.restart();
            }
            return false;
        }

        @Override
        public void setActor(com.badlogic.gdx.scenes.scene2d.Actor p0) {
            super.setActor(p0);
            action.setActor(p0);
        }

        @Override
        public void restart() {
            executed = 0;
            action.restart();
        }
    }

    // RunnableAction: runs its runnable once
    private static class Run extends com.badlogic.gdx.f.a.a_2 {
        private final java.lang.Runnable runnable;
        private boolean ran;

        Run(java.lang.Runnable runnable) { this.runnable = runnable; }

        @Override
        public boolean act(float p0) {
            if (!ran) {
                ran = true;
                runnable.run();
            }
            return true;
        }

        @Override
        public void restart() { ran = false; }
    }
}
