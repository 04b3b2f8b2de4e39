package best.cricket.game.dialog;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.actors.RoundedBox;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SaveData;
import best.cricket.game.screen.TitleBlock;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountSummaryDialog extends BaseMenu {
    /**
     * player is read once, when the dialog is created. The code below reads GameState.userProfile
     * directly instead.
     */
    private SaveData player = GameState.userProfile;
    private ScreenMetrics metrics;
    private Assets assets;
    private TextureAtlas atlas;
    private FontFactory titleStyle;
    private FontFactory bodyStyle;
    private com.badlogic.gdx.f.a.b.h.a_2 rowStyle;
    private com.badlogic.gdx.f.a.c.n dividerDrawable;

    public AccountSummaryDialog(BaseScreen screen) {
        super(screen);
        showBackButton(true);

    }

    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        titleStyle = FontFactory.create(Fonts.normalFont, 16);
        bodyStyle = FontFactory.create(Fonts.normalFont, 12);

        rowStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        rowStyle.a = bodyStyle;
        rowStyle.b = Color.valueOf("656565");

        // The second argument is divided by density, so it shrinks on denser screens. With density
        // 2 it is 1.
        RoundedBox roundedBox = new RoundedBox(1,2/ metrics.density);
        roundedBox.setFillColor(Color.valueOf("656565"));
        dividerDrawable = roundedBox.toActor();
    }

    @Override
    public void layoutUi() {
        com.badlogic.gdx.f.a.b.n root = getContentTable();
        root.t().d(0f);
        root.t().e(0f);
        root.W();

        RoundedBox rBox  = new RoundedBox(10f,10f);
        rBox.setFillColor(Color.valueOf("111111"));
        root.a(rBox.toActor());
        com.badlogic.gdx.f.a.b.h.a_2 titleLabelStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        titleLabelStyle.a = titleStyle;
        titleLabelStyle.b = Color.WHITE;

        com.badlogic.gdx.f.a.b.n topRow = new com.badlogic.gdx.f.a.b.n();
        topRow.b(metrics.screenWidth * 0.02f);
        TextureRegion backRegion = atlas.findRegion("icon_back");
        float width = metrics.screenWidth * 0.08f;
        float height = backRegion.getRegionHeight() * width / backRegion.getRegionWidth();
        com.badlogic.gdx.f.a.c.n backIcon = ImageFactory.createPositionedImage(backRegion, width, height);
        com.badlogic.gdx.f.a.b.f_2 backBtn = new com.badlogic.gdx.f.a.b.f_2(backIcon, backIcon);
        backBtn.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });
        topRow.a((com.badlogic.gdx.f.a.b_2) backBtn).a(width).b(height).a(8);
        topRow.a(new com.badlogic.gdx.f.a.b.h("Account Summary", titleLabelStyle)).f();
        TextureRegion walletRegion = atlas.findRegion("icon_wallet");
        // The wallet icon takes its height from the title font and keeps its own r() to s() ratio
        // for the width.
        float hgt = titleStyle.getCapHeight();
        float wid = walletRegion.getRegionWidth() * hgt / walletRegion.getRegionHeight();
        topRow.a(new com.badlogic.gdx.f.a.b.e_2(walletRegion)).e(4 * metrics.density).a(wid).b(hgt);

        com.badlogic.gdx.f.a.b.h.a_2 valueStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        valueStyle.a = titleStyle;
        valueStyle.b = Color.valueOf("22b9ec");
        String value = "";
        // When isPaytmUser is true it takes precedence, and the Paytm cash is shown even if
        // isPaypalUser is also true.
        if(GameState.userProfile.isPaytmUser()){
            value = ""+ GameState.userProfile.getPaytmCash();
        }else if(GameState.userProfile.isPaypalUser()){
            value = ""+ GameState.userProfile.getPaypalCash();
        }
        com.badlogic.gdx.f.a.b.h wallet = new com.badlogic.gdx.f.a.b.h(value, valueStyle);
        topRow.a(wallet);
        root.a((com.badlogic.gdx.f.a.b_2) topRow).f().c().j();



        rBox.setFillColor(Color.valueOf("303030"));
        com.badlogic.gdx.f.a.c.n noData = rBox.toActor();
        root.a(new com.badlogic.gdx.f.a.b.e_2(noData)).f().c().b(metrics.screenHeight * 0.08f).d().j();


        rBox.setFillColor(Color.valueOf("242424"));

        com.badlogic.gdx.f.a.b.n tableHeader = new com.badlogic.gdx.f.a.b.n();
        tableHeader.c(metrics.density * 4, 0f, metrics.density * 4, 0f);
        tableHeader.a(rBox.toActor());

        com.badlogic.gdx.f.a.b.h.a_2 columnStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        columnStyle.a = titleStyle;
        columnStyle.b = Color.valueOf("656565");

        com.badlogic.gdx.f.a.b.h datetime = new com.badlogic.gdx.f.a.b.h("Date", columnStyle);
        datetime.a(1);
        // The columns take 0.2, 0.55 and 0.2 of screenWidth, which is 0.95 in total. At
        // screenWidth 1000 they are 200, 550 and 200.
        tableHeader.a(datetime).a(metrics.screenWidth * 0.2f).f();

        com.badlogic.gdx.f.a.b.h description = new com.badlogic.gdx.f.a.b.h("Description", columnStyle);
        description.a(1);
        tableHeader.a(description).a(metrics.screenWidth * 0.55f).a(1);

        com.badlogic.gdx.f.a.b.h amount = new com.badlogic.gdx.f.a.b.h("Amount", columnStyle);
        amount.a(1);
        tableHeader.a(amount).a(metrics.screenWidth * 0.2f).f();


        root.a((com.badlogic.gdx.f.a.b_2) tableHeader).f().c().j();

        com.badlogic.gdx.f.a.b.n dataTable = new com.badlogic.gdx.f.a.b.n();
        dataTable.c(metrics.density * 8);

        // The quoted literal holds a newline. Each date prints as day/month/two-digit year, then a
        // second line of "at" followed by the 12-hour time and the AM/PM marker.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy'\nat 'hh:mm aa");
        // A null contestList adds no rows, leaving only the header above an empty scroll area.
        if(GameState.contestList != null && GameState.contestList.size > 0){
            for(TitleBlock titleBlock: GameState.contestList){
                // Long.parseLong throws NumberFormatException if a caption is not a whole number.
                // The time offset is multiplied by 1000 before it is added to the parsed caption,
                // which Date takes as milliseconds.
                Date date = new Date((Long.parseLong(titleBlock.getCaption()) + (screen.resources.getLevel() * 1000)));
                addTransactionRow(dataTable,format.format(date),titleBlock.getTitle(),titleBlock.getSubtitle());
            }
        }

        com.badlogic.gdx.f.a.b.j scrollPane = new com.badlogic.gdx.f.a.b.j(dataTable);
        scrollPane.b(true,false);
        root.a((com.badlogic.gdx.f.a.b_2) scrollPane).f().c();
    }

    /**
     * Each call fills one row of three cells and then adds a divider row. The values passed in are
     * the formatted date, the title, and the subtitle as the amount.
     */
    private void addTransactionRow(com.badlogic.gdx.f.a.b.n dataTable, String dateTime, String description, String transactionValue){
        com.badlogic.gdx.f.a.b.h dateText = new com.badlogic.gdx.f.a.b.h(dateTime, rowStyle);
        dateText.a(1);
        dataTable.a(dateText).f().a(2);

        com.badlogic.gdx.f.a.b.h descriptionText = new com.badlogic.gdx.f.a.b.h(description, rowStyle);
        descriptionText.a(true);
        descriptionText.a(1);
        // This width must stay equal to the header's 0.55 of screenWidth, or the description
        // column drifts away from its heading.
        dataTable.a(descriptionText).a(1).a(metrics.screenWidth * 0.55f);

        com.badlogic.gdx.f.a.b.h valueText = new com.badlogic.gdx.f.a.b.h("₹ " + transactionValue, rowStyle);
        valueText.a(2);
        dataTable.a(valueText).a(2).f().j();
        // The divider spans 0.97 of screenWidth, slightly wider than the 0.95 taken by the three
        // columns.
        dataTable.a(new com.badlogic.gdx.f.a.b.e_2(dividerDrawable)).a(metrics.screenWidth * 0.97f).f(8 * metrics.density).h(8 * metrics.density).b(3).c().j();
    }
}
