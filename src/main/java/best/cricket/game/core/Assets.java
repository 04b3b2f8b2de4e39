/*
 * Holds the game's textures, atlases and sounds in one shared instance backed by a libGDX
 * AssetManager. create must run first, since getInstance only returns the field that create sets;
 * then queueAssets schedules files, the manager loads them, and loadAssets copies finished ones
 * into the public fields. Only some queued files reach fields here; the rest stay reachable by
 * path through assetManager. disposeAll clears the manager, disposes the sound fields and disposes
 * atlases built by createAtlas, which are cached by key outside the manager.
 */
package best.cricket.game.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;

public class Assets {
    private static Assets instance;

    public TextureAtlas dialogAtlas;
    public TextureAtlas commonAtlas;
    public TextureAtlas continueAtlas;
    public TextureAtlas endAtlas;
    public TextureAtlas gameBackAtlas;
    public TextureAtlas balloonsAtlas;
    public TextureAtlas crowdAtlas;
    public TextureAtlas quitAtlas;
    public TextureAtlas batmanAtlas;

    public Texture skyBackground;
    public Texture redeemBackground;
    public Texture dialogBackground;
    public Texture userBlueTexture;
    public Texture shopBackground;
    public Texture glowBackground;

    public Music touchSound;
    public Music ballSound;
    public Music ballHitGroundSound;
    public Music caughtSound;
    public Music runSound;
    public Music shotSound;
    public Music outSound;
    public Music gameOverSound;

    public AssetManager assetManager;
    /**
     * Atlases read straight from disk by createAtlas, keyed by a caller-chosen name; the
     * AssetManager does not track them, so they need their own dispose pass.
     */
    private HashMap<String, TextureAtlas> atlasCache = new HashMap<>();

    /**
     * Returns null until create has run; unlike ScreenMetrics, nothing is built on demand here.
     */
    public static Assets getInstance() {
        return instance;
    }

    /**
     * Replacing an existing instance disposes its sound fields before the reference is dropped.
     */
    public static void create() {
        if (instance != null) {
            instance.disposeSounds();
        }
        instance = new Assets();
        // Gives the new instance its AssetManager; without this call assetManager stays null and
        // queueAssets would throw.
        instance.resetFields();
    }

    private void resetFields() {
        skyBackground = null;
        redeemBackground = null;
        dialogBackground = null;
        shopBackground = null;
        touchSound = null;
        commonAtlas = null;
        crowdAtlas = null;
        balloonsAtlas = null;
        gameBackAtlas = null;
        ballSound = null;
        ballHitGroundSound = null;
        runSound = null;
        outSound = null;
        gameOverSound = null;
        assetManager = new AssetManager();
    }

    public static void disposeAll() {
        // Clearing the manager unloads and disposes everything it loaded, including the textures
        // and atlases loadAssets copied into fields.
        instance.assetManager.clear();
        instance.disposeSounds();
        for (TextureAtlas atlas : instance.atlasCache.values())
            atlas.dispose();
    }

