package best.cricket.game.effect.projectile;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Hands out balloons drawn from the atlas given to the latest getInstance.
 */
public class ProjectileFactory {
    private static ProjectileFactory instance;

    private TextureAtlas atlas;

    public static void init() {
        instance = new ProjectileFactory();
    }

    public static ProjectileFactory getInstance(TextureAtlas atlas) {
        if (instance == null)
            init();
        instance.atlas = atlas;
        return instance;
    }

    /**
     * Obtains a balloon; it is placed by its setPath.
     */
    public Projectile obtain() {
        return new Projectile(atlas);
    }
}
