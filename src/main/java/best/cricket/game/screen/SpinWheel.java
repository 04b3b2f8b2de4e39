/*
 * Runs a prize wheel and plays one spin on it. The constructor picks a cash type from the user
 * profile, which sets the face art and the prize table. It also stacks an LED ring around the
 * rotating face, a centre button and a pointer. A caller names the outcome with selectPrize, and
 * startSpin then turns the face to that slot. showPrizeIcon then either flies 20 particles to a
 * top corner before calling onCashWon or onLifeWon, or calls onSpinDone at once for a TRY slot.
 * act, which drives the tweens, must run every frame, and the owner must call drawBurst to show
 * the particles.
 */
package best.cricket.game.screen;

import best.cricket.game.core.Assets;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.RandomSource;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.data.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract wheel of 12 slots, each 30 degrees wide. A subclass supplies onLifeWon, onCashWon and
 * onSpinDone. The prize comes from selectPrize before startSpin; if none was chosen, startSpin
 * picks a random TRY slot, or slot 0 on a wheel without one.
 */
public abstract class SpinWheel extends Stack {
    private ScreenMetrics metrics;
    private Assets assets;
    /**
     * The common atlas from Assets, used only by showPrizeIcon for the wallet and heart icons. All
     * wheel and LED art comes from the constructor's atlas parameter instead.
     */
    private TextureAtlas atlas;
    private Music spinSound;
    private boolean useParticles = true;

    /**
     * Prize table keyed by type + "_" + amount, filled once by buildPrizes for the chosen
     * cashType.
     */
    private HashMap<String, Prize> prizes;
    private List<Integer> trySlots;
    private Image wheelFace;
    private ImageButton spinButton;
    /**
     * Drives only the particle timelines. act advances it, so particles stay still whenever act is
     * not called.
     */
    private TweenManager tweenManager;
    private ClickListener spinListener;
    /**
     * Null until a spin ends on a cash or LIFE slot with particles on; act and drawBurst skip it
     * while it is null.
     */
    private ParticleBurst burst;
    /**
     * One of "PAYTM_CASH", "PAYPAL_CASH" or "LIFE", fixed in the constructor.
     */
    private String cashType;
    private int prizeSlot;
    /**
     * Null until selectPrize or startSpin sets it, and never cleared afterwards, so a later
     * startSpin turns to the same prize again.
     */
    private Prize currentPrize;
    /**
     * When true, the button uses the "button" region and gets spinListener, so a click starts the
     * spin. When false, the button has no listener and the owner must call startSpin.
     */
    private boolean autoSpin;
    private boolean altTable;

    public SpinWheel(TextureAtlas atlas, float wheelSize) {
        this(atlas, wheelSize,false,false);
    }

