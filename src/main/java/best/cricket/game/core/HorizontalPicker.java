/*
 * Scrolling row of fixed-width items that keeps one index selected and advances on its own. Each
 * frame act picks the item under the current scroll offset while the user is not panning, dragging
 * or flinging, and selectIndex marks the matching entries of the two passed lists by position.
 * Every three seconds it scrolls to the next item, wrapping to 0 after the last; the new offset
 * becomes the selection on a later act call.
 */
package best.cricket.game.core;

import best.cricket.game.dialog.ShopScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import java.util.List;

public class HorizontalPicker extends ScrollPane {

    private final float switchInterval = 3f;
    public Array<Actor> items;
    private Table content;
    private List<ShopScreen.SelectableIcon> markers;
    private List<ShopScreen.ItemCard> toggles;
    private int selectedIndex;
    private float elapsed = 0f;
    private float itemWidth;
    private float margin;

    public HorizontalPicker(float itemWidth, float margin, List<ShopScreen.SelectableIcon> markers, List<ShopScreen.ItemCard> toggles) {
        // No widget yet; setupLayout installs the content table once margin is set.
        super(null);
        this.itemWidth = itemWidth;
        this.margin = margin;
        setupLayout();
        setFlickScroll(true);
        this.markers = markers;
        this.toggles = toggles;
        this.selectedIndex = 0;
        this.elapsed = 0f;
    }

    private void setupLayout() {
        setScrollingDisabled(false, true);

        content = new Table();
        content.pad(0, margin, 0, margin);

        setWidget(content);

        items = new Array<Actor>();
    }

    public void addItem(Actor actor) {
        items.add(actor);
        content.add(actor).width(itemWidth).fill();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Division truncates when cast: with itemWidth 200 and scrollX 390, index 1 is chosen.
        float newIdx = getScrollX() / itemWidth;

                if(!isPanning()&&!isDragging()&&!isFlinging()) {
                    selectIndex((int) newIdx);
                }
        elapsed+=delta;
        if(elapsed>=switchInterval){
            if(!isPanning()&&!isDragging()&&!isFlinging()) {
                int idx = selectedIndex + 1;
                if (idx >= items.size) {
                    idx = 0;
                }
                setScrollX(idx*itemWidth);
            }
            elapsed = 0f;
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void selectIndex(final int idx) {
        float currentPos = getScrollX();

        // pos is the item's left edge inside the padded table; with itemWidth 200, margin 20 and
        // idx 1, pos is 220, so a scroll of 300 (below 320) snaps to 200 while 390 moves to 440.
        float pos = margin + (itemWidth * idx);
        if (currentPos < pos + (itemWidth * .5f)) {
            setScrollX(pos - margin);
        } else if (currentPos > pos + (itemWidth * .5f)) {
            setScrollX(pos + itemWidth + margin);
        }

        // toggles and markers match items by position, so both lists must be ordered like items.
        for (int i = 0; i < toggles.size(); i++) {
            toggles.get(i).setSelected(i == idx);
        }
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).setSelected(i == idx);
        }

        selectedIndex = idx;
    }
}
