/*
 * Draws a texture region over part of a rectangle: the covered part sweeps clockwise from the
 * bottom-middle to where a ray from the centre, at angle plus rotation degrees, meets the border.
 * drawShape turns negative sizes into flip factors, updateShape rebuilds the vertex array only
 * when its inputs or the flip change, and the batch then draws the first one, two or three quads
 * of that array.
 */
package best.cricket.game.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class RadialFillDrawable implements Drawable {

    private final float[] vertices = new float[20 * 3];
    private Texture texture;
    private int fanSize = 0;
    private boolean dirty = true;
    /**
     * angle 270 points the ray straight down at rotation 0; raising rotation turns the ray
     * counterclockwise, so the covered part shrinks.
     */
    private float x, y, topHeight, bottomHeight, angle = 270.0f, rotation, offsetX, offsetY, regionX, regionY, regionRight, regionTop, regionWidth, regionHeight, srcWidth, srcHeight, leftWidth = 0, rightWidth = 0, minWidth = 0, minHeight = 0, flipX = 1, flipY = 1;


    public RadialFillDrawable(TextureRegion region) {
        this.texture = region.getTexture();
        regionX = region.getU();
        regionY = region.getV();
        regionRight = region.getU2();
        regionTop = region.getV2();
        regionWidth = regionRight - regionX;
        regionHeight = regionTop - regionY;
        srcWidth = region.getRegionWidth();
        srcHeight = region.getRegionHeight();
        setColor(Color.WHITE);

    }

    /**
     * Takes a packed color float, not a plain alpha, and writes it into the color slot at offset 2
     * of all twelve vertices; setVertex skips that slot, so the color outlives shape rebuilds.
     */
    public void setColorAlpha(float alpha) {
        int a = 2;
        for (int i = 0; i < 4 * 3; i++) {
            vertices[a] = alpha;
            a += 5;
        }
    }

    public void setColor(Color color) {
        setColorAlpha(color.toFloatBits());
    }

    /**
     * Maps a point linearly from the rectangle onto the region, with v inverted so the bottom edge
     * gets regionTop. Example: rectangle x 10, width 100 and a point at x 60 give u halfway
     * between regionX and regionRight.
     */
    private void putVertex(float[] vertices, int idx, float x, float y) {
        setVertex(vertices, idx, x, y, regionX + regionWidth * ((x - this.x) / srcWidth),
                regionY + regionHeight * (1 - (y - this.y) / srcHeight));
    }

    private void setVertex(float[] vertices, int idx, float x, float y, float u, float v) {
        // A flip factor of -1 mirrors about this.x + offsetX. Example: this.x 10, offsetX 0, width
        // 30 and flipX -1 send the right edge at 40 to 10 - 30 = -20, so the shape spans x - width
        // to x.
        vertices[idx++] = this.x + offsetX + (x - this.x - offsetX) * flipX; // X
        vertices[idx++] = this.y + offsetY + (y - this.y - offsetY) * flipY; // Y
        idx++;
        vertices[idx++] = u;
        vertices[idx] = v;
    }

    // Recomputes the triangle fan only when the bounds, rotation or region changed
    protected void updateShape(float x, float y, float width, float height, float rotation, float regionX, float regionY, float regionRight, float regionTop) {
        if (!dirty &&
                this.x == x &&
                this.y == y &&
                this.rotation == rotation &&
                srcWidth == width &&
                srcHeight == height &&
                this.regionX == regionX &&
                this.regionTop == regionTop &&
                this.regionRight == regionRight &&
                this.regionTop == regionTop
        ) {
            return;
        }
        // Stored before any vertex is placed, because putVertex and setVertex read this.x, this.y,
        // srcWidth and srcHeight.
        this.x = x;
        this.y = y;
        srcWidth = width;
        srcHeight = height;
        this.rotation = rotation;
        this.regionX = regionX;
        this.regionY = regionY;
        this.regionRight = regionRight;
        this.regionTop = regionTop;
        float halfWidth = srcWidth * 0.5f;
        float halfHeight = srcHeight * 0.5f;

        float right = x + srcWidth;
        float top = y + srcHeight;

        float midX = x + halfWidth;
        float midY = y + halfHeight;

        // Example: rotation 270 gives dirX -1 and dirY near 0, so t1 is halfWidth and t2 far
        // larger; the left-pointing branch then draws one quad, centre, bottom-middle,
        // bottom-left, left-middle, covering the lower-left quarter. Rotation 90 gives dirX 1 and
        // covers all but the lower-right quarter.
        float dirX = MathUtils.cosDeg(angle + rotation);
        float dirY = MathUtils.sinDeg(rotation + angle);

        // A zero component leaves its distance at this large value, so Math.min picks the other
        // side and no division by zero happens.
        float t1 = 100000000f, t2 = 100000000f;

        if (dirX != 0) t1 = Math.abs(halfWidth / dirX);
        if (dirY != 0) t2 = Math.abs(halfHeight / dirY);
        // val scales (dirX, dirY) to the nearer side, so (midX + edgeX, midY + edgeY) lies on the
        // bounds. Example: width 100, height 40, dirX 0.6 and dirY 0.8 give t1 83.3, t2 25 and val
        // 25, so edgeX is 15 and edgeY is 20.
        float val = Math.min(t1, t2);
        float edgeX = dirX * val;
        float edgeY = dirY * val;
        putVertex(vertices, 1 * 5, midX, y);

        // A ray pointing right means the sweep has passed the top: the first quad fills the whole
        // left half and the others fill the right half clockwise from the top-middle to the edge
        // point.
        if (dirX >= 0) {
            putVertex(vertices, 3 * 5, x, top);
            putVertex(vertices, 0 * 5, midX, top);
            putVertex(vertices, 2 * 5, x, y);
            putVertex(vertices, 6 * 5, midX, midY);

            putVertex(vertices, 7 * 5, midX, top);
            // t1 < t2 puts the edge point on a vertical side. Otherwise the sign of dirY picks the
            // top or bottom side.
            if (t1 < t2) {
                putVertex(vertices, 4 * 5, right, top);
                putVertex(vertices, 5 * 5, right, midY + edgeY);
                fanSize = 2;
            } else {
                if (dirY > 0) {
                    putVertex(vertices, 5 * 5, midX + edgeX, top);
                    // The half-way point lies on the top edge between the top-middle and the edge
                    // point, so this quad collapses to a triangle from the centre.
                    putVertex(vertices, 4 * 5, midX + edgeX * .5f, top);
                    fanSize = 2;
                } else {
                    putVertex(vertices, 4 * 5, right, top);

                    putVertex(vertices, 5 * 5, right, y);
                    putVertex(vertices, 11 * 5, midX, midY);
                    putVertex(vertices, 8 * 5, right, y);

                    putVertex(vertices, 10 * 5, midX + edgeX, y);
                    putVertex(vertices, 9 * 5, midX + edgeX * .5f, y);
                    fanSize = 3;
                }
            }
        } else {
            // A ray pointing left means the sweep has not reached the top-middle: only the left
            // half is partly covered, clockwise from the bottom-middle to the edge point.
            putVertex(vertices, 0 * 5, midX, midY);
            if (t1 < t2) {
                putVertex(vertices, 2 * 5, x, y);
                putVertex(vertices, 3 * 5, x, midY + edgeY);
                fanSize = 1;
            } else {
                if (dirY < 0) {
                    putVertex(vertices, 3 * 5, midX + edgeX, y);
                    putVertex(vertices, 2 * 5, midX + edgeX * .5f, y);
                    fanSize = 1;
                } else {
                    putVertex(vertices, 3 * 5, x, top);

                    putVertex(vertices, 2 * 5, x, y);
                    putVertex(vertices, 5 * 5, midX, midY);
                    putVertex(vertices, 6 * 5, x, top);

                    putVertex(vertices, 7 * 5, midX + edgeX * .5f, top);
                    putVertex(vertices, 4 * 5, midX + edgeX, top);
                    fanSize = 2;
                }
            }
        }
        dirty = false;
    }

    public void drawShape(Batch batch, float x, float y, float width, float height, float rotation) {
        // A negative size sets its flip factor to -1, a positive one back to 1, and the shape is
        // drawn with the absolute value. A flip unlike the last draw's rebuilds the shape.
        dirty |= flipX != (width < 0 ? -1 : 1) || flipY != (height < 0 ? -1 : 1);
        flipX = 1;
        flipY = 1;
        if (width < 0) {
            flipX = -1;
            width = -width;
        }
        if (height < 0) {
            flipY = -1;
            height = -height;
        }
        updateShape(x, y, width, height, rotation, regionX, regionY, regionRight, regionTop);
        // Each quad is 4 vertices of 5 floats, so fanSize 2 passes 40 floats.
        batch.draw(texture, vertices, 0, fanSize * 5 * 4);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // Uses the rotation stored by the last drawShape call, 0 before any, so a plain Drawable
        // draw repeats the last sweep.
        drawShape(batch, x, y, width, height, rotation);
    }


    @Override
    public float getLeftWidth() {
        return leftWidth;
    }

    @Override
    public float getRightWidth() {
        return rightWidth;
    }

    @Override
    public float getTopHeight() {
        return topHeight;
    }

    @Override
    public float getBottomHeight() {
        return bottomHeight;
    }

    @Override
    public float getMinWidth() {
        return minWidth;
    }

    @Override
    public float getMinHeight() {
        return minHeight;
    }
}
