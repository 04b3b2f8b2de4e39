package best.cricket.game.actor;

import best.cricket.game.field.GameScreen;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.Timer;

/**
 * Crowd stand that plays a cheering animation and sound
 */
public class CrowdActor extends SpriteActor {
    private com.badlogic.gdx.graphics.g2d.a_2<o> animation;
    private float frameTime;
    private o idleSprite;
    private int frame;

    private com.badlogic.gdx.b.b_2 cheerSound;
    private GameScreen soundManager;

    /**
     * Uses the no-argument super constructor, so sprite must be assigned before setup and apply,
     * because setup reads its ratio.
     */
    public CrowdActor(n atlas, GameScreen soundManager) {

        sprite = atlas.a("croud", 1);
        this.soundManager = soundManager;

        // Assign original non-cheering sprite
        idleSprite = sprite;

        animation = new com.badlogic.gdx.graphics.g2d.a_2<>(
                // Frame duration
                0.45f,

                // REVERSED, the sprites display in reverse order
                atlas.b("croud"), com.badlogic.gdx.graphics.g2d.a_2.a_3.LOOP_REVERSED);

        setup();
        apply();

        frame = 0;

        // Sound of crowd cheering
        cheerSound = soundManager.loadSound("crowd_cheer.mp3");
    }

    @Override
    public void setup() {
        width = 150f;
        // Keeps the sprite's s()/r() ratio at a width of 150.
        height = width * sprite.s() / sprite.r();
        x = -75f;
        y = 44f;
        scale = 1f;
    }

    @Override
    public void apply() {
        g(width);
        h(height);
        f(y);
        e(x);
        frame = 0; // Reset cheer
    }

    public void updateAnimation(float delta) {
        // frame 1 marks a cheer in progress; only then does frameTime advance and the animation
        // choose the sprite.
        if (frame == 1) {
            frameTime += delta;
            sprite = animation.a(frameTime);
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    public void reset () {

    }

    /**
     * Cause a change in the sprite
     */
    public void cheer() {
        soundManager.playSound(cheerSound, 0.8f);

        // Restarts the animation from its first displayed frame on each cheer.
        frameTime = 0;
        frame = 1;

        // Revert back to the idle sprite
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                frame = 0;
                sprite = idleSprite;
            }
        }, 3.0f);
    }

    @Override public void setTint(float r, float g, float b) {}

    @Override public void dispose() {}
}