    /**
     * Skips null fields, such as sounds that loadSounds never assigns.
     */
    private void disposeSafely(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void disposeSounds() {
        disposeSafely(ballSound);
        disposeSafely(ballHitGroundSound);
        disposeSafely(caughtSound);
        disposeSafely(runSound);
        disposeSafely(outSound);
        disposeSafely(gameOverSound);
        disposeSafely(touchSound);
    }

    /**
     * Only schedules loads; the manager must finish loading before loadAssets runs, because
     * AssetManager.get throws for an asset that is not loaded yet.
     */
    public void queueAssets() {
        queueBackgrounds();
        queueAtlases();
        queueUserTexture();
        queueSounds();

        assetManager.load("textures/sky_bg.png", Texture.class);
        assetManager.load("atlas/ball.atlas", TextureAtlas.class);
        assetManager.load("atlas/game.atlas", TextureAtlas.class);
        assetManager.load("sounds/ball.mp3", Music.class);
        assetManager.load("sounds/ball_hit_ground.wav", Music.class);
        assetManager.load("sounds/caught.mp3", Music.class);
        assetManager.load("sounds/run_one.mp3", Music.class);
        assetManager.load("sounds/run_two.mp3", Music.class);
        assetManager.load("sounds/run_three.mp3", Music.class);
        assetManager.load("sounds/run_four.mp3", Music.class);
        assetManager.load("sounds/run_six.mp3", Music.class);
        assetManager.load("sounds/out.mp3", Music.class);
        assetManager.load("sounds/game_over.mp3", Music.class);
        assetManager.load("sounds/hit.mp3", Music.class);
        assetManager.load("sounds/sound_spin.mp3", Music.class);
        assetManager.load("atlas/game_back.atlas", TextureAtlas.class);
        assetManager.load("atlas/balloons.atlas", TextureAtlas.class);
        assetManager.load("atlas/croud.atlas", TextureAtlas.class);

        assetManager.load("sounds/crowd_cheer.mp3", Music.class);
    }

    /**
     * Each step reads by the same path string its queue step used, so a path changed in one must
     * change in the other.
     */
    public void loadAssets() {
        loadBackgrounds();
        loadAtlases();
        loadUserTexture();
        loadSounds();
    }

    private void queueBackgrounds() {
        assetManager.load("textures/backgrounds/" + "bg_redeem.png", Texture.class);
        assetManager.load("textures/backgrounds/" + "bg_dialog.png", Texture.class);
        assetManager.load("textures/backgrounds/" + "bg_shop.png", Texture.class);
        assetManager.load("textures/backgrounds/" + "bg_glow.png", Texture.class);
    }

    private void loadBackgrounds() {
        redeemBackground = assetManager.get("textures/backgrounds/" + "bg_redeem.png", Texture.class);
        // Linear filtering smooths the backgrounds when they are scaled to screens of other sizes.
        redeemBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        dialogBackground = assetManager.get("textures/backgrounds/" + "bg_dialog.png", Texture.class);
        dialogBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        shopBackground = assetManager.get("textures/backgrounds/" + "bg_shop.png", Texture.class);
        shopBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        glowBackground = assetManager.get("textures/backgrounds/" + "bg_glow.png", Texture.class);
        glowBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    private void queueAtlases() {
        assetManager.load("textures/atlas/" + "common.atlas", TextureAtlas.class);
        assetManager.load("textures/atlas/" + "dialog.atlas", TextureAtlas.class);
        assetManager.load("textures/atlas/" + "continue.atlas", TextureAtlas.class);
        assetManager.load("textures/atlas/" + "end.atlas", TextureAtlas.class);
        assetManager.load("textures/atlas/" + "quit.atlas", TextureAtlas.class);
        assetManager.load("textures/atlas/" + "batman.atlas", TextureAtlas.class);

    }

    private void loadAtlases() {
        commonAtlas = assetManager.get("textures/atlas/" + "common.atlas", TextureAtlas.class);
        dialogAtlas = assetManager.get("textures/atlas/" + "dialog.atlas", TextureAtlas.class);
        continueAtlas = assetManager.get("textures/atlas/" + "continue.atlas", TextureAtlas.class);
        endAtlas = assetManager.get("textures/atlas/" + "end.atlas", TextureAtlas.class);
        quitAtlas = assetManager.get("textures/atlas/" + "quit.atlas", TextureAtlas.class);
        batmanAtlas = assetManager.get("textures/atlas/" + "batman.atlas", TextureAtlas.class);
    }

    private void queueUserTexture() {
        assetManager.load("textures/user_blue.png", Texture.class);
    }

    private void loadUserTexture() {
        userBlueTexture = assetManager.get("textures/user_blue.png", Texture.class);
    }

    private void queueSounds() {
        assetManager.load("sounds/touch.mp3", Music.class);
        assetManager.load("sounds/shot.mp3", Music.class);
    }

    private void loadSounds() {
        touchSound = assetManager.get("sounds/touch.mp3", Music.class);
        shotSound = assetManager.get("sounds/shot.mp3", Music.class);
    }

    /**
     * A key already seen returns its cached atlas and ignores path, so reusing a key with another
     * path still yields the first atlas.
     */
    public TextureAtlas createAtlas(String key, String path) {
        if (atlasCache.containsKey(key)) {
            return atlasCache.get(key);
        }
        TextureAtlas atlas = new TextureAtlas(path);
        atlasCache.put(key, atlas);
        return atlas;
    }
}
