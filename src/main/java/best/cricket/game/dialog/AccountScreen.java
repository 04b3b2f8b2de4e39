package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import best.cricket.game.core.Assets;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ImageLoader;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.ui.masks.Masks;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BackgroundActor;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen2.HomeScreen;

/**
 * Full-screen menu listing the player's account details and actions, plus one rotating promo card
 * at the bottom.
 */
public class AccountScreen extends BaseMenu {

    private TextureAtlas dialogAtlas;
    private Label.LabelStyle labelStyle;
    private ScreenMetrics metrics;
    private NinePatchDrawable profileBox;
    private Assets assets;
    private TextureAtlas atlas;

    /**
     * The screen is always shown full screen.
     */
    public AccountScreen(BaseScreen screen) {
        super(screen);
        setFillParent(true);
    }

    @Override
    public void buildUi() {

        // layoutUi reads layout, resources2, atlas, labelStyle and profileBox, so this method must
        // have run before layoutUi is called.
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        dialogAtlas = assets.dialogAtlas;

        labelStyle = new Label.LabelStyle();
        // The bordered 16-size font is shared by the heading and every menu row through
        // labelStyle.
        labelStyle.font = FontFactory.getFont(Fonts.grobFont, 16).withBorder(0.2f, Color.BLACK);
        labelStyle.fontColor = Color.WHITE;

        TextureAtlas.AtlasRegion region = atlas.findRegion("img_box_profile");
        // The 15-pixel borders of img_box_profile keep their size and only the centre stretches,
        // so the rounded box edges do not distort at any row width.
        NinePatch profileDrawable = new NinePatch(region, 15, 15, 15, 15);
        profileBox = new NinePatchDrawable(profileDrawable);
        profileBox.setMinWidth(32);
        profileBox.setMinHeight(32);
    }

