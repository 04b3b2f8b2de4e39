package best.cricket.game.core;

import best.cricket.game.dialog.ShopScreen;
import com.badlogic.gdx.f.a.b.j;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import java.util.List;

public class HorizontalPicker extends j {

    private final float switchInterval = 3f;
    public a_2<b_2> items;
    private n content;
    private List<ShopScreen.SelectableIcon> markers;
    private List<ShopScreen.ItemCard> toggles;
    private int selectedIndex;
    private float elapsed = 0f;
    private float itemWidth;
    private float margin;

    public HorizontalPicker(float itemWidth, float margin, List<ShopScreen.SelectableIcon> markers, List<ShopScreen.ItemCard> toggles) {
        super(null);
        this.itemWidth = itemWidth;
        this.margin = margin;
        setupLayout();
        e(true);
        this.markers = markers;
        this.toggles = toggles;
        this.selectedIndex = 0;
        this.elapsed = 0f;
    }

    private void setupLayout() {
        b(false, true);

        content = new n();
        content.c(0, margin, 0, margin);

        f(content);

        items = new a_2<b_2>();
    }

    public void addItem(b_2 actor) {
        items.add(actor);
        content.a(actor).a(itemWidth).b();
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        float newIdx = s() / itemWidth;

                if(!ab()&&!ac()&&!ad()) {
                    selectIndex((int) newIdx);
                }
        elapsed+=delta;
        if(elapsed>=switchInterval){
            if(!ab()&&!ac()&&!ad()) {
                int idx = selectedIndex + 1;
                if (idx >= items.size) {
                    idx = 0;
                }
                b(idx*itemWidth);
            }
            elapsed = 0f;
        }

    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    public void selectIndex(final int idx) {
        float currentPos = s();

        float pos = margin + (itemWidth * idx);
        if (currentPos < pos + (itemWidth * .5f)) {
            b(pos - margin);
        } else if (currentPos > pos + (itemWidth * .5f)) {
            b(pos + itemWidth + margin);
        }

        for (int i = 0; i < toggles.size(); i++) {
            toggles.get(i).setSelected(i == idx);
        }
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).setSelected(i == idx);
        }

        selectedIndex = idx;
    }
}
