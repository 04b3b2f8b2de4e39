// Stand-in for libGDX Actions: a plain replacement with only the members this game calls.
// The actions run over time on their actor's act(delta): a timed action moves its value from where
// the actor is when it begins to its end value along its Interpolation (linear if none).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Each factory here builds a new action with new, unlike libGDX, which obtains actions from a pool
 * and returns them to it when they are removed from their actor.
 */
public class Actions {
    public static Action alpha(float a) { return new Alpha(a, 0, null); }
    public static Action fadeOut(float duration) { return new Alpha(0, duration, null); }
    public static Action fadeIn(float duration) { return new Alpha(1, duration, null); }
    public static Action delay(float duration) { return new Delay(duration, null); }
    public static Action delay(float duration, Action delayedAction) { return new Delay(duration, delayedAction); }
    public static Action sequence(Action... actions) { return new Sequence(actions); }
    public static Action repeat(int count, Action repeatedAction) { return new Repeat(count, repeatedAction); }
    public static Action run(Runnable runnable) { return new Run(runnable); }
    public static Action scaleTo(float x, float y, float duration, Interpolation interpolation) { return new ScaleTo(x, y, duration, interpolation); }
    public static Action rotateBy(float rotationAmount, float duration, Interpolation interpolation) { return new RotateBy(rotationAmount, duration, interpolation); }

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

        /**
         * Unlike libGDX's TemporalAction, this act has no reverse flag and calls no end hook when
         * the action completes, so update always receives the forward progress and nothing runs
         * after the last update.
         */
        @Override
        public boolean act(float delta) {
            if (complete)
                return true;
            if (!began) {
                begin();
                began = true;
            }
            time += delta;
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
        public boolean act(float delta) {
            if (time < duration) {
                time += delta;
                if (time < duration)
                    return false;
                delta = time - duration;
            }
            return action == null || action.act(delta);
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            if (action != null)
                action.setActor(actor);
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
        public boolean act(float delta) {
            if (index >= actions.length)
                return true;
            if (actions[index].act(delta)) {
                if (actor == null)
                    return true;
                index++;
            }
            return index >= actions.length;
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            for (Action action : actions)
                action.setActor(actor);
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
        public boolean act(float delta) {
            if (executed == count)
                return true;
            if (action.act(delta)) {
                if (count > 0)
                    executed++;
                if (executed == count)
                    return true;
                action.restart();
            }
            return false;
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            action.setActor(actor);
        }

        @Override
        public void restart() {
            executed = 0;
            action.restart();
        }
    }

    // RunnableAction: runs its runnable once
    private static class Run extends Action {
        private final Runnable runnable;
        private boolean ran;

        Run(Runnable runnable) { this.runnable = runnable; }

        @Override
        public boolean act(float delta) {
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