    @Override
    public void layoutUi() {
        // Called again from onResult to rebuild the screen, so everything here is re-read from
        // GameState and SettingsStore on each call.
        TextureRegionDrawable backgroundImage = ImageFactory.createImage(assets.shopBackground, metrics.screenWidth, metrics.screenHeight);
        Table root = getContentTable();
        root.setBackground(backgroundImage);
        root.top();
        root.pad(metrics.screenWidth * 0.02f);

        Table account = new Table();
        account.add(new Label("ACCOUNT DETAILS", labelStyle)).height(2)
                .padBottom(metrics.density * 8).row();

        // The profile frame is square and sized from the screen width, e.g. 1080 wide gives 324 by
        // 324.
        float height = metrics.screenWidth * 0.3f;
        TextureRegionDrawable profileFrame = ImageFactory.createImage(atlas.findRegion("frame_circle"), height, height);
        Table profileContainer = new Table();
        profileContainer.setBackground(profileFrame);

        final BackgroundActor profileImage = new BackgroundActor(Masks.getCircleMask());
        // Without an image URL nothing is loaded and the circle-masked actor is left without a
        // picture.
        if (SettingsStore.getInstance().getImageUrl() != null) {
            ImageLoader.loadTexture(SettingsStore.getInstance().getImageUrl(), profileImage);
        }
        // The picture is 85% of the frame size (275.4 for a 324 frame), so the frame ring stays
        // visible around it.
        profileContainer.add(profileImage)
                .width(height * 0.85f).height(height * 0.85f);

        account.add(profileContainer).width(height).height(height);

        Table detailsTable = new Table();
        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = FontFactory.getFont(Fonts.normalFont, 25).withColor(Color.BLACK);
        titleStyle.fontColor = Color.WHITE;
        detailsTable.add(new Label(GameState.userProfile.getName(), titleStyle)).row();
        // Balance row
        Label.LabelStyle amountStyle = new Label.LabelStyle();
        amountStyle.font = FontFactory.getFont(Fonts.normalFont, 16);
        amountStyle.fontColor = Color.WHITE;
        Table moneyRow = new Table();
        TextureRegion walletDrawable = atlas.findRegion("icon_wallet");
        // If both balances exist only the primary one is shown. If neither exists the money row
        // stays empty but is still added.
        if (GameState.userProfile.isPaytmUser()) {
            Cell walletIconCell = moneyRow.add(new Image(walletDrawable));
            float walletHeight = amountStyle.font.getLineHeight();
            // The icon height follows the font line height and the width keeps the
            // getRegionWidth()/getRegionHeight() ratio,
            // e.g. height 20 with getRegionWidth()=60 and getRegionHeight()=40 gives width 30 and a gap of 9.
            float walletWidth = (walletHeight * walletDrawable.getRegionWidth()) / walletDrawable.getRegionHeight();
            walletIconCell.width(walletWidth).height(walletHeight).padRight(walletWidth * 0.3f);
            moneyRow.add(new Label(""+ GameState.userProfile.getPaytmCash(), amountStyle));
        } else if (GameState.userProfile.isPaypalUser()) {
            Cell walletIconCell = moneyRow.add(new Image(walletDrawable));
            float walletHeight = amountStyle.font.getLineHeight();
            float walletWidth = (walletHeight * walletDrawable.getRegionWidth()) / walletDrawable.getRegionHeight();
            walletIconCell.width(walletWidth).height(walletHeight).padRight(walletWidth * 0.3f);
            moneyRow.add(new Label(""+ GameState.userProfile.getPaypalCash(), amountStyle));
        }
        detailsTable.add(moneyRow);
        account.add(detailsTable).padLeft(metrics.density * 10);
        Stack accountButtonStack = new Stack();
        accountButtonStack.add(account);
        // Touchable is needed so the profile click listener attached to the whole account block
        // receives taps.
        account.setTouchable(Touchable.enabled);
        Table backButtonContainer = new Table();
        backButtonContainer.top().left();
        TextureRegion backIcon = atlas.findRegion("icon_back");
        float backHeight = metrics.screenHeight * 0.05f;
        float backWidth = (backHeight * backIcon.getRegionWidth()) / backIcon.getRegionHeight();
        accountButtonStack.add(backButtonContainer);
        TextureRegionDrawable backIconImage = ImageFactory.createImage(backIcon, backWidth, backHeight);
        ImageButton back = new ImageButton(backIconImage, backIconImage, backIconImage);
        back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });
        backButtonContainer.add(back).width(backWidth).height(backHeight);

        root.add(accountButtonStack).expandX().fillX().padBottom(metrics.density * 16).row();

        Table profileCell = createMenuItem("ic_profile", "Profile");
        root.add(profileCell).expandX().fillX().padBottom(metrics.density * 8).row();

        Table inviteCell = createMenuItem("ic_invite", "Invite and Earn");
        root.add(inviteCell).expandX().fillX().padBottom(metrics.density * 8).row();

        Table accountSummaryCell = createMenuItem("ic_summary", "Account Summary");
        Table redeemCell = createMenuItem("ic_redeem", "Redeem");
        // Summary and Redeem rows are built either way, but they are only added when the player
        // has some balance, so their listeners never fire otherwise.
        if (GameState.userProfile.isPaytmUser() || GameState.userProfile.isPaypalUser()) {
            root.add(accountSummaryCell).expandX().fillX().padBottom(metrics.density * 8).row();
            root.add(redeemCell).expandX().fillX().padBottom(metrics.density * 8).row();
        }

        Table settingCell = createMenuItem("ic_setting", "Settings");
        root.add(settingCell).expandX().fillX().padBottom(metrics.density * 8).row();

        Table feedbacksCell = createMenuItem("ic_feedback", "Feedbacks");
        root.add(feedbacksCell).expandX().fillX().row();

        // Adds at most one promo card and updates the stored card type. Every rebuild through
        // onResult therefore moves the rotation on again.
        addPromoCard(root);

        ClickListener profileClick = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                final ProcessingDialog dialog = new ProcessingDialog(screen, "Please wait..");
                dialog.showOn(getStage());
                GameApi api = new GameApi(game);
                // The processing dialog is closed on every outcome. ProfileScreen only opens on
                // success, and failures give no message.
                api.fetchUserProfile(true, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The result can arrive off the render thread, so the UI work is handed to
                        // the render thread.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                dialog.close();
                                new ProfileScreen(screen).show(screen.getStage());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String result) {
                        dialog.close();
                    }

                    @Override
                    public void onError(String result) {
                        dialog.close();
                    }
                });


            }
        };
        account.addListener(profileClick);
        profileCell.addListener(profileClick);

        inviteCell.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
              GameHelper.applyDefaultVolume();
              new InviteAndEarnScreen(screen).show(screen.getStage());
          }
      });
        accountSummaryCell.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
              GameHelper.applyDefaultVolume();
              final ProcessingDialog dialog = new ProcessingDialog(screen, "Please wait..");
              dialog.showOn(getStage());
              GameApi api = new GameApi(game);
              api.fetchAccountSummary(new ResultCallback<String>() {
                  @Override
                  public void onSuccess(String result) {
                      Gdx.app.postRunnable(new Runnable() {
                          @Override
                          public void run() {
                              dialog.close();
                              new AccountSummaryDialog(screen).show(screen.getStage());
                          }
                      });
                  }

                  @Override
                  public void onFailure(String result) {
                      dialog.close();
                  }

                  @Override
                  public void onError(String result) {
                      dialog.close();
                  }
              });

          }
      });
        redeemCell.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
              GameHelper.applyDefaultVolume();
              new CashRedeemScreen(screen).show(screen.getStage());
          }
      });

        settingCell.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
              GameHelper.applyDefaultVolume();
              new SettingsScreen(screen).show(screen.getStage());
          }
      });

        feedbacksCell.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
              GameHelper.applyDefaultVolume();
              // An external feedback channel takes priority over the in-game feedback screen when
              // the game state offers one.
              if(game.screenManager.isMessengerInstalled()){
                  game.screenManager.shareOnMessenger();
              } else {
                  new FeedbackScreen(screen).show(screen.getStage());
              }
          }
      });

    }

    /**
     * Builds one tappable menu row from an atlas icon name and a title, using the shared
     * profileBox and labelStyle.
     */
    private Table createMenuItem(String iconName, String title) {

        Table cell = new Table();
        cell.pad(metrics.density * 8, 0, metrics.density * 8, 0);
        cell.setBackground(profileBox);
        TextureRegion image = atlas.findRegion(iconName);
        // The icon is 1.5 times the font line height, and its width follows the image's
        // getRegionWidth()/getRegionHeight()
        // ratio.
        float imageHeight = labelStyle.font.getLineHeight() * 1.5f;
        float imageWidth = (image.getRegionWidth() * imageHeight) / image.getRegionHeight();
        cell.add(new Image(image)).width(imageWidth).height(imageHeight).expandX();
        Label nameLabel = new Label(title, labelStyle);
        nameLabel.setAlignment(8);
        cell.add(nameLabel)
                .width(metrics.screenWidth * 0.7f);
        cell.setTouchable(Touchable.enabled);
        return cell;
    }

    /**
     * Shows the first available card starting from the type after the stored one and stores the
     * type actually shown. If none of the three is available, nothing is added and the stored type
     * is left unchanged.
     */
    private void addPromoCard(Table table) {
        // Type of the promo card shown last time
        SettingsStore settingsStore = SettingsStore.getInstance();
        int adHistory = settingsStore.getAdType();

        // Rotate the promo cards: the one after the last shown comes first, the others are fallbacks.
        // Stored types: 1 = paid ad, 2 = mobile verification, 0 = facebook share
        int nextAdType = adHistory + 1;

        // A stored 0 leads with the paid ad and a stored 1 leads with mobile verification. A
        // stored 2 gives 3, and any other stored value also falls to the last branch, which leads
        // with the facebook card.
        if (nextAdType == 1) {
            if (GameState.userProfile.isOfferAvailable()) {
                table.add(createAdCard(GameState.userProfile.getOffer())).expandY().align(4);
                settingsStore.setAdType(1);
            } else if (!GameState.userProfile.isMobileVerified()) {
                table.add(createVerifyMobileCard()).expandY().align(4);
                settingsStore.setAdType(2);
            } else if (GameState.userProfile.isFbShareAvailable()) {
                table.add(createFacebookAd()).expandY().align(4);
                settingsStore.setAdType(0);
            }
        } else if (nextAdType == 2) {
            if (!GameState.userProfile.isMobileVerified()) {
                table.add(createVerifyMobileCard()).expandY().align(4);
                settingsStore.setAdType(2);
            } else if (GameState.userProfile.isFbShareAvailable()) {
                table.add(createFacebookAd()).expandY().align(4);
                settingsStore.setAdType(0);
            } else if (GameState.userProfile.isOfferAvailable()) {
                table.add(createAdCard(GameState.userProfile.getOffer())).expandY().align(4);
                settingsStore.setAdType(1);
            }
        } else {
            if (GameState.userProfile.isFbShareAvailable()) {
                table.add(createFacebookAd()).expandY().align(4);
                settingsStore.setAdType(0);
            } else if (GameState.userProfile.isOfferAvailable()) {
                table.add(createAdCard(GameState.userProfile.getOffer())).expandY().align(4);
                settingsStore.setAdType(1);
            } else if (!GameState.userProfile.isMobileVerified()) {
                table.add(createVerifyMobileCard()).expandY().align(4);
                settingsStore.setAdType(2);
            }
        }
    }

    /**
     * Creates the card for the paid ad offer.
     */
    private Stack createAdCard(final PlayerData paidAd) {
        // Outer ad container: Stack to layer elements
        Stack adCard = new Stack();
        
        // Background container
        Table bgContainer = new Table();
        bgContainer.left();
        
        // Background
        TextureRegion background = atlas.findRegion("bg_ad");
        // Every promo card is 96% of the screen width. Its height keeps the bg_ad ratio
        // getRegionHeight()/getRegionWidth(),
        // e.g. width 1036.8 with getRegionWidth()=400 and getRegionHeight()=100 gives 259.2.
        float cardWidth = metrics.screenWidth * 0.96f;
        float bgHeight = (cardWidth * background.getRegionHeight()) / background.getRegionWidth();
        
        TextureRegionDrawable bgImage = ImageFactory.createImage(background, cardWidth, bgHeight);
        bgContainer.setBackground(bgImage);
        
        // Ad icon
        final TextureRegion adIconDrawable = atlas.findRegion("img_ad");
        // The ad icon is sized from the card height (80%), not from the width like the other
        // cards' icons.
        float iconWidth = bgHeight * 0.80f;
        float iconHeight = (iconWidth * adIconDrawable.getRegionHeight()) / adIconDrawable.getRegionWidth();
        
        Cell iconCell = bgContainer.add(new Image(adIconDrawable));
        iconCell = iconCell.width(iconWidth).height(iconHeight);
        iconCell = iconCell.padLeft(iconHeight * 0.15f);
        iconCell = iconCell.padTop(iconHeight * 0.10f);
        
        // Text content
        Table contentContainer = new Table();
        
        // "Remove Ads" heading
        Label.LabelStyle headingStyle = new Label.LabelStyle();
        headingStyle.font = FontFactory.getFont(Fonts.grobFont, 18)
                .withShadow(0.2f, 0.2f, Color.DARK_GRAY);
        headingStyle.fontColor = Color.WHITE;
        contentContainer.add(new Label("Remove Ads", headingStyle))
                .expandX().align(8).row();
        
        // Description text
        FontFactory linkFont = FontFactory.getFont(Fonts.normalFont, 8);
        Label.LabelStyle linkStyle = new Label.LabelStyle();
        linkStyle.font = linkFont;
        linkStyle.fontColor = Color.WHITE;
        contentContainer.add(new Label("* " + paidAd.getName(), linkStyle))
                .expandX().align(8).row();
        
        contentContainer.add(new Label(paidAd.getTitle(), headingStyle)).expand().align(12);
        
        // Add content to ad container
        bgContainer.add(contentContainer).expandY().fillY().pad(bgHeight * 0.05f);
        
        // Validity row with tick icon
        Table validityRow = new Table();
        
        TextureRegion checkboxDrawable = atlas.findRegion("icon_tick");
        float checkboxHeight = linkFont.getLineHeight();
        float checkboxWidth = (checkboxHeight * checkboxDrawable.getRegionWidth()) / checkboxDrawable.getRegionHeight();
        
        Cell checkboxCell = validityRow.add(new Image(checkboxDrawable));
        checkboxCell = checkboxCell.width(checkboxWidth).height(checkboxHeight);
        checkboxCell = checkboxCell.padRight(checkboxWidth * 0.30f);
        
        // "Validity:" text
        Label.LabelStyle validityStyle = new Label.LabelStyle();
        validityStyle.font = linkFont;
        validityStyle.fontColor = Color.RED;
        validityRow.add(new Label("Validity:", validityStyle))
                .padRight(checkboxWidth * 0.30f);
        
        // "6 Months" text
        Label.LabelStyle validityValueStyle = new Label.LabelStyle();
        validityValueStyle.font = FontFactory.getFont(Fonts.normalFont, 12);
        validityValueStyle.fontColor = Color.RED;
        validityRow.add(new Label("6 Months", validityValueStyle));
        
        // Add validity row to bgContainer
        Cell validityCell = bgContainer.add(validityRow);
        validityCell = validityCell.expand();
        validityCell.align(20);
        validityCell.pad(bgHeight * 0.02f);
        
        // Price tag
        Label.LabelStyle priceStyle = new Label.LabelStyle();
        priceStyle.font = FontFactory.getFont(Fonts.grobFont, 14);
        priceStyle.fontColor = Color.RED;

        TextureRegion priceBgDrawable = atlas.findRegion("bg_text_green");

        // Create price container with icon and text
        Table priceContainer = new Table();
        
        // Currency icon
        TextureRegion currencyDrawable = atlas.findRegion(paidAd.getNickname().matches("RUPEE") ? "rupees_white" : "dollar_white");
        // currencyDrawable is rupees_white only when getNickname() is exactly "RUPEE". matches
        // tests the whole string and is case-sensitive, so any other value shows the dollar icon.
        float currencyHeight = priceStyle.font.getCapHeight();
        float currencyWidth = (currencyHeight * currencyDrawable.getRegionWidth()) / currencyDrawable.getRegionHeight();
        
        priceContainer.add(new Image(currencyDrawable))
                .width(currencyWidth).height(currencyHeight)
                .padRight(currencyWidth * 0.20f);
        
        // Price text
        priceContainer.add(new Label(""+paidAd.getRating(), priceStyle));
        priceContainer.pack();
        
        // Calculate dimensions for price background
        float priceWidth = priceContainer.getWidth() + priceStyle.font.getLineHeight() * 2f;
        float priceHeight = (priceWidth * priceBgDrawable.getRegionHeight()) / priceBgDrawable.getRegionWidth();
        
        // Price background
        TextureRegionDrawable priceBackground = ImageFactory.createImage(priceBgDrawable, priceWidth, priceHeight);
        priceContainer.setBackground(priceBackground);
        
        Table priceBox = new Table();
        priceBox.top().right();
        priceBox.add(priceContainer).width(priceWidth).height(priceHeight);
        
        // Wrap bgContainer, offset by half the price tag height
        Table adContentWrapper = new Table();
        // The price tag is stacked above this wrapper, and half its height is reserved so the tag
        // sits over the card's top edge.
        adContentWrapper.add(bgContainer).padTop(priceHeight * 0.5f);
        
        // Add ad content and price box to stack
        adCard.add(adContentWrapper);
        adCard.add(priceBox);
        
        // Set as touchable
        adCard.setTouchable(Touchable.enabled);
        
        adCard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                new PaymentDialog(screen, adIconDrawable, paidAd, null).show(screen.getStage());
            }
        });
        
        return adCard;
    }
    
    
 /**
  * Mobile verification promo card. It is only chosen while the session is not mobile verified.
  */
 private Table createVerifyMobileCard() {
        Table adCard = new Table();
        adCard.left();
        TextureRegion background = atlas.findRegion("bg_ad");
        float bgWidth = metrics.screenWidth * 0.96f;
        float bgHeight = (bgWidth * background.getRegionHeight()) / background.getRegionWidth();

        TextureRegionDrawable bgImage = ImageFactory.createImage(background, bgWidth, bgHeight);
        adCard.setBackground(bgImage);

        //Left icon
        Table iconContainer = new Table();
        TextureRegion rupeeIcon = atlas.findRegion("mobile_icon");
        float iconWidth = bgWidth * 0.15f;
        float iconHeight = (iconWidth * rupeeIcon.getRegionHeight()) / rupeeIcon.getRegionWidth();

        iconContainer.add(new Image(rupeeIcon)).width(iconWidth).height(iconHeight);

        adCard.add(iconContainer)
                .width(bgWidth * 0.25f);

        // Right
        Table contentContainer = new Table();
        Label.LabelStyle headingStyle = new Label.LabelStyle();
        headingStyle.font = FontFactory.getFont(Fonts.grobFont, 18)
                .withShadow(0.2f, 0.2f, Color.DARK_GRAY);
        headingStyle.fontColor = Color.WHITE;
        contentContainer.add(new Label("Earn Free Life", headingStyle))
                .expandX().row();

        FontFactory linkFont = FontFactory.getFont(Fonts.normalFont, 14);
        Label.LabelStyle linkStyle = new Label.LabelStyle();
        linkStyle.font = linkFont;
        linkStyle.fontColor = Color.BLACK;
        contentContainer.add(new Label("", linkStyle))
                .expandX().row();

        Label label = new Label("Verify mobile number and get 1 life", linkStyle);
        label.setWrap(true);
        label.setAlignment(1);
        contentContainer.add(label).width(bgWidth * 0.72f).align(4);

        adCard.add(contentContainer).expand().fill().pad(bgHeight * 0.05f);

        adCard.setTouchable(Touchable.enabled);
        adCard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Both pending flags are set before verification starts, so they are already in
                // place by the time its result is reported.
                GameState.isRewardPending = true;
                GameState.isRedeemPending = true;
                resources.startPhoneLogin();
            }
        });
        return adCard;
    }
 
    /**
     * Facebook share promo card. It is only chosen while the session allows sharing on facebook.
     */
    private Table createFacebookAd() {
        Table adCard = new Table();
        adCard.left();
        TextureRegion background = atlas.findRegion("bg_ad");
        float bgWidth = metrics.screenWidth * 0.96f;
        float bgHeight = (bgWidth * background.getRegionHeight()) / background.getRegionWidth();

        TextureRegionDrawable bgImage = ImageFactory.createImage(background, bgWidth, bgHeight);
        adCard.setBackground(bgImage);

        //Left icon
        Table iconContainer = new Table();
        TextureRegion rupeeIcon = atlas.findRegion("heart_ad");
        float iconWidth = bgWidth * 0.15f;
        float iconHeight = (iconWidth * rupeeIcon.getRegionHeight()) / rupeeIcon.getRegionWidth();

        iconContainer.add(new Image(rupeeIcon)).width(iconWidth).height(iconHeight);

        adCard.add(iconContainer)
                .width(bgWidth * 0.25f);

        // Right
        Table contentContainer = new Table();
        Label.LabelStyle headingStyle = new Label.LabelStyle();
        headingStyle.font = FontFactory.getFont(Fonts.grobFont, 18)
                .withShadow(0.2f, 0.2f, Color.DARK_GRAY);
        headingStyle.fontColor = Color.WHITE;
        contentContainer.add(new Label("Earn Free Life", headingStyle))
                .expandX().row();

        FontFactory linkFont = FontFactory.getFont(Fonts.normalFont, 14);
        Label.LabelStyle linkStyle = new Label.LabelStyle();
        linkStyle.font = linkFont;
        linkStyle.fontColor = Color.BLACK;
        contentContainer.add(new Label("", linkStyle))
                .expandX().row();

        Label label = new Label("Share on facebook and earn 1 life.", linkStyle);
        label.setWrap(true);
        label.setAlignment(1);
        contentContainer.add(label).width(bgWidth * 0.72f).align(4);

        adCard.add(contentContainer).expand().fill().pad(bgHeight * 0.05f);

        adCard.setTouchable(Touchable.enabled);
        adCard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                resources.shareOnFacebook(4);
            }
        });
        return adCard;
    }

    /**
     * Only statuses 24 and 25 are handled. 24 refreshes the wallet from the server before
     * rebuilding, 25 rebuilds straight away, and any other status is ignored.
     */
    @Override
    public void onResult(int status, String message) {


        // The dialog and request are started on the render thread because this callback may arrive
        // from another thread.
        if (status == 24) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    final ProcessingDialog dialog = new ProcessingDialog(screen, "Please wait");
                    dialog.showOn(getStage());
                    GameApi api = new GameApi(game);
                    // On failure or error the screen is not rebuilt, so the old balance stays
                    // visible alongside the toast.
                    api.fetchUserProfile(false, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.close();
                                    // Refresh the home screen's top bar
                                    if(game.getScreen() instanceof HomeScreen) {
                                        ((HomeScreen)game.getScreen()).rebuildTopBar();
                                    }
                                    // Rebuild this screen with the updated values
                                    getContentTable().clearChildren();
                                    // Rebuilding also rechecks the balances, so the Summary and
                                    // Redeem rows appear or disappear to match the refreshed
                                    // wallet.
                                    AccountScreen.this.layoutUi();
                                }
                            });

                        }

                        @Override
                        public void onFailure(String result) {
                            dialog.close();
                            resources.showToast("Please check your internet..");
                        }

                        @Override
                        public void onError(String result) {
                            dialog.close();
                            resources.showToast("Please check your internet..");
                        }
                    });
                }
            });
        }
            else if (status == 25) {
            // Rebuilds without contacting the server and uses whatever GameState already holds.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Rebuild this screen
                    getContentTable().clearChildren();
                    AccountScreen.this.layoutUi();
                }
            });
        }
    }


}
