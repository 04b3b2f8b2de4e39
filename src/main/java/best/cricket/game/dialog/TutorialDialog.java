package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

        com.badlogic.gdx.f.a.b.e_2 slideOneIcon = new com.badlogic.gdx.f.a.b.e_2(slideOne);
        com.badlogic.gdx.f.a.b.e_2 slideTwoIcon = new com.badlogic.gdx.f.a.b.e_2(slideTwo);
        com.badlogic.gdx.f.a.b.e_2 slideThreeIcon = new com.badlogic.gdx.f.a.b.e_2(slideThree);

        com.badlogic.gdx.f.a.b.n markersLayout = new com.badlogic.gdx.f.a.b.n();
        TextureRegion activeRegion = atlas.findRegion("ic_active");
        TextureAtlas.AtlasRegion inactiveRegion = atlas.findRegion("ic_inactive");
        float iconWidth = activeRegion.getRegionWidth() * (metrics.screenHeight * 0.03f) / activeRegion.getRegionHeight();
        // The markers are square to the region's ratio, with a height of 0.03 of screenHeight. At
        // screenHeight 1920 that is 57.6.
        float iconHeight = metrics.screenHeight * 0.03f;

        com.badlogic.gdx.f.a.c.n activeDrawable = ImageFactory.createPositionedImage(activeRegion, iconWidth, iconHeight);
        com.badlogic.gdx.f.a.c.n inactiveDrawable = ImageFactory.createPositionedImage(inactiveRegion, iconWidth, iconHeight);

        // Only the first marker starts active, matching page 0 of the pager.
        ToggleIcon firstToggle = new ToggleIcon(activeDrawable, inactiveDrawable, true);
        ToggleIcon secondToggle = new ToggleIcon(activeDrawable, inactiveDrawable, false);
        ToggleIcon thirdToggle = new ToggleIcon(activeDrawable, inactiveDrawable, false);
        // Spacing of 0.025 of iconWidth is applied only on the inner sides, so the outer edges of
        // the row get none.
        markersLayout.a(firstToggle).a(iconWidth).b(iconHeight).i((0.025f * iconWidth));
        markersLayout.a(secondToggle).a(iconWidth).b(iconHeight).g((0.025f * iconWidth)).i((0.025f * iconWidth));
        markersLayout.a(thirdToggle).a(iconWidth).b(iconHeight).g((0.025f * iconWidth));

        List<ToggleIcon> tabMarkers = new ArrayList<>();
        tabMarkers.add(firstToggle);
        tabMarkers.add(secondToggle);
        tabMarkers.add(thirdToggle);

        final SlidePager slidePager = new SlidePager(scrWidth, 0f, tabMarkers);
        slidePager.a(com.badlogic.gdx.f.a.i.disabled);


        com.badlogic.gdx.f.a.b.n slideHolderOne = new com.badlogic.gdx.f.a.b.n();
        slideHolderOne.a(slideOneIcon).a(scrWidth).b(scrHeight);

        com.badlogic.gdx.f.a.b.n slideHolderTwo = new com.badlogic.gdx.f.a.b.n();
        slideHolderTwo.a(slideTwoIcon).a(scrWidth).b(scrHeight);

        com.badlogic.gdx.f.a.b.n slideHolderThree = new com.badlogic.gdx.f.a.b.n();
        slideHolderThree.a(slideThreeIcon).a(scrWidth).b(scrHeight);

        slidePager.addPage(slideHolderOne);
        slidePager.addPage(slideHolderTwo);
        slidePager.addPage(slideHolderThree);
        slidePager.b(false, true);


        com.badlogic.gdx.f.a.b.m layeredContainer = new com.badlogic.gdx.f.a.b.m();
        com.badlogic.gdx.f.a.b.n slideHolder = new com.badlogic.gdx.f.a.b.n();
        slideHolder.a((com.badlogic.gdx.f.a.b_2) slidePager).a((float) metrics.screenWidth).b((float) metrics.screenHeight);

        com.badlogic.gdx.f.a.b.n markersTable = new com.badlogic.gdx.f.a.b.n();
        markersTable.W();
        markersTable.a((com.badlogic.gdx.f.a.b_2) markersLayout).f((metrics.screenHeight * 0.01f)).j();
        com.badlogic.gdx.f.a.b.n spacer = new com.badlogic.gdx.f.a.b.n();
        // spacer holds the next button now. onLastPage later clears it and puts the closing button
        // in its place.
        markersTable.a((com.badlogic.gdx.f.a.b_2) spacer).e().a(20).e((metrics.screenHeight * 0.01f));
        layeredContainer.a((com.badlogic.gdx.f.a.b_2) slideHolder);
        layeredContainer.a((com.badlogic.gdx.f.a.b_2) markersTable);

        getContentTable().a((com.badlogic.gdx.f.a.b_2) layeredContainer).a((float) metrics.screenWidth).b((float) metrics.screenHeight);

        TextureRegion nextRegion = atlas.findRegion("btn_next");
        TextureAtlas.AtlasRegion gotRegion = atlas.findRegion("btn_got");
        float largeBtnWidth = scrWidth * 0.35f;
        float largeBtnHeight = nextRegion.getRegionHeight() * largeBtnWidth / nextRegion.getRegionWidth();


        com.badlogic.gdx.f.a.c.n nextDrawable = ImageFactory.createPositionedImage(nextRegion, largeBtnWidth, largeBtnHeight);
        com.badlogic.gdx.f.a.c.n gotDrawable = ImageFactory.createPositionedImage(gotRegion, largeBtnWidth, largeBtnHeight);
        final com.badlogic.gdx.f.a.b.f_2 nextButton = new com.badlogic.gdx.f.a.b.f_2(nextDrawable);
        final com.badlogic.gdx.f.a.b.f_2 thanksButton = new com.badlogic.gdx.f.a.b.f_2(gotDrawable);


        // On the last page the "next" button is swapped for the closing button
        onLastPage = new Runnable() {
            @Override
            public void run() {
                spacer.x();
                spacer.a(com.badlogic.gdx.f.a.i.childrenOnly);
                // The cell arguments repeat those of nextButton's cell, so the closing button
                // takes the same slot size.
                spacer.a((com.badlogic.gdx.f.a.b_2) thanksButton).a(largeBtnWidth).b(largeBtnHeight).f().a(16).e(metrics.screenWidth * 0.01f);
                // The listener is added here only once, because scrollToPage runs onLastPage only
                // on the first arrival at page 2.
                thanksButton.a(new com.badlogic.gdx.f.a.c.e_2() {
                    @Override
                    public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                        GameHelper.applyDefaultVolume();
                        dismiss();
                    }
                });
            }
        };
        nextButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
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
        spacer.a((com.badlogic.gdx.f.a.b_2) nextButton).a(largeBtnWidth).b(largeBtnHeight).f().a(16).e(metrics.screenWidth * 0.01f);

    }

    @Override
    public void c() {
        super.c();
        // Each opening loads its own slides, so they are released once the 0.4 s fade-out of the
        // hide is over.
        b(com.badlogic.gdx.f.a.a.a_2.a(0.4f, com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                slideOne.dispose();
                slideTwo.dispose();
                slideThree.dispose();
            }
        })));
    }

    private class ToggleIcon extends com.badlogic.gdx.f.a.b.e_2 {
        private com.badlogic.gdx.f.a.c.n activeIcon;
        private com.badlogic.gdx.f.a.c.n inactiveIcon;

        public ToggleIcon(com.badlogic.gdx.f.a.c.n activeIcon, com.badlogic.gdx.f.a.c.n inactiveIcon, boolean active) {
            // The two drawables are shared by all three markers. Only the drawable in use changes
            // between them.
            super((active) ? activeIcon : inactiveIcon);
            this.activeIcon = activeIcon;
            this.inactiveIcon = inactiveIcon;
        }

        public void setActive(boolean active) {
            a((active) ? activeIcon : inactiveIcon);
        }
    }

    private class SlidePager extends com.badlogic.gdx.f.a.b.j {
        private com.badlogic.gdx.f.a.b.n pageGroup;
        public Array<com.badlogic.gdx.f.a.b_2> pages;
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
            e(true);

            this.dots = dots;
            this.currentPage = 0;
            this.velocity = 0;
            this.completed = false;
        }

        private void layoutPages() {
            b(false, true);
            pageGroup = new com.badlogic.gdx.f.a.b.n();
            pageGroup.c(0f, pageGap, 0f, pageGap);
            super.f(pageGroup);
            pages = new Array<>();
        }


        public void addPage(com.badlogic.gdx.f.a.b_2 page) {
            pages.add(page);
            pageGroup.a(page).a(pageWidth).b();
        }

        @Override
        public void a(float delta) {
            super.a(delta);
        }

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
        }

        public void scrollToPage(int pageIndex) {
            float scrollX = s();
            // pageStart is pageGap plus one pageWidth per index. With width 1080, gap 0 and index
            // 2, it is 2160 and the midpoint is 2700.
            float pageStart = (pageGap + (pageWidth * pageIndex));


            // If scrollX is exactly at the midpoint, neither branch runs.
            if (scrollX < (pageStart + (pageWidth * 0.5f))) {
                b(pageStart - pageGap);
            } else if (scrollX > (pageStart + (pageWidth * 0.5f))) {
                b(pageStart + pageWidth + pageGap);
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
                Gdx.app.a(new Runnable() {
                    @Override
                    public void run() {
                        onLastPage.run();
                    }
                });
            }

        }
    }
}
