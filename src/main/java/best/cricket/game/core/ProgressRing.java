package best.cricket.game.core;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.math.o;

public class ProgressRing {

    public static final o[] anchorPoints = new o[]{
            new o(.5f, 1),//top
            new o(1, 1), //top-right
            new o(1, .5f), //right
            new o(1, 0),
            new o(.5f, 0),
            new o(0, 0),
            new o(0, 0.5f),
            new o(0, 1),
            new o(0.5f, 1)
    };

    private o center;
    private float progress;
    private com.badlogic.gdx.graphics.g2d.o region;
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
    private o tipPoint;


    //Clockwise from top

    public ProgressRing(com.badlogic.gdx.graphics.g2d.o region, float x, float y, float width, float height, boolean clockwise) {
        this.region = region;
        this.originX = x;
        this.originY = y;
        this.width = width;
        this.height = height;
        regionLeft = region.l();
        regionBottom = region.m();
        regionRight = region.n();
        regionTop = region.o();
        regionWidth = regionRight - regionLeft;
        regionHeight = regionTop - regionBottom;
        progress = 0;
        vertices = new float[16 * 5]; //Max 16 vertices
        this.clockwise = clockwise;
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
            angle = startAngle - ((progress * 360) % 360);

        } else {
            angle = ((progress * 360) % 360) + startAngle;

        }
        tipPoint = new o(h.d(angle) + .5f, h.c(angle) + .5f);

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

    private boolean addSectorEdge(o p0, o p1, o p2, o tipPoint) {
        o intersection = new o();
        center = new o(0.5f, 0.5f);
        float color = com.badlogic.gdx.graphics.b_2.c.b();
        addPoint(center, color);

        addPoint(p0, color);

        if (g.a(center, tipPoint, p0, p1, intersection)) {
            //End!
            addPoint(intersection, color);
            addPoint(intersection, color);
            return true;
        } else if (g.a(center, tipPoint, p1, p2, intersection)) {
            addPoint(p1, color);
            addPoint(intersection, color);
            return true;
        }
        addPoint(p1, color);
        addPoint(p2, color);
        return false;
    }

    private void addPoint(o p, float color) {
        addVertex(
                originX + (p.d * width),
                originY + (p.e * height),
                color,
                regionLeft + (regionWidth * p.d),
                regionBottom + regionHeight - (regionHeight * p.e));
    }

    private void addVertex(float x, float y, float color, float u, float v) {
        //Rotate
        float pivotX = originX + (width / 2);
        float pivotY = originY + (height / 2);
        float tmpX = x - pivotX;
        float tmpY = y - pivotY;
        float cosTheta = h.d(60);
        float sinTheta = h.c(60);
        x = (cosTheta * tmpX) - (sinTheta * tmpY) + pivotX;
        y = (sinTheta * tmpX) + (cosTheta * tmpY) + pivotY;
        vertices[vertexCount++] = x;
        vertices[vertexCount++] = y;
        vertices[vertexCount++] = color;
        vertices[vertexCount++] = u;
        vertices[vertexCount++] = v;
    }

    public void draw(b_2 batch) {
        batch.a(region.k(), vertices, 0, vertexCount);
    }
}
