/*
 * Draws an image together with child items that pulse in scale and are sized and placed relative
 * to it. Items come from the two add methods; layout() sizes them from the group width, and draw()
 * places them on every frame from offsets about the group's center. So an item's scale must be set
 * before layout runs, and its offset before drawing. The items are held in lists rather than added
 * as actors, so act() passes the frame delta to each one to advance its actions. Primary and
 * secondary items differ only in whether they draw before or after the group's own image.
 */
package best.cricket.game.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class BounceGroup extends Image {

    /**
     * Drawn before the group's own image, in list order, so later items overlap earlier ones.
     */
    private List<BounceItem> primaryItems = new ArrayList<>();
    /**
     * Drawn after the group's own image, in list order.
     */
    private List<BounceItem> secondaryItems = new ArrayList<>();

    public BounceGroup(TextureRegion region) {
        super(region);
    }

    /**
     * Returns the item so setOffset and setRelativeScale can be chained. The scale defaults to 0, which
     * makes layout() compute 0 for both dimensions.
     */
    public BounceItem addPrimaryItem(TextureRegion region) {
        BounceItem item = new BounceItem(region);
        primaryItems.add(item);
        return item;
    }

    /**
     * Same as addPrimaryItem, but the item is drawn over the group's image instead of under it.
     */
    public BounceItem addSecondaryItem(TextureRegion region) {
        BounceItem item = new BounceItem(region);
        secondaryItems.add(item);
        return item;
    }

    /**
     * Each item waits its own random 0 to 2 second delay, so the pulses are out of step. It then
     * repeats forever: it grows to 1.1 over 0.78 s with swing and shrinks back to 1 over 0.28 s.
     * Each call adds another endless action and leaves the earlier ones in place.
     */
    public void playAnimations() {
        for (BounceItem primaryItem : primaryItems) {
            primaryItem.addAction(Actions.sequence(Actions.delay(MathUtils.random(0f, 2f), Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.78f, Interpolation.swing), Actions.scaleTo(1f, 1f, 0.28f, Interpolation.smooth))))));
        }

        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.addAction(Actions.sequence(Actions.delay(MathUtils.random(0f, 2f), Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.78f, Interpolation.swing), Actions.scaleTo(1f, 1f, 0.28f, Interpolation.smooth))))));
        }

    }

    @Override
    public void act(float delta) {
        // The group's own actions run first, then each item's actions with the same delta.
        super.act(delta);
        for (BounceItem primaryItem : primaryItems) {
            primaryItem.act(delta);
        }
        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float delta) {
        float groupWidth = getWidth();
        float groupHeight = getHeight();
        float centerX = getX() + groupWidth * 0.5f;
        float centerY = getY() + groupHeight * 0.5f;

        // Primary items are drawn behind the group, secondary items in front of it
        for (BounceItem primaryItem : primaryItems) {
            // Offsets are fractions of the group size measured from its center. With offsetX 0.25,
            // groupWidth 200, getX() 0 and an item getWidth() of 40, the result is 50 - 20 + 100 = 130.
            primaryItem.setPosition(primaryItem.offsetX * groupWidth - primaryItem.getWidth() * 0.5f + centerX,
                    primaryItem.offsetY * groupHeight + centerY - primaryItem.getHeight() * 0.5f);

            primaryItem.draw(batch, delta);
        }

        super.draw(batch, delta);

        for (BounceItem secondaryItem : secondaryItems) {
            // Same center-relative placement as the primary loop, recomputed on every draw so it
            // follows the group's current position and size.
            secondaryItem.setPosition(secondaryItem.offsetX * groupWidth - secondaryItem.getWidth() * 0.5f + centerX,
                    secondaryItem.offsetY * groupHeight + centerY - secondaryItem.getHeight() * 0.5f);

            secondaryItem.draw(batch, delta);
        }
    }

    @Override
    public void layout() {
        super.layout();

        // Only the width feeds item sizes, so changing the group's height alone leaves the items
        // unchanged.
        float groupSize = getWidth();
        for (BounceItem primaryItem : primaryItems) {
            // Both dimensions come from getWidth(), so scale 0.5, getWidth() 200 and aspect 1.5
            // give 100 by 150.
            primaryItem.setSize(primaryItem.scale * groupSize, primaryItem.scale * groupSize * primaryItem.aspect);
            // With the origin at bottom center, the scale pulse grows each item up and out from
            // its base rather than from its middle.
            primaryItem.setOrigin(primaryItem.getWidth() / 2f, 0f);
        }

        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.setSize(secondaryItem.scale * groupSize, secondaryItem.scale * groupSize * secondaryItem.aspect);
            // Runs after setSize, so the origin uses the new width.
            secondaryItem.setOrigin(secondaryItem.getWidth() / 2f, 0f);
        }

    }

    /**
     * Non-static inner class, so each item belongs to a BounceGroup instance, whose layout and
     * draw read its private fields directly.
     */
    public class BounceItem extends Image {
        /**
         * Fractions of the group size measured from its center; both default to 0, which centers
         * the item.
         */
        private float offsetX;
        private float offsetY;
        /**
         * Set through setRelativeScale and separate from the actor scale that the pulse actions
         * animate.
         */
        private float scale;
        /**
         * Height-to-width ratio of the region, fixed at construction.
         */
        private float aspect;

        public BounceItem(TextureRegion region) {
            super(region);
            // The 1.0f factor forces float division; getRegionWidth() returning 0 yields an infinite or NaN
            // aspect.
            this.aspect = 1.0f * region.getRegionHeight() / region.getRegionWidth();
        }

        /**
         * Returns this for chaining; the new offset is used at the next draw.
         */
        public BounceItem setOffset(float x, float y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        /**
         * Returns this for chaining; the size changes only at the next layout(), not immediately.
         */
        public BounceItem setRelativeScale(float scale) {
            this.scale = scale;
            return this;
        }
    }
}
