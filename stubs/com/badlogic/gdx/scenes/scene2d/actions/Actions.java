// Stand-in for libGDX Actions: a plain replacement with only the members this game calls.
// The actions run over time on their actor's act(delta): a timed action moves its value from where
// the actor is when it begins to its end value along its Interpolation (linear if none).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Actions {
    public static Action alpha(float p0) { return new Alpha(p0, 0, null); }
    public static Action fadeOut(float p0) { return new Alpha(0, p0, null); }
    public static Action fadeIn(float p0) { return new Alpha(1, p0, null); }
    public static Action delay(float p0) { return new Delay(p0, null); }
    public static Action delay(float p0, Action p1) { return new Delay(p0, p1); }
    public static Action sequence(Action... p0) { return new Sequence(p0); }
    public static Action repeat(int p0, Action p1) { return new Repeat(p0, p1); }
    public static Action run(java.lang.Runnable p0) { return new Run(p0); }
    public static Action scaleTo(float p0, float p1, float p2, Interpolation p3) { return new ScaleTo(p0, p1, p2, p3); }
    public static Action rotateBy(float p0, float p1, Interpolation p2) { return new RotateBy(p0, p1, p2); }

    // TemporalAction: runs for a duration; update gets the interpolated progress from 0 to 1
    private abstract static class Temporal extends Action {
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
            startX = actor.getScaleX();
            startY = actor.getScaleY();
        }

        @Override
        void update(float percent) { actor.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent); }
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
            actor.setRotation(actor.getRotation() + amount * (percent - lastPercent));
            lastPercent = percent;
        }
    }

    // DelayAction: waits for the duration, then runs its action (if any) until that is done
    private static class Delay extends Action {
        private final float duration;
        private final Action action;
        private float time;

        Delay(float duration, Action action) {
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
        public void setActor(Actor p0) {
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
    private static class Sequence extends Action {
        private final Action[] actions;
        private int index;

        Sequence(Action[] actions) { this.actions = actions; }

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
        public void setActor(Actor p0) {
            super.setActor(p0);
            for (Action action : actions)
                action.setActor(p0);
        }

        @Override
        public void restart() {
            index = 0;
            for (Action action : actions)
                action.restart();
        }
    }

    // RepeatAction: runs its action count times, or for ever when count is -1
    private static class Repeat extends Action {
        private final int count;
        private final Action action;
        private int executed;

        Repeat(int count, Action action) {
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
        public void setActor(Actor p0) {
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
    private static class Run extends Action {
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
