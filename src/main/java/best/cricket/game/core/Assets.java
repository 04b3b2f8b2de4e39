package best.cricket.game.core;

import com.badlogic.gdx.a.e_2;
import com.badlogic.gdx.b.b_2;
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

    public b_2 touchSound;
    public b_2 ballSound;
    public b_2 ballHitGroundSound;
    public b_2 caughtSound;
    public b_2 runSound;
    public b_2 shotSound;
    public b_2 outSound;
    public b_2 gameOverSound;

    public e_2 assetManager;
    private HashMap<String, TextureAtlas> atlasCache = new HashMap<>();

    public static Assets getInstance() {
        return instance;
    }

    public static void create() {
        if (instance != null) {
            instance.disposeSounds();
        }
        instance = new Assets();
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
        assetManager = new e_2();
    }

    public static void disposeAll() {
        instance.assetManager.c();
        instance.disposeSounds();
        for (TextureAtlas atlas : instance.atlasCache.values())
            atlas.dispose();
    }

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

    public void queueAssets() {
        queueBackgrounds();
        queueAtlases();
        queueUserTexture();
        queueSounds();

        assetManager.b("textures/sky_bg.png", Texture.class);
        assetManager.b("atlas/ball.atlas", TextureAtlas.class);
        assetManager.b("atlas/game.atlas", TextureAtlas.class);
        assetManager.b("sounds/ball.mp3", b_2.class);
        assetManager.b("sounds/ball_hit_ground.wav", b_2.class);
        assetManager.b("sounds/caught.mp3", b_2.class);
        assetManager.b("sounds/run_one.mp3", b_2.class);
        assetManager.b("sounds/run_two.mp3", b_2.class);
        assetManager.b("sounds/run_three.mp3", b_2.class);
        assetManager.b("sounds/run_four.mp3", b_2.class);
        assetManager.b("sounds/run_six.mp3", b_2.class);
        assetManager.b("sounds/out.mp3", b_2.class);
        assetManager.b("sounds/game_over.mp3", b_2.class);
        assetManager.b("sounds/hit.mp3", b_2.class);
        assetManager.b("sounds/sound_spin.mp3", b_2.class);
        assetManager.b("atlas/game_back.atlas", TextureAtlas.class);
        assetManager.b("atlas/balloons.atlas", TextureAtlas.class);
        assetManager.b("atlas/croud.atlas", TextureAtlas.class);

        assetManager.b("sounds/crowd_cheer.mp3", b_2.class);
    }

    public void loadAssets() {
        loadBackgrounds();
        loadAtlases();
        loadUserTexture();
        loadSounds();
    }

    private void queueBackgrounds() {
        assetManager.b("textures/backgrounds/" + "bg_redeem.png", Texture.class);
        assetManager.b("textures/backgrounds/" + "bg_dialog.png", Texture.class);
        assetManager.b("textures/backgrounds/" + "bg_shop.png", Texture.class);
        assetManager.b("textures/backgrounds/" + "bg_glow.png", Texture.class);
    }

    private void loadBackgrounds() {
        redeemBackground = assetManager.a("textures/backgrounds/" + "bg_redeem.png", Texture.class);
        redeemBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        dialogBackground = assetManager.a("textures/backgrounds/" + "bg_dialog.png", Texture.class);
        dialogBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        shopBackground = assetManager.a("textures/backgrounds/" + "bg_shop.png", Texture.class);
        shopBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        glowBackground = assetManager.a("textures/backgrounds/" + "bg_glow.png", Texture.class);
        glowBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    private void queueAtlases() {
        assetManager.b("textures/atlas/" + "common.atlas", TextureAtlas.class);
        assetManager.b("textures/atlas/" + "dialog.atlas", TextureAtlas.class);
        assetManager.b("textures/atlas/" + "continue.atlas", TextureAtlas.class);
        assetManager.b("textures/atlas/" + "end.atlas", TextureAtlas.class);
        assetManager.b("textures/atlas/" + "quit.atlas", TextureAtlas.class);
        assetManager.b("textures/atlas/" + "batman.atlas", TextureAtlas.class);

    }

    private void loadAtlases() {
        commonAtlas = assetManager.a("textures/atlas/" + "common.atlas", TextureAtlas.class);
        dialogAtlas = assetManager.a("textures/atlas/" + "dialog.atlas", TextureAtlas.class);
        continueAtlas = assetManager.a("textures/atlas/" + "continue.atlas", TextureAtlas.class);
        endAtlas = assetManager.a("textures/atlas/" + "end.atlas", TextureAtlas.class);
        quitAtlas = assetManager.a("textures/atlas/" + "quit.atlas", TextureAtlas.class);
        batmanAtlas = assetManager.a("textures/atlas/" + "batman.atlas", TextureAtlas.class);
    }

    private void queueUserTexture() {
        assetManager.b("textures/user_blue.png", Texture.class);
    }

    private void loadUserTexture() {
        userBlueTexture = assetManager.a("textures/user_blue.png", Texture.class);
    }

    private void queueSounds() {
        assetManager.b("sounds/touch.mp3", b_2.class);
        assetManager.b("sounds/shot.mp3", b_2.class);
    }

    private void loadSounds() {
        touchSound = assetManager.a("sounds/touch.mp3", b_2.class);
        shotSound = assetManager.a("sounds/shot.mp3", b_2.class);
    }

    public TextureAtlas createAtlas(String key, String path) {
        if (atlasCache.containsKey(key)) {
            return atlasCache.get(key);
        }
        TextureAtlas atlas = new TextureAtlas(path);
        atlasCache.put(key, atlas);
        return atlas;
    }
}