    /**
     * wheelSize is the side of the square wheel, and every inner size is a fixed fraction of it.
     */
    public SpinWheel(TextureAtlas atlas, float wheelSize,boolean autoSpin,boolean altTable) {
        this.autoSpin=autoSpin;
        this.altTable=altTable;

        String faceRegion;

        // Cash needs both the matching profile flag and isCashEnabled. The PAYTM_CASH check runs
        // first, so a profile with both flags gets PAYTM_CASH; anything else falls back to LIFE.
        if (GameState.userProfile.isPaytmUser() && GameState.userProfile.isCashEnabled()) {
            cashType = "PAYTM_CASH";
            faceRegion=altTable?"cr_in":"r_in";
        } else if (GameState.userProfile.isPaypalUser() && GameState.userProfile.isCashEnabled()) {
            cashType = "PAYPAL_CASH";
            faceRegion="d_in";
        } else {
            cashType = "LIFE";
            faceRegion="l_in";
        }

        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        this.atlas = assets.commonAtlas;

        // base and content sit in the same Stack and overlap. content holds only the pointer,
        // pinned to the top by content.top().
        Table base = new Table();
        Table content = new Table();
        add(base);
        add(content);

        Stack spinWheel = new Stack();

        // For wheelSize 400, the LED circle has radius 188 and each LED is 20 wide, around a face
        // 340 wide.
        LedRing ledRing = new LedRing(atlas, 0.47f * wheelSize, 0.05f * wheelSize);

        wheelFace = new Image(atlas.findRegion(faceRegion));
        ledRing.add(wheelFace).width(0.85f * wheelSize).height(0.85f * wheelSize);
        // The origin is the face's centre, so the rotateBy in startSpin turns it in place. It must
        // match the 0.85 size given to the cell above.
        wheelFace.setOrigin(0.85f * wheelSize / 2, 0.85f * wheelSize / 2);

        spinWheel.add(ledRing);

        Table spinGroup = new Table();
        TextureRegionDrawable btnDrawable = new TextureRegionDrawable(atlas.findRegion(autoSpin?"button":"btn_spin"));
        spinButton = new ImageButton(btnDrawable, btnDrawable, btnDrawable);
        Cell cell = spinGroup.add(spinButton);
        // The button is 40 percent of wheelSize and stays still while the face turns, since only
        // wheelFace gets the spin action.
        cell.width(0.40f * wheelSize).height(0.40f * wheelSize);
        spinWheel.add(spinGroup);

        TextureRegion pointerRegion = atlas.findRegion("pointer");
        float pointerWidth = 0.6f * wheelSize;
        // Keeps the region's aspect ratio. With wheelSize 400 the pointer is 240 wide, and a
        // region 200 wide and 100 high gives a height of 120.
        float pointerHeight = pointerWidth * pointerRegion.getRegionHeight() / pointerRegion.getRegionWidth();
        content.top();
        content.add(new Image(pointerRegion)).width(pointerWidth).height(pointerHeight);

        // The wheel is pushed below the top edge by a quarter of the pointer height (30 in that
        // example) while the pointer stays at the top, so the two overlap.
        base.add(spinWheel).padTop(pointerHeight * 0.25f).width(wheelSize).height(wheelSize);

        // Must run after cashType and altTable are set, since both select the table.
        buildPrizes();
        tweenManager = new TweenManager();
        spinListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                startSpin();
            }
        };

        spinSound = assets.assetManager.get("sounds/sound_spin.mp3", Music.class);
        if (autoSpin) {
            spinButton.addListener(spinListener);
        }
    }

    /**
     * Keys follow type + "_" + amount so that selectPrize can find them. The third Prize argument
     * is the slot, from 0 to 11. trySlots lists the TRY slots used when no key matches.
     */
    private void buildPrizes() {
        prizes = new HashMap<>();
        trySlots = new ArrayList<>();

        // matches takes a regular expression, but with no special characters it acts here as a
        // whole-string equality test.
        if (cashType.matches("PAYTM_CASH")) {
            // In this table trySlots stays empty and there is no TRY entry. A spin here without
            // a matching key from selectPrize therefore lands on slot 0, with no prize.
            if(altTable){
                prizes.put("LIFE_4", new Prize("LIFE", 4, 0));
                prizes.put("PAYTM_CASH_2", new Prize("PAYTM_CASH", 2, 1));
                prizes.put("PAYTM_CASH_20", new Prize("PAYTM_CASH", 20, 2));
                prizes.put("LIFE_4a", new Prize("LIFE", 4, 3));
                prizes.put("PAYTM_CASH_10", new Prize("PAYTM_CASH", 10, 4));
                prizes.put("LIFE_10", new Prize("LIFE", 10, 5));
                prizes.put("PAYTM_CASH_3", new Prize("PAYTM_CASH", 3, 6));
                prizes.put("LIFE_5", new Prize("LIFE", 5, 7));
                prizes.put("PAYTM_CASH_50", new Prize("PAYTM_CASH", 50, 8));
                prizes.put("LIFE_20", new Prize("LIFE", 20, 9));
                prizes.put("PAYTM_CASH_5", new Prize("PAYTM_CASH", 5, 10));
                prizes.put("PAYTM_CASH_500", new Prize("PAYTM_CASH", 500, 11));
            }else {
                trySlots.add(0);
                trySlots.add(2);

                // All TRY entries have amount 0. selectPrize("TRY", 0) therefore matches only
                // TRY_0. The other TRY slots are reached only through the trySlots fallback.
                prizes.put("TRY_0", new Prize("TRY", 0, 0));
                prizes.put("TRY_2", new Prize("TRY", 0, 2));
                prizes.put("PAYTM_CASH_2", new Prize("PAYTM_CASH", 2, 1));
                prizes.put("PAYTM_CASH_10", new Prize("PAYTM_CASH", 10, 4));
                prizes.put("PAYTM_CASH_3", new Prize("PAYTM_CASH", 3, 6));
                prizes.put("PAYTM_CASH_50", new Prize("PAYTM_CASH", 50, 8));
                prizes.put("PAYTM_CASH_5", new Prize("PAYTM_CASH", 5, 10));
                prizes.put("PAYTM_CASH_500", new Prize("PAYTM_CASH", 500, 11));
                prizes.put("LIFE_2", new Prize("LIFE", 2, 3));
                prizes.put("LIFE_10", new Prize("LIFE", 10, 5));
                prizes.put("LIFE_5", new Prize("LIFE", 5, 7));
                prizes.put("LIFE_20", new Prize("LIFE", 20, 9));
            }
        } else if (cashType.matches("PAYPAL_CASH")) {
            trySlots.add(0);
            trySlots.add(2);

            prizes.put("TRY_0", new Prize("TRY", 0, 0));
            prizes.put("TRY_2", new Prize("TRY", 0, 2));
            prizes.put("PAYPAL_CASH_100", new Prize("PAYPAL_CASH", 100, 1));
            prizes.put("PAYPAL_CASH_10", new Prize("PAYPAL_CASH", 10, 4));
            prizes.put("PAYPAL_CASH_25", new Prize("PAYPAL_CASH", 25, 6));
            prizes.put("PAYPAL_CASH_50", new Prize("PAYPAL_CASH", 50, 8));
            prizes.put("PAYPAL_CASH_1000", new Prize("PAYPAL_CASH", 1000, 10));
            prizes.put("PAYPAL_CASH_500", new Prize("PAYPAL_CASH", 500, 11));
            prizes.put("LIFE_2", new Prize("LIFE", 2, 3));
            prizes.put("LIFE_10", new Prize("LIFE", 10, 5));
            prizes.put("LIFE_5", new Prize("LIFE", 5, 7));
            prizes.put("LIFE_20", new Prize("LIFE", 20, 9));
        } else {
            // With three TRY slots, a fallback lands on slot 0, 2 or 10 with equal chance.
            trySlots.add(0);
            trySlots.add(2);
            trySlots.add(10);

            prizes.put("TRY_0", new Prize("TRY", 0, 0));
            prizes.put("TRY_2", new Prize("TRY", 0, 2));
            prizes.put("TRY_10", new Prize("TRY", 0, 10));
            prizes.put("LIFE_100", new Prize("LIFE", 100, 1));
            prizes.put("LIFE_2", new Prize("LIFE", 2, 3));
            prizes.put("LIFE_10", new Prize("LIFE", 10, 4));
            prizes.put("LIFE_10a", new Prize("LIFE", 10, 5));
            prizes.put("LIFE_25", new Prize("LIFE", 25, 6));
            prizes.put("LIFE_5", new Prize("LIFE", 5, 7));
            prizes.put("LIFE_50", new Prize("LIFE", 50, 8));
            prizes.put("LIFE_20", new Prize("LIFE", 20, 9));
            prizes.put("LIFE_500", new Prize("LIFE", 500, 11));
        }
    }

    /**
     * For an unknown type and amount pair, this picks a random slot from trySlots and records a
     * TRY prize with amount 0. The amount stored here is the one later passed to onLifeWon or
     * onCashWon.
     */
    public void selectPrize(String type, int amount) {
        // For example, selectPrize("LIFE", 20) builds "LIFE_20", which is slot 9 in every table
        // built here. On the LIFE wheel, selectPrize("PAYPAL_CASH", 10) finds no key and falls
        // back to a TRY slot.
        String key = type + "_" + amount;
        if (prizes.containsKey(key)) {
            currentPrize = prizes.get(key);
            prizeSlot = currentPrize.slot;
        } else {
            // Shuffling and then taking element 0 gives a uniform pick. It also reorders
            // trySlots in place.
            Collections.shuffle(trySlots);
            prizeSlot = trySlots.isEmpty() ? 0 : trySlots.get(0);
            currentPrize = new Prize("TRY", 0, prizeSlot);
        }
    }

    public void removeSpinListener(){
        spinButton.removeListener(spinListener);
    }

    public void startSpin() {
        // Removing the listener first means further clicks while the face turns cannot start a
        // second spin. Nothing in this class adds it back.
        removeSpinListener();
        // Actions.alpha with no duration sets the button's alpha to 0.95 at once.
        spinButton.addAction(Actions.alpha(0.95f));

        // Same fallback as in selectPrize, so a spin without selectPrize ends on a TRY slot with
        // amount 0, or on slot 0 when trySlots is empty.
        if (currentPrize == null) {
            Collections.shuffle(trySlots);
            prizeSlot = trySlots.isEmpty() ? 0 : trySlots.get(0);
            currentPrize = new Prize("TRY", 0, prizeSlot);
        }

        // ten full turns plus 30 degrees per slot of the prize
        float toAngle = -3600 - currentPrize.slot * 30;

        GameHelper.applyVolume(spinSound, 1);
        // The turn takes 10 seconds, with pow2 easing in at the start and out at the end. The run
        // step fires only after the turn finishes.
        Action spin = Actions.sequence(
                Actions.rotateBy(toAngle, 10f, Interpolation.pow2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // showPrizeIcon is posted, not called, so it runs on the render thread on
                        // a later frame, outside the face's action processing.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                showPrizeIcon();
                            }
                        });
                    }
                })
        );

        addWheelAction(spin);
    }

    public void addWheelAction(Action action) {
        // Actions added here run alongside any spin already on the face, since an actor runs all
        // its actions each frame.
        wheelFace.addAction(action);
    }

    private void showPrizeIcon() {
        // The icon comes from currentPrize.type: a wallet for either cash type, a heart for LIFE,
        // and none for TRY.
        TextureAtlas.AtlasRegion icon = null;
        if (currentPrize.type.matches("PAYTM_CASH") || currentPrize.type.matches("PAYPAL_CASH")) {
            icon = atlas.findRegion("icon_wallet");
        } else if (currentPrize.type.matches("LIFE")) {
            icon = atlas.findRegion("icon_heart_fill");
        }

        if (icon != null) {
            if (useParticles) {
                // The prize callback waits for the burst's onComplete, which fires only after all
                // 20 particles have reported done. The instance is kept in burst so that act(delta)
                // and drawBurst can reach it.
                burst = new ParticleBurst(icon, currentPrize.type, this) {
                    @Override
                    public void onComplete() {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (currentPrize.type.matches("PAYTM_CASH") || currentPrize.type.matches("PAYPAL_CASH")) {
                                    onCashWon(currentPrize.amount);
                                } else if (currentPrize.type.matches("LIFE")) {
                                    onLifeWon(currentPrize.amount);
                                }
                            }
                        });
                    }
                };
            }else{
                // Without particles, the prize callback is still posted, so it runs on a later
                // frame just as in the burst path.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPrize.type.matches("PAYTM_CASH") || currentPrize.type.matches("PAYPAL_CASH")) {
                            onCashWon(currentPrize.amount);
                        } else if (currentPrize.type.matches("LIFE")) {
                            onLifeWon(currentPrize.amount);
                        }
                    }
                });
            }
        } else {
            // Only a prize with no icon, which here means a TRY prize, reaches onSpinDone. This
            // method does not call it after onCashWon or onLifeWon.
            onSpinDone();
        }
    }

    public abstract void onLifeWon(int amount);

    public abstract void onCashWon(int amount);

    public abstract void onSpinDone();

    @Override
    public void act(float delta) {
        super.act(delta);
        // tweenManager.update moves the particle timelines. Their completion callbacks, and so the
        // posted prize callback, come only from inside this call.
        tweenManager.update(delta);
        if (burst != null) {
            burst.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * The draw(batch, parentAlpha) override only calls super, so the burst appears only when a caller
     * invokes drawBurst.
     */
    public void drawBurst(Batch batch, float parentAlpha) {
        if (burst != null) {
            burst.draw(batch, parentAlpha);
        }
    }

    /**
     * One LED: a base image with a glow image 1.5 times its size drawn over it, both centred on
     * the point given to setOffset.
     */
    private class GlowImage extends Image {
        private Image glow;
        private float offsetX, offsetY;

        public GlowImage(TextureRegion region, TextureRegion glow, float size) {
            super(region);
            setSize(size, size);
            setOrigin(size / 2, size / 2);
            float glowSize = 1.5f * size;
            this.glow = new Image(glow);
            this.glow.setSize(glowSize, glowSize);
            this.glow.setOrigin(glowSize / 2, glowSize / 2);
        }

        public void setOffset(float x, float y) {
            this.offsetX = x;
            this.offsetY = y;
        }

        /**
         * Loops forever with a period of four times time, which is 0.4 seconds for 0.1. altTime
         * begins with a pause instead of a fade, so the two variants run a quarter period apart.
         */
        public void pulse(boolean altTime, float time) {
            if (altTime) {
                glow.addAction(Actions.repeat(-1, Actions.sequence(
                        Actions.delay(time), Actions.fadeOut(time),
                        Actions.delay(time), Actions.fadeIn(time))));
            } else {
                glow.addAction(Actions.repeat(-1, Actions.sequence(
                        Actions.fadeOut(time), Actions.delay(time),
                        Actions.fadeIn(time), Actions.delay(time))));
            }
        }


        @Override
        public void act(float delta) {
            // Positions are set from the origins each frame, so the offset point is the centre of
            // both images whatever their size.
            setPosition(offsetX - getOriginX(), offsetY - getOriginY());
            glow.setPosition(offsetX - glow.getOriginX(), offsetY - glow.getOriginY());
            super.act(delta);
            glow.act(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The glow is drawn after the base so it lies on top; its fading alpha makes the LED
            // blink.
            super.draw(batch, parentAlpha);
            glow.draw(batch, parentAlpha);
        }
    }

    /**
     * Draws the background region and then 16 LEDs on a circle around its centre. The LEDs are not
     * added as children, so draw itself places, updates and draws them.
     */
    private class LedRing extends Table {
        private final int ledCount = 16;
        private float radius;
        private List<GlowImage> leds;

        public LedRing(TextureAtlas atlas, float radius, float ledSize) {
            super();
            setBackground(new TextureRegionDrawable(atlas.findRegion("back")));

            this.radius = radius;

            leds = new ArrayList<>();
            // flip alternates, so neighbouring LEDs pulse a quarter period apart.
            boolean flip = false;
            for (int index = 0; index < ledCount; index++) {
                GlowImage led = new GlowImage(atlas.findRegion("offLed"), atlas.findRegion("onLed"), ledSize);
                led.pulse(flip, 0.1f);
                leds.add(led);
                flip = !flip;
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            float cx = getX() + getWidth() / 2f;
            float cy = getY() + getHeight() / 2f;

            for (int index = 0; index < ledCount; index++) {
                // LEDs sit 22.5 degrees apart, starting at the right and going counterclockwise;
                // index 4 is at 90 degrees, straight above the centre.
                float ledAngle = index * 360f / ledCount;
                float x = radius * MathUtils.cosDeg(ledAngle) + cx;
                float y = radius * MathUtils.sinDeg(ledAngle) + cy;
                GlowImage led = leds.get(index);
                led.setOffset(x, y);
                // LEDs advance with Gdx's frame delta here rather than through act, so their pulse
                // moves only while the ring is drawn.
                led.act(Gdx.graphics.getDeltaTime());
                led.draw(batch, parentAlpha);
            }
        }
    }

    /**
     * One icon in a burst, drawn with its own size, scale and rotation around its origin, with
     * values set by the burst's tweens.
     */
    private class Particle extends Actor {
        private TextureRegion region;
        private float scale;

        private Particle(TextureRegion region, float scale) {
            this.region = region;
            this.scale = scale;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            setX(getX()*scale - getOriginX());
            setY(getY()*scale - getOriginY());
            batch.draw(
                    region,
                    getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation()
            );
        }
    }

    /**
     * Sends 20 particles from random points over the wheel's bounds to a top corner of the screen,
     * and calls onComplete once every one of them has finished.
     */
    private abstract class ParticleBurst extends Actor {
        private List<Particle> particles;
        private float height, width, scaleRatio;

        public ParticleBurst(TextureRegion region, String prizeType, SpinWheel spinWheel) {
            height = metrics.screenHeight;
            width = metrics.screenWidth;
            scaleRatio = metrics.screenHeight / height;
            particles = new ArrayList<>();

            int count = 20;
            Vector2 center = new Vector2(width / 2, height / 2);
            Rectangle wheelBounds = new Rectangle(spinWheel.getX(), spinWheel.getY(), spinWheel.getWidth(), spinWheel.getHeight());
            RandomSource random = RandomSource.getInstance();

            float particleWidth = metrics.screenWidth * 0.05f;
            // particleHeight keeps the region's height-to-width ratio. For example, an 800-wide
            // screen and a square region give 40 by 40 before the random factor of 1 to 1.5.
            float particleHeight = region.getRegionHeight() * particleWidth / region.getRegionWidth();

            Vector2 end = new Vector2();
            // The target sits near the top: top-left for LIFE, top-right for cash. On an 800 by
            // 480 screen the LIFE target is 40, 470.4.
            end.y = 0.98f * height;
            if (prizeType.matches("LIFE")) {
                end.x = 0.05f * width;
            } else {
                end.x = 0.95f * width;
            }

            for (int index = 0; index < count; index++) {
                Vector2 spawn = new Vector2();
                // Spawn points are uniform over the wheel's rectangle, as given by its own x, y,
                // width and height.
                spawn.x = random.range(wheelBounds.x, wheelBounds.x + wheelBounds.width);
                spawn.y = random.range(wheelBounds.y, wheelBounds.y + wheelBounds.height);

                Vector2 mid = new Vector2();
                mid.x = spawn.x - center.x;
                mid.y = spawn.y - wheelBounds.y;
                mid.nor().scl(random.range(4f, 6f));

                Particle particle = new Particle(region, scaleRatio);
                float sizeFactor = random.range(1f, 1.5f);
                Vector2 size = new Vector2(particleWidth * sizeFactor, particleHeight * sizeFactor);
                particle.setSize(size.x, size.y);
                particle.setOrigin(size.x / 2, size.y / 2);
                particles.add(particle);
                Vector2 mid2 = new Vector2();
                // The waypoint lies on the same screen edge as the target, halfway up from the
                // spawn, so the Catmull-Rom path bends toward that side. A spawn at y 100 with the
                // target at 470.4 gives a waypoint at y 285.2.
                mid2.x = end.x > width / 2 ? width : 0;
                mid2.y = spawn.y + (end.y - spawn.y) / 2;

                // Each timeline is parallel. Type 2 jumps to the spawn point and then follows the
                // path to the target in 3 seconds. Type 5 starts at 0, 0, goes to 1.5, 1.5 in 2
                // seconds, then to 0.5, 0.5 in 1 second, so both end together.
                Timeline.createParallel()
                        .push(Tween.set(particle, 2).target(spawn.x, spawn.y))
                        .push(
                                Tween.set(particle, 5)
                                        .target(0f, 0f)
                        )
                        .push(
                                Tween.to(particle, 2, 3f)
                                        .waypoint(mid2.x, mid2.y)
                                        .path(TweenPaths.catmullRom)
                                        .target(end.x, end.y)
                        )
                        .beginSequence()
                        .push(
                                Tween.to(particle, 5, 2f)
                                        .target(1.5f, 1.5f)
                        )
                        .push(
                                Tween.to(particle, 5, 1f)
                                        .target(0.5f, 0.5f)
                        )
                        .end()
                        .setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> action) {
                                // COMPLETE marks the end of this particle's timeline
                                if (type == TweenCallback.COMPLETE) {
                                    onParticleDone();
                                }
                            }
                        })
                        .delay(index * 0.1f)
                        .start(tweenManager);
            }
            finishedCount = 0;
        }

        private int finishedCount;

        /**
         * Compares with the literal 20, which must equal count in the constructor; with fewer
         * particles, onComplete would never fire.
         */
        private void onParticleDone() {
            finishedCount++;
            if (finishedCount == 20) {
                onComplete();
            }
        }

        @Override
        public void act(float delta) {
            // Runs only the particles' own actions. Their tweened values change in SpinWheel.act
            // through tweenManager.
            for (Particle particle : particles) {
                particle.act(delta);
            }
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            for (Particle particle : particles) {
                particle.draw(batch, parentAlpha);
            }
        }

        public abstract void onComplete();
    }

    /**
     * Holds a slot's prize. slot is private but readable from SpinWheel, since Prize is nested in
     * it.
     */
    private class Prize {
        String type;
        int amount;
        private int slot;

        public Prize(String type, int amount, int slot) {
            this.type = type;
            this.amount = amount;
            this.slot = slot;
        }
    }
}
