/*
 * Draws part of a texture region as a pie-shaped sector that grows with progress. setProgress
 * finds the angle of the sweep's tip and rebuilds the vertex list by walking the square's edges
 * through anchorPoints in up to four groups, each emitted as four vertices that draw sends with
 * the region's texture to the batch. Points are unit-square coordinates mapped onto the x, y,
 * width, height box and onto the region's UV rectangle, and each vertex is turned 60 degrees about
 * the box center before it is stored.
 */
package best.cricket.game.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class ProgressRing {

    /**
     * Corners and edge midpoints of the unit square in clockwise order from the top middle,
     * repeated at the end so the walk closes; clockwise reads triples 0-1-2, 2-3-4, 4-5-6, 6-7-8,
     * and the other direction walks them back from 8.
     */
    public static final Vector2[] anchorPoints = new Vector2[]{
            new Vector2(.5f, 1),//top
            new Vector2(1, 1), //top-right
            new Vector2(1, .5f), //right
            new Vector2(1, 0),
            new Vector2(.5f, 0),
            new Vector2(0, 0),
            new Vector2(0, 0.5f),
            new Vector2(0, 1),
            new Vector2(0.5f, 1)
    };

    private Vector2 center;
    private float progress;
    private TextureRegion region;
    private float width;
    private float height;
    private float[] vertices;
    private int vertexCount = 0;
    private float originX;
    private float originY;
    private float regionLeft;
    private float regionBottom;
    private float regionRight;
    private float regionTop;
    private float regionWidth;
    private float regionHeight;
    private boolean clockwise;
    private float startAngle;
    private float angle;
    private Vector2 tipPoint;


    //Clockwise from top

    public ProgressRing(TextureRegion region, float x, float y, float width, float height, boolean clockwise) {
        this.region = region;
        this.originX = x;
        this.originY = y;
        this.width = width;
        this.height = height;
        regionLeft = region.getU();
        regionBottom = region.getV();
        regionRight = region.getU2();
        regionTop = region.getV2();
        regionWidth = regionRight - regionLeft;
        regionHeight = regionTop - regionBottom;
        progress = 0;
        // Each vertex takes 5 floats (x, y, packed color, u, v); four groups of four vertices is
        // the most rebuildVertices emits.
        vertices = new float[16 * 5]; //Max 16 vertices
        this.clockwise = clockwise;
        // 90 degrees points at the top middle, where the edge walk begins.
        startAngle = 90f;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        rebuildVertices();
    }

    private void rebuildVertices() {
        boolean endFound = false;
        vertexCount = 0;

        if (clockwise) {
            // Progress 0.25 gives 90 - 90 = 0 degrees, the right midpoint; the modulo makes
            // progress 1 give the same tip as 0.
            angle = startAngle - ((progress * 360) % 360);

        } else {
            angle = ((progress * 360) % 360) + startAngle;

        }
        // The tip lies on a circle of radius 1 around the square's center, farther out than any
        // corner, so the center-to-tip segment always crosses one of the square's edges.
        tipPoint = new Vector2(MathUtils.cosDeg(angle) + .5f, MathUtils.sinDeg(angle) + .5f);

        if (clockwise) {
            for (int i = 0; !endFound && i < anchorPoints.length - 1; i += 2) {
                endFound = addSectorEdge(anchorPoints[i], anchorPoints[i + 1], anchorPoints[i + 2], tipPoint);
            }
        } else {
            for (int i = 8; !endFound && i > 0; i -= 2) {
                endFound = addSectorEdge(anchorPoints[i], anchorPoints[i - 1], anchorPoints[i - 2], tipPoint);
            }
        }
    }

    /**
     * Emits one quad: center, p0, then either the crossing twice (tip crosses p0 to p1), p1 and
     * the crossing (tip crosses p1 to p2), or p1 and p2 when the pair is fully covered; true stops
     * the walk once the tip's edge is found.
     */
    private boolean addSectorEdge(Vector2 p0, Vector2 p1, Vector2 p2, Vector2 tipPoint) {
        Vector2 intersection = new Vector2();
        center = new Vector2(0.5f, 0.5f);
        float color = Color.WHITE.toFloatBits();
        addPoint(center, color);

        addPoint(p0, color);

        if (Intersector.intersectSegments(center, tipPoint, p0, p1, intersection)) {
            //End!
            addPoint(intersection, color);
            addPoint(intersection, color);
            return true;
        } else if (Intersector.intersectSegments(center, tipPoint, p1, p2, intersection)) {
            addPoint(p1, color);
            addPoint(intersection, color);
            return true;
        }
        addPoint(p1, color);
        addPoint(p2, color);
        return false;
    }

    private void addPoint(Vector2 p, float color) {
        // v is inverted against y, so p.y 1 maps to the region's V and p.y 0 to V2, matching
        // texture coordinates that grow downward.
        addVertex(
                originX + (p.x * width),
                originY + (p.y * height),
                color,
                regionLeft + (regionWidth * p.x),
                regionBottom + regionHeight - (regionHeight * p.y));
    }

    private void addVertex(float x, float y, float color, float u, float v) {
        //Rotate
        float pivotX = originX + (width / 2);
        float pivotY = originY + (height / 2);
        float tmpX = x - pivotX;
        float tmpY = y - pivotY;
        // Only positions are rotated, not UVs, so the drawn image turns with the sector by a fixed
        // 60 degrees.
        float cosTheta = MathUtils.cosDeg(60);
        float sinTheta = MathUtils.sinDeg(60);
        x = (cosTheta * tmpX) - (sinTheta * tmpY) + pivotX;
        y = (sinTheta * tmpX) + (cosTheta * tmpY) + pivotY;
        vertices[vertexCount++] = x;
        vertices[vertexCount++] = y;
        vertices[vertexCount++] = color;
        vertices[vertexCount++] = u;
        vertices[vertexCount++] = v;
    }

    public void draw(Batch batch) {
        // vertexCount counts floats, not vertices, which is what this Batch overload expects;
        // before the first setProgress it is 0 and nothing is drawn.
        batch.draw(region.getTexture(), vertices, 0, vertexCount);
    }
}
