package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

import java.util.ArrayList;
import java.util.List;

public class TutorialDialog extends BaseMenu {
    private Assets assets;
    private TextureAtlas atlas;
    private Texture slideOne;
    private Texture slideTwo;
    private Texture slideThree;
    private ScreenMetrics metrics;
    private Runnable onLastPage;

    public TutorialDialog(BaseScreen screen) {
        super(screen);
    }

    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;

        slideOne = new Texture("textures/tutorials/tut_one.png");
        slideTwo = new Texture("textures/tutorials/tut_two.png");
        slideThree = new Texture("textures/tutorials/tut_three.png");

    }

    @Override
    public void layoutUi() {
        float scrWidth = metrics.screenWidth;
        float scrHeight = metrics.screenHeight;

        Image slideOneIcon = new Image(slideOne);
        Image slideTwoIcon = new Image(slideTwo);
        Image slideThreeIcon = new Image(slideThree);

        Table markersLayout = new Table();
        TextureRegion activeRegion = atlas.findRegion("ic_active");
        TextureAtlas.AtlasRegion inactiveRegion = atlas.findRegion("ic_inactive");
        float iconWidth = activeRegion.getRegionWidth() * (metrics.screenHeight * 0.03f) / activeRegion.getRegionHeight();
        // The markers are square to the region's ratio, with a height of 0.03 of screenHeight. At
        // screenHeight 1920 that is 57.6.
        float iconHeight = metrics.screenHeight * 0.03f;

        TextureRegionDrawable activeDrawable = ImageFactory.createImage(activeRegion, iconWidth, iconHeight);
        TextureRegionDrawable inactiveDrawable = ImageFactory.createImage(inactiveRegion, iconWidth, iconHeight);

        // Only the first marker starts active, matching page 0 of the pager.
        ToggleIcon firstToggle = new ToggleIcon(activeDrawable, inactiveDrawable, true);
        ToggleIcon secondToggle = new ToggleIcon(activeDrawable, inactiveDrawable, false);
        ToggleIcon thirdToggle = new ToggleIcon(activeDrawable, inactiveDrawable, false);
        // Spacing of 0.025 of iconWidth is applied only on the inner sides, so the outer edges of
        // the row get none.
        markersLayout.add(firstToggle).width(iconWidth).height(iconHeight).padRight((0.025f * iconWidth));
        markersLayout.add(secondToggle).width(iconWidth).height(iconHeight).padLeft((0.025f * iconWidth)).padRight((0.025f * iconWidth));
        markersLayout.add(thirdToggle).width(iconWidth).height(iconHeight).padLeft((0.025f * iconWidth));

        List<ToggleIcon> tabMarkers = new ArrayList<>();
        tabMarkers.add(firstToggle);
        tabMarkers.add(secondToggle);
        tabMarkers.add(thirdToggle);

        final SlidePager slidePager = new SlidePager(scrWidth, 0f, tabMarkers);
        slidePager.setTouchable(Touchable.disabled);


        Table slideHolderOne = new Table();
        slideHolderOne.add(slideOneIcon).width(scrWidth).height(scrHeight);

        Table slideHolderTwo = new Table();
        slideHolderTwo.add(slideTwoIcon).width(scrWidth).height(scrHeight);

        Table slideHolderThree = new Table();
        slideHolderThree.add(slideThreeIcon).width(scrWidth).height(scrHeight);

        slidePager.addPage(slideHolderOne);
        slidePager.addPage(slideHolderTwo);
        slidePager.addPage(slideHolderThree);
        slidePager.setScrollingDisabled(false, true);


        Stack layeredContainer = new Stack();
        Table slideHolder = new Table();
        slideHolder.add(slidePager).width((float) metrics.screenWidth).height((float) metrics.screenHeight);

        Table markersTable = new Table();
        markersTable.top();
        markersTable.add(markersLayout).padTop((metrics.screenHeight * 0.01f)).row();
        Table spacer = new Table();
        // spacer holds the next button now. onLastPage later clears it and puts the closing button
        // in its place.
        markersTable.add(spacer).expand().align(20).pad((metrics.screenHeight * 0.01f));
        layeredContainer.add(slideHolder);
        layeredContainer.add(markersTable);

        getContentTable().add(layeredContainer).width((float) metrics.screenWidth).height((float) metrics.screenHeight);

        TextureRegion nextRegion = atlas.findRegion("btn_next");
        TextureAtlas.AtlasRegion gotRegion = atlas.findRegion("btn_got");
        float largeBtnWidth = scrWidth * 0.35f;
        float largeBtnHeight = nextRegion.getRegionHeight() * largeBtnWidth / nextRegion.getRegionWidth();


        TextureRegionDrawable nextDrawable = ImageFactory.createImage(nextRegion, largeBtnWidth, largeBtnHeight);
        TextureRegionDrawable gotDrawable = ImageFactory.createImage(gotRegion, largeBtnWidth, largeBtnHeight);
        final ImageButton nextButton = new ImageButton(nextDrawable);
        final ImageButton thanksButton = new ImageButton(gotDrawable);


        // On the last page the "next" button is swapped for the closing button
        onLastPage = new Runnable() {
            @Override
            public void run() {
                spacer.clearChildren();
                spacer.setTouchable(Touchable.childrenOnly);
                // The cell arguments repeat those of nextButton's cell, so the closing button
                // takes the same slot size.
                spacer.add(thanksButton).width(largeBtnWidth).height(largeBtnHeight).expandX().align(16).pad(metrics.screenWidth * 0.01f);
                // The listener is added here only once, because scrollToPage runs onLastPage only
                // on the first arrival at page 2.
                thanksButton.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        GameHelper.applyDefaultVolume();
                        dismiss();
                    }
                });
            }
        };
        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                int currPage = slidePager.currentPage;
                // The hard-coded 2 is the last index of the three pages. It must change together
                // with the check in scrollToPage if pages are added or removed.
                if (currPage < 2) {
                    slidePager.velocity = 0f;
                    slidePager.scrollToPage(++currPage);
                }
            }
        });
        spacer.add(nextButton).width(largeBtnWidth).height(largeBtnHeight).expandX().align(16).pad(metrics.screenWidth * 0.01f);

    }

    @Override
    public void hide() {
        super.hide();
        // Each opening loads its own slides, so they are released once the 0.4 s fade-out of the
        // hide is over.
        addAction(Actions.delay(0.4f, Actions.run(new Runnable() {
            @Override
            public void run() {
                slideOne.dispose();
                slideTwo.dispose();
                slideThree.dispose();
            }
        })));
    }

    private class ToggleIcon extends Image {
        private TextureRegionDrawable activeIcon;
        private TextureRegionDrawable inactiveIcon;

        public ToggleIcon(TextureRegionDrawable activeIcon, TextureRegionDrawable inactiveIcon, boolean active) {
            // The two drawables are shared by all three markers. Only the drawable in use changes
            // between them.
            super((active) ? activeIcon : inactiveIcon);
            this.activeIcon = activeIcon;
            this.inactiveIcon = inactiveIcon;
        }

        public void setActive(boolean active) {
            setDrawable((active) ? activeIcon : inactiveIcon);
        }
    }

    private class SlidePager extends ScrollPane {
        private Table pageGroup;
        public Array<Actor> pages;
        private float pageGap;
        private float pageWidth;
        private List<ToggleIcon> dots;
        private float velocity;
        private final float swipeThreshold = 5f;
        private boolean completed;
        private int currentPage;

        public SlidePager(float pageWidth, float pageGap, List<ToggleIcon> dots) {
            // layoutPages runs before dots is assigned. It must not touch dots.
            super(null);
            this.pageWidth = pageWidth;
            this.pageGap = pageGap;
            layoutPages();
            setFlickScroll(true);

            this.dots = dots;
            this.currentPage = 0;
            this.velocity = 0;
            this.completed = false;
        }

        private void layoutPages() {
            setScrollingDisabled(false, true);
            pageGroup = new Table();
            pageGroup.pad(0f, pageGap, 0f, pageGap);
            super.setWidget(pageGroup);
            pages = new Array<>();
        }


        public void addPage(Actor page) {
            pages.add(page);
            pageGroup.add(page).width(pageWidth).fill();
        }

        @Override
        public void act(float delta) {
            super.act(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
        }

        public void scrollToPage(int pageIndex) {
            float scrollX = getScrollX();
            // pageStart is pageGap plus one pageWidth per index. With width 1080, gap 0 and index
            // 2, it is 2160 and the midpoint is 2700.
            float pageStart = (pageGap + (pageWidth * pageIndex));


            // If scrollX is exactly at the midpoint, neither branch runs.
            if (scrollX < (pageStart + (pageWidth * 0.5f))) {
                setScrollX(pageStart - pageGap);
            } else if (scrollX > (pageStart + (pageWidth * 0.5f))) {
                setScrollX(pageStart + pageWidth + pageGap);
            }

            // Exactly one marker is active when pageIndex is in range. An index outside 0 to 2
            // leaves every marker inactive.
            for (int i = 0; i < dots.size(); i++) {
                dots.get(i).setActive((i == pageIndex));
            }
            currentPage = pageIndex;
            // completed makes onLastPage run at most once, even if page 2 is reached again.
            // onLastPage must be assigned before the pager can reach page 2.
            if (pageIndex == 2 && !completed) {
                completed = true;
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        onLastPage.run();
                    }
                });
            }

        }
    }
}
