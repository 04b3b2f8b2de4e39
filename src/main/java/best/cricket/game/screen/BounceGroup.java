package best.cricket.game.screen;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.b.e_2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class BounceGroup extends e_2 {

    private List<BounceItem> primaryItems = new ArrayList<>();
    private List<BounceItem> secondaryItems = new ArrayList<>();

    public BounceGroup(TextureRegion region) {
        super(region);
    }

    /**
     * Returns the item so setOffset and setScale can be chained. Scale defaults to 0, which makes
     * b() compute 0 for both dimensions.
     */
    public BounceItem addPrimaryItem(TextureRegion region) {
        BounceItem item = new BounceItem(region);
        primaryItems.add(item);
        return item;
    }

    public BounceItem addSecondaryItem(TextureRegion region) {
        BounceItem item = new BounceItem(region);
        secondaryItems.add(item);
        return item;
    }

    /**
     * Both lists get the same sequence, so primary and secondary items stay in step.
     */
    public void playAnimations() {
        for (BounceItem primaryItem : primaryItems) {
            primaryItem.b(a_2.a(a_2.a(MathUtils.random(0f, 2f), a_2.a(-1, a_2.a(a_2.a(1.1f, 1.1f, 0.78f, Interpolation.swing), a_2.a(1f, 1f, 0.28f, Interpolation.smooth))))));
        }

        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.b(a_2.a(a_2.a(MathUtils.random(0f, 2f), a_2.a(-1, a_2.a(a_2.a(1.1f, 1.1f, 0.78f, Interpolation.swing), a_2.a(1f, 1f, 0.28f, Interpolation.smooth))))));
        }

    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // Items are held only in these lists, so they are advanced here, after the group.
        for (BounceItem primaryItem : primaryItems) {
            primaryItem.a(delta);
        }
        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.a(delta);
        }
    }

    @Override
    public void a(Batch batch, float delta) {
        float groupWidth = G();
        float groupHeight = H();
        float centerX = E() + groupWidth * 0.5f;
        float centerY = F() + groupHeight * 0.5f;

        // Primary items are drawn behind the group, secondary items in front of it
        for (BounceItem primaryItem : primaryItems) {
            // Offsets are fractions of the group size measured from its center. With offsetX 0.25,
            // groupWidth 200, E() 0 and an item G() of 40, the result is 50 - 20 + 100 = 130.
            primaryItem.c(primaryItem.offsetX * groupWidth - primaryItem.G() * 0.5f + centerX,
                    primaryItem.offsetY * groupHeight + centerY - primaryItem.H() * 0.5f);

            primaryItem.a(batch, delta);
        }

        super.a(batch, delta);

        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.c(secondaryItem.offsetX * groupWidth - secondaryItem.G() * 0.5f + centerX,
                    secondaryItem.offsetY * groupHeight + centerY - secondaryItem.H() * 0.5f);

            secondaryItem.a(batch, delta);
        }
    }

    @Override
    public void b() {
        super.b();

        float groupSize = G();
        for (BounceItem primaryItem : primaryItems) {
            // Both dimensions come from G(), so scale 0.5, G() 200 and aspect 1.5 give 100 by 150.
            primaryItem.e(primaryItem.scale * groupSize, primaryItem.scale * groupSize * primaryItem.aspect);
            primaryItem.f(primaryItem.G() / 2f, 0f);
        }

        for (BounceItem secondaryItem : secondaryItems) {
            secondaryItem.e(secondaryItem.scale * groupSize, secondaryItem.scale * groupSize * secondaryItem.aspect);
            secondaryItem.f(secondaryItem.G() / 2f, 0f);
        }

    }

    /**
     * Inner, not static, so each item keeps a reference to the group that created it.
     */
    public class BounceItem extends e_2 {
        private float offsetX;
        private float offsetY;
        private float scale;
        private float aspect;

        public BounceItem(TextureRegion region) {
            super(region);
            // The 1.0f factor forces float division; r() returning 0 yields an infinite or NaN
            // aspect.
            this.aspect = 1.0f * region.getRegionHeight() / region.getRegionWidth();
        }

        public BounceItem setOffset(float x, float y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public BounceItem setScale(float scale) {
            this.scale = scale;
            return this;
        }
    }
}
