package best.cricket.game.actor;

import best.cricket.game.field.GameScreen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;

/**
 * Crowd stand that plays a cheering animation and sound
 */
public class CrowdActor extends SpriteActor {
    private Animation<TextureRegion> animation;
    private float frameTime;
    private TextureRegion idleSprite;
    private int cheerState;

    private Music cheerSound;
    private GameScreen match;

    /**
     * Uses the no-argument super constructor, so sprite must be assigned before setup and apply,
     * because setup reads its ratio.
     */
    public CrowdActor(TextureAtlas atlas, GameScreen match) {

        sprite = atlas.findRegion("croud", 1);
        this.match = match;

        // Assign original non-cheering sprite
        idleSprite = sprite;

        animation = new Animation<>(
                // Frame duration
                0.45f,

                // REVERSED, the sprites display in reverse order
                atlas.findRegions("croud"), Animation.PlayMode.LOOP_REVERSED);

        setup();
        apply();

        cheerState = 0;

        // Sound of crowd cheering
        cheerSound = match.loadSound("crowd_cheer.mp3");
    }

    @Override
    public void setup() {
        width = 150f;
        // Keeps the sprite's getRegionHeight()/getRegionWidth() ratio at a width of 150.
        height = width * sprite.getRegionHeight() / sprite.getRegionWidth();
        x = -75f;
        y = 44f;
        scale = 1f;
    }

    @Override
    public void apply() {
        setWidth(width);
        setHeight(height);
        setY(y);
        setX(x);
        cheerState = 0; // Reset cheer
    }

    public void updateAnimation(float delta) {
        // cheerState 1 marks a cheer in progress; only then does frameTime advance and the animation
        // choose the sprite.
        if (cheerState == 1) {
            frameTime += delta;
            sprite = animation.getKeyFrame(frameTime);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void reset () {

    }

    /**
     * Cause a change in the sprite
     */
    public void cheer() {
        match.playSound(cheerSound, 0.8f);

        // Restarts the animation from its first displayed frame on each cheer.
        frameTime = 0;
        cheerState = 1;

        // Revert back to the idle sprite
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                cheerState = 0;
                sprite = idleSprite;
            }
        }, 3.0f);
    }

    @Override public void setTint(float r, float g, float b) {}

    @Override public void dispose() {}
}
