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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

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
    private FontFactory titleFont;
    private FontFactory bodyFont;
    private Label.LabelStyle rowStyle;
    private TextureRegionDrawable dividerDrawable;

    public AccountSummaryDialog(BaseScreen screen) {
        super(screen);
        showBackButton(true);

    }

    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        titleFont = FontFactory.create(Fonts.normalFont, 16);
        bodyFont = FontFactory.create(Fonts.normalFont, 12);

        rowStyle = new Label.LabelStyle();
        rowStyle.font = bodyFont;
        rowStyle.fontColor = Color.valueOf("656565");

        // The second argument is divided by density, so it shrinks on denser screens. With density
        // 2 it is 1.
        RoundedBox roundedBox = new RoundedBox(1,2/ metrics.density);
        roundedBox.setFillColor(Color.valueOf("656565"));
        dividerDrawable = roundedBox.toDrawable();
    }

    @Override
    public void layoutUi() {
        Table root = getContentTable();
        root.defaults().space(0f);
        root.defaults().pad(0f);
        root.top();

        RoundedBox rBox  = new RoundedBox(10f,10f);
        rBox.setFillColor(Color.valueOf("111111"));
        root.setBackground(rBox.toDrawable());
        Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
        titleLabelStyle.font = titleFont;
        titleLabelStyle.fontColor = Color.WHITE;

        Table topRow = new Table();
        topRow.pad(metrics.screenWidth * 0.02f);
        TextureRegion backRegion = atlas.findRegion("icon_back");
        float width = metrics.screenWidth * 0.08f;
        float height = backRegion.getRegionHeight() * width / backRegion.getRegionWidth();
        TextureRegionDrawable backIcon = ImageFactory.createImage(backRegion, width, height);
        ImageButton backBtn = new ImageButton(backIcon, backIcon);
        backBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });
        topRow.add(backBtn).width(width).height(height).align(8);
        topRow.add(new Label("Account Summary", titleLabelStyle)).expandX();
        TextureRegion walletRegion = atlas.findRegion("icon_wallet");
        // The wallet icon takes its height from the title font and keeps its own getRegionWidth()
        // to getRegionHeight() ratio
        // for the width.
        float hgt = titleFont.getCapHeight();
        float wid = walletRegion.getRegionWidth() * hgt / walletRegion.getRegionHeight();
        topRow.add(new Image(walletRegion)).pad(4 * metrics.density).width(wid).height(hgt);

        Label.LabelStyle valueStyle = new Label.LabelStyle();
        valueStyle.font = titleFont;
        valueStyle.fontColor = Color.valueOf("22b9ec");
        String value = "";
        // When isPaytmUser is true it takes precedence, and the Paytm cash is shown even if
        // isPaypalUser is also true.
        if(GameState.userProfile.isPaytmUser()){
            value = ""+ GameState.userProfile.getPaytmCash();
        }else if(GameState.userProfile.isPaypalUser()){
            value = ""+ GameState.userProfile.getPaypalCash();
        }
        Label wallet = new Label(value, valueStyle);
        topRow.add(wallet);
        root.add(topRow).expandX().fillX().row();



        rBox.setFillColor(Color.valueOf("303030"));
        TextureRegionDrawable noData = rBox.toDrawable();
        root.add(new Image(noData)).expandX().fillX().height(metrics.screenHeight * 0.08f).fillY().row();


        rBox.setFillColor(Color.valueOf("242424"));

        Table tableHeader = new Table();
        tableHeader.pad(metrics.density * 4, 0f, metrics.density * 4, 0f);
        tableHeader.setBackground(rBox.toDrawable());

        Label.LabelStyle columnStyle = new Label.LabelStyle();
        columnStyle.font = titleFont;
        columnStyle.fontColor = Color.valueOf("656565");

        Label datetime = new Label("Date", columnStyle);
        datetime.setAlignment(1);
        // The columns take 0.2, 0.55 and 0.2 of screenWidth, which is 0.95 in total. At
        // screenWidth 1000 they are 200, 550 and 200.
        tableHeader.add(datetime).width(metrics.screenWidth * 0.2f).expandX();

        Label description = new Label("Description", columnStyle);
        description.setAlignment(1);
        tableHeader.add(description).width(metrics.screenWidth * 0.55f).align(1);

        Label amount = new Label("Amount", columnStyle);
        amount.setAlignment(1);
        tableHeader.add(amount).width(metrics.screenWidth * 0.2f).expandX();


        root.add(tableHeader).expandX().fillX().row();

        Table dataTable = new Table();
        dataTable.padTop(metrics.density * 8);

        // The quoted literal holds a newline. Each date prints as day/month/two-digit year, then a
        // second line of "at" followed by the 12-hour time and the AM/PM marker.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy'\nat 'hh:mm aa");
        // A null contestList adds no rows, leaving only the header above an empty scroll area.
        if(GameState.accountSummary != null && GameState.accountSummary.size > 0){
            for(TitleBlock titleBlock: GameState.accountSummary){
                // Long.parseLong throws NumberFormatException if a caption is not a whole number.
                // The time offset is multiplied by 1000 before it is added to the parsed caption,
                // which Date takes as milliseconds.
                Date date = new Date((Long.parseLong(titleBlock.getCaption()) + (screen.resources.getUtcOffsetSeconds() * 1000)));
                addTransactionRow(dataTable,format.format(date),titleBlock.getTitle(),titleBlock.getSubtitle());
            }
        }

        ScrollPane scrollPane = new ScrollPane(dataTable);
        scrollPane.setScrollingDisabled(true,false);
        root.add(scrollPane).expandX().fillX();
    }

    /**
     * Each call fills one row of three cells and then adds a divider row. The values passed in are
     * the formatted date, the title, and the subtitle as the amount.
     */
    private void addTransactionRow(Table dataTable, String dateTime, String description, String transactionValue){
        Label dateText = new Label(dateTime, rowStyle);
        dateText.setAlignment(1);
        dataTable.add(dateText).expandX().align(2);

        Label descriptionText = new Label(description, rowStyle);
        descriptionText.setWrap(true);
        descriptionText.setAlignment(1);
        // This width must stay equal to the header's 0.55 of screenWidth, or the description
        // column drifts away from its heading.
        dataTable.add(descriptionText).align(1).width(metrics.screenWidth * 0.55f);

        Label valueText = new Label("₹ " + transactionValue, rowStyle);
        valueText.setAlignment(2);
        dataTable.add(valueText).align(2).expandX().row();
        // The divider spans 0.97 of screenWidth, slightly wider than the 0.95 taken by the three
        // columns.
        dataTable.add(new Image(dividerDrawable)).width(metrics.screenWidth * 0.97f).padTop(8 * metrics.density).padBottom(8 * metrics.density).height(3).fillX().row();
    }
}
