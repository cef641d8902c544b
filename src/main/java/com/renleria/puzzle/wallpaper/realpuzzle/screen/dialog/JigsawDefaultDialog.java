package com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

/**
 * A simple Java dialog consisting of a title and some message, with standard buttons such as "OK"
 * or "Cancel". Does not include support for form inputs.
 */
public class JigsawDefaultDialog extends Group {

    /* An (optional) image with text, after the title and above the buttons. */
    private Image subtitleImage;


    // Components of original image as background:
    protected Image shelfFlagBkg;
    protected Image shelfWithShadow;


    /**
     * The actual text labels.
     */
    public final Label titleLabel;
    public final Label bodyLabel;

    private static JigsawDefaultDialog currentShownDialog = null;


    /**
     * Area in which the group goes (the button).
     */
    protected Group buttonArea;


    protected final JigsawGame jigsawGame;
    protected final JigsawBaseScreen parentScreen;

    /**
     * Create a Java dialog with no subtitle image nor yes/no buttons. You should add them on top
     * of this if you need them.
     */
    public JigsawDefaultDialog(final JigsawGame jigsawGameParam, final String titleString, final String centerString) {
        this(jigsawGameParam, titleString, centerString, null);
    }

        /**
         * Creates the dialog with title, body and an optional subtitle image.
         *
         * @param centeredSubtitleImageTex optional image shown centered below the title; may be null.
         */
    public JigsawDefaultDialog(final JigsawGame jigsawGameParam, final String titleString, final String bodyString,
                                  final TextureRegion centeredSubtitleImageTex) {
        super();
        this.jigsawGame = jigsawGameParam;
        // The cast assumes the game's current screen is a JigsawBaseScreen; any other screen type
        // throws ClassCastException here.
        this.parentScreen = (JigsawBaseScreen) jigsawGame.getScreen();

        final float screenWidth = parentScreen.getScreenWidth();
        final float screenHeight = parentScreen.getScreenHeight();
        final float screenSizeFactor = parentScreen.screenSizeFactor;

        // Size of this group: exactly the size of the screen (again).
        this.setSize(screenWidth, screenHeight);

        {
            // Dark background image as background, so that the user's focus is on the dialog:
            // a rectangle filling the entire screen (with a darker background).
            Image bkgDarkImage = new Image(jigsawGame.texManager.commonWhiteSquare);
            // Oversized by 10% and centred on the group, so the dark overlay overhangs every edge
            // by 5% and still covers the screen if the group is shifted or scaled slightly.
            bkgDarkImage.setSize(1.1f * screenWidth, 1.1f * screenHeight);
            bkgDarkImage.setPosition(-bkgDarkImage.getWidth() / 2f + this.getWidth() / 2f, -bkgDarkImage.getHeight() / 2f + this.getHeight() / 2f);
            bkgDarkImage.setColor(0f, 0f, 0f, 0.85f);
            this.addActor(bkgDarkImage);
        }



        {
            // we put the background image.
            shelfWithShadow = new Image(jigsawGame.texManager.commonNewShelfWithShadow);
            float widthShelf = 0.95f * this.getWidth();
            shelfWithShadow.setSize(widthShelf, widthShelf * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewShelfWithShadow));
            // positioning:
            shelfWithShadow.setX(this.getWidth() / 2f - shelfWithShadow.getWidth() / 2f);
            // The shelf's top edge sits at 70% of the screen height; everything else is laid out
            // downward from it.
            shelfWithShadow.setY(this.getHeight() * 0.7f - shelfWithShadow.getHeight());
            this.addActor(shelfWithShadow);
        }

        {
            // we put the background flag as well:
            float heightFlag = 0.4f * this.getHeight();
            float widthFlag = 0.8f * shelfWithShadow.getWidth();
            // create image
            shelfFlagBkg = new Image(jigsawGame.texManager.commonNewDialogBkgFlag);
            // size of the whole table.
            shelfFlagBkg.setSize(widthFlag, heightFlag);

            // Shift because of compositing with the shelf.
            // Distance from left side of table to the shelf:
            shelfFlagBkg.setX(shelfWithShadow.getX() + (shelfWithShadow.getWidth() * 0.517f) - widthFlag / 2f );
            // Top of the flag is at the same height of the top of the shelf.
            shelfFlagBkg.setY(shelfWithShadow.getTop() - heightFlag);
            // Added after the shelf so the flag is drawn over it.
            this.addActor(shelfFlagBkg);
        }


        {
            // we create the title. We will manually position it
            titleLabel = new Label(titleString, new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
            titleLabel.setAlignment(Align.center);
            titleLabel.setSize(0.8f * shelfFlagBkg.getWidth(), 0.16f * shelfFlagBkg.getHeight());
            // The 0.495 factor centres the title slightly left of the flag's midpoint to match the
            // flag artwork.
            titleLabel.setPosition(shelfFlagBkg.getX() + (shelfFlagBkg.getWidth() * 0.495f) - titleLabel.getWidth() / 2f,
                    shelfFlagBkg.getY() + 0.85f * shelfFlagBkg.getHeight() - titleLabel.getHeight() / 2f);

            // Shrinks the font scale so the title fits its fixed box, which is 80% of the flag
            // width by 16% of its height.
            JigsawUtil.forceFontScaleToRect(titleLabel, parentScreen.glyphLayout);
            this.addActor(titleLabel);
        }

         {

            // We add the optional central subtitle image and the "body" next to it.

            float topElemY = titleLabel.getY(); // store the Y of the lowest element above the body, to adjust "body" later.
            // Without an image, the body's upper bound stays at the title's bottom edge.
            if (centeredSubtitleImageTex != null) {
                float availableWidth = 0.8f * shelfFlagBkg.getWidth();
                float maxImageWidth = availableWidth;
                float maxImageHeight = 0.3f * availableWidth;
                float widthCalcForMaxWidth = maxImageWidth;
                // Fits the image into a box of availableWidth by 0.3*availableWidth while keeping
                // its aspect ratio. For example, with an available width of 500 and a ratio of
                // 0.5, width-bound gives 500x250, which exceeds the 150 limit, so the height-bound
                // 300x150 is used.
                float heightCalcForMaxWidth = maxImageWidth * JigsawUtil.getHeightToWidthRatio(centeredSubtitleImageTex);
                float widthCalcForMaxHeight = maxImageHeight / JigsawUtil.getHeightToWidthRatio(centeredSubtitleImageTex);
                float heightCalcForMaxHeight = maxImageHeight;
                // whichever calculation results in both the image dimensions being bounded, is the
                // one we use.
                float imgWidth, imgHeight;
                if (heightCalcForMaxWidth <= maxImageHeight) {
                    imgWidth = widthCalcForMaxWidth;
                    imgHeight = heightCalcForMaxWidth;
                } else {
                    imgWidth = widthCalcForMaxHeight;
                    imgHeight = heightCalcForMaxHeight;
                }
                subtitleImage = new Image(centeredSubtitleImageTex);
                subtitleImage.setSize(imgWidth, imgHeight);
                // Slight bias on the left because the composite header flag with the title is biased
                // towards the right.
                subtitleImage.setX(shelfFlagBkg.getX() + (shelfFlagBkg.getWidth() * 0.475f) - subtitleImage.getWidth() / 2f);
                subtitleImage.setY(titleLabel.getY() - (titleLabel.getHeight() * 0.4f) - subtitleImage.getHeight());
                this.addActor(subtitleImage);

                // From here on the body fills the space below the image rather than below the
                // title.
                topElemY = subtitleImage.getY();
            }

            // We add the area for the buttons.
            buttonArea = new Group();
            {
                // Buttons take the title's height, so the button row scales with the flag.
                float btnHeight = titleLabel.getHeight();
                buttonArea.setSize(0.8f * shelfFlagBkg.getWidth(), btnHeight);
                // Adding a bit to the left because the composite header with the title, is not completely symmetric anymore.
                buttonArea.setX(shelfFlagBkg.getX() + (shelfFlagBkg.getWidth() * 0.475f) - buttonArea.getWidth() / 2.0f);
                buttonArea.setY(shelfFlagBkg.getY() + 0.3f * shelfFlagBkg.getHeight() - buttonArea.getHeight() / 2.0f);

                this.addActor(buttonArea);
            }

            // Now we add the "body", sized to fit the space between "buttons" and title
            // (and image, if any).
            bodyLabel = new Label(bodyString, new LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
            bodyLabel.setAlignment(Align.center);
            bodyLabel.setWrap(true);
            // The height is the gap between the title (or image) bottom and the button row's top;
            // it is negative if that content reaches below the buttons.
            bodyLabel.setSize(
                    0.8f * shelfFlagBkg.getWidth(),
                    ( topElemY - buttonArea.getTop()) // Top element could be the bottom of an image, or title's bottom edge.
            );
            bodyLabel.setPosition(shelfFlagBkg.getX() + (shelfFlagBkg.getWidth() * 0.51f) - bodyLabel.getWidth() / 2f,
                    ((buttonArea.getTop() + topElemY) / 2f) - bodyLabel.getHeight() / 2f);

            // This overrides any scale-to-fit, so wrapped long text can overflow the label's box
            // vertically.
            bodyLabel.setFontScale(0.75f * screenSizeFactor);

            this.addActor(bodyLabel);
        }


    }


    /**
     * Only moves the flag, buttons and body; the title and any subtitle image keep their places.
     * Since the flag hangs from the shelf top, a taller flag extends downward.
     */
    public void increaseHeightToAccomodateBigText() {
        // increase the height of the "shelf".
        this.shelfFlagBkg.setHeight(0.5f * parentScreen.getScreenHeight());
        this.shelfFlagBkg.setY(shelfWithShadow.getTop() - shelfFlagBkg.getHeight());
        // move the controls section to be centered vertically in the bottom part:
        this.buttonArea.setY(shelfFlagBkg.getY() + shelfFlagBkg.getHeight() * 0.2f - buttonArea.getHeight() / 2f);
        // Centres the body between the title and the buttons but keeps its original height, so an
        // attached subtitle image is not taken into account.
        this.bodyLabel.setY((titleLabel.getY() + buttonArea.getTop()) / 2f - bodyLabel.getHeight() / 2f);

    }


    public JigsawDefaultDialog addBuyRestoreButtons(ClickListener buyListener, ClickListener restoreListener) {
        Array<TextureAtlas.AtlasRegion> buyButtonTex = jigsawGame.texManager.commonNewDialogBtnYes;
        Array<TextureAtlas.AtlasRegion> restoreButtonTex = jigsawGame.texManager.commonNewDialogBtnNo;
        // Buy uses the "yes" texture on the left and restore uses the "no" texture on the right,
        // the reverse of the yes/no layout.
        return addLeftRightButtons(buyListener, buyButtonTex, jigsawGame.translationManager.getDialogButtonTextBuy(), restoreListener, restoreButtonTex, jigsawGame.translationManager.getDialogButtonTextRestore());
    }

    public JigsawDefaultDialog addYesNoButtons(ClickListener yesListener, ClickListener noListener) {
        Array<TextureAtlas.AtlasRegion> buttonTexLeft = jigsawGame.texManager.commonNewDialogBtnNo;
        Array<TextureAtlas.AtlasRegion> buttonTexRight = jigsawGame.texManager.commonNewDialogBtnYes;
        String buttonTextYes = jigsawGame.translationManager.getDialogButtonTextYes();
        String buttonTextNo = jigsawGame.translationManager.getDialogButtonTextNo();
        // "No" is placed on the left and "yes" on the right.
        return addLeftRightButtons(noListener, buttonTexLeft, buttonTextNo, yesListener, buttonTexRight, buttonTextYes);
    }


    private Button leftBtn;
    private Button rightBtn;

    /**
     * Each texture array needs at least two regions: index 0 is the up state and index 1 the
     * pressed state. Both buttons are sized from the left texture's aspect ratio. Calling this
     * more than once adds further buttons to buttonArea, and the fields keep only the latest pair.
     */
    private JigsawDefaultDialog addLeftRightButtons(ClickListener leftListener, Array<TextureAtlas.AtlasRegion> leftButtonTex, String leftButtonString,
                                                     ClickListener rightListener, Array<TextureAtlas.AtlasRegion> rightButtonTex, String rightButtonString) {
        // Button must stay within the "buttonArea", with some margin.
        float btnWidth = buttonArea.getHeight() / JigsawUtil.getHeightToWidthRatio(leftButtonTex.get(0));
        float btnHeight = buttonArea.getHeight();
        // Restrict width and re-calculate height.
        if (btnWidth > 0.4f * buttonArea.getWidth()) {
            btnWidth = 0.4f * buttonArea.getWidth();
            btnHeight = btnWidth * JigsawUtil.getHeightToWidthRatio(leftButtonTex.get(0));
        }

        // Add the two buttons:

        {
            // With no X set, this button stays at the row's left edge, at x = 0.
            this.leftBtn = new Button(new TextureRegionDrawable(leftButtonTex.get(0)), new TextureRegionDrawable(leftButtonTex.get(1)));
            this.leftBtn.setSize(btnWidth, btnHeight);
            this.leftBtn.addListener(leftListener);
            this.buttonArea.addActor(this.leftBtn);
            // Optional label
            if(leftButtonString != null) {
                Label leftButtonLabel = new Label(leftButtonString, new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                leftButtonLabel.setSize(leftBtn.getWidth() * 0.7f, leftBtn.getHeight() * 0.5f);
                leftButtonLabel.setPosition(leftBtn.getWidth() / 2f - leftButtonLabel.getWidth() / 2f,
                        leftBtn.getHeight() * 0.6f - leftButtonLabel.getHeight() / 2f);
                leftButtonLabel.setAlignment(Align.center);
                // text should be able to fit in there (not overflow the button)
                JigsawUtil.forceFontScaleToRect(leftButtonLabel, parentScreen.glyphLayout);
                // Adding shadow to label text.
                float shadowDisplacementHoriz = leftButtonLabel.getHeight() * 0.05f;
                float shadowDisplacementVert = -leftButtonLabel.getHeight() * 0.10f;
                // The shadow copies the text and the fitted font scale after fitting, so both
                // glyph runs match in size.
                Label leftButtonShadowLabel = new Label(leftButtonLabel.getText(), new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                leftButtonShadowLabel.setSize(leftButtonLabel.getWidth(), leftButtonLabel.getHeight());
                leftButtonShadowLabel.setPosition(leftButtonLabel.getX() + shadowDisplacementHoriz, leftButtonLabel.getY() + shadowDisplacementVert);
                leftButtonShadowLabel.setAlignment(Align.center);
                leftButtonShadowLabel.setFontScale(leftButtonLabel.getFontScaleX());
                leftButtonShadowLabel.setColor(Color.BLACK);
                leftButtonShadowLabel.getColor().a = 0.6f;
                // Without disabling touch, the shadow label would take hits meant for the button.
                leftButtonShadowLabel.setTouchable(Touchable.disabled);
                leftBtn.addActor(leftButtonShadowLabel);
                // label on top
                leftBtn.addActor(leftButtonLabel);
            }
        }

        {
            this.rightBtn = new Button(new TextureRegionDrawable(rightButtonTex.get(0)), new TextureRegionDrawable(rightButtonTex.get(1)));
            this.rightBtn.setSize(btnWidth, btnHeight);
            this.rightBtn.setX(buttonArea.getWidth() - rightBtn.getWidth()); // on the right.
            this.rightBtn.addListener(rightListener);
            this.buttonArea.addActor(this.rightBtn);
            // Optional label
            if (rightButtonString != null) {
                Label rightButtonLabel = new Label(rightButtonString, new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                // This label is 60% of the button width, narrower than the left label's 70%.
                rightButtonLabel.setSize(rightBtn.getWidth() * 0.6f, rightBtn.getHeight() * 0.5f);
                rightButtonLabel.setPosition(rightBtn.getWidth() / 2f - rightButtonLabel.getWidth() / 2f,
                        rightBtn.getHeight() * 0.6f - rightButtonLabel.getHeight() / 2f);
                rightButtonLabel.setAlignment(Align.center);
                // text should be able to fit in there (not overflow the button)
                JigsawUtil.forceFontScaleToRect(rightButtonLabel, parentScreen.glyphLayout);

                // Adding shadow to label text.
                float shadowDisplacementHoriz = rightButtonLabel.getHeight() * 0.05f;
                float shadowDisplacementVert = -rightButtonLabel.getHeight() * 0.10f;
                Label rightButtonShadowLabel = new Label(rightButtonLabel.getText(), new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                rightButtonShadowLabel.setSize(rightButtonLabel.getWidth(), rightButtonLabel.getHeight());
                rightButtonShadowLabel.setPosition(rightButtonLabel.getX() + shadowDisplacementHoriz, rightButtonLabel.getY() + shadowDisplacementVert);
                rightButtonShadowLabel.setAlignment(Align.center);
                rightButtonShadowLabel.setFontScale(rightButtonLabel.getFontScaleX());
                rightButtonShadowLabel.setColor(Color.BLACK);
                rightButtonShadowLabel.getColor().a = 0.6f;
                rightButtonShadowLabel.setTouchable(Touchable.disabled);
                rightBtn.addActor(rightButtonShadowLabel);

                // label on top
                rightBtn.addActor(rightButtonLabel);
            }
        }

        return this;
    }

    public JigsawDefaultDialog addCloseButton(ClickListener closeListener) {
        Array<TextureAtlas.AtlasRegion> buttonTexClose = jigsawGame.texManager.commonNewDialogBtnYesBig;

        // Button must stay within the "buttonArea", with some margin.
        float btnWidth = buttonArea.getHeight() / JigsawUtil.getHeightToWidthRatio(buttonTexClose.get(0));
        float btnHeight = buttonArea.getHeight();
        // Restrict width and re-calculate height.
        if (btnWidth > 0.65f * buttonArea.getWidth()) {
            btnWidth = 0.65f * buttonArea.getWidth();
            btnHeight = btnWidth * JigsawUtil.getHeightToWidthRatio(buttonTexClose.get(0));
        }

        // Add the button:
        Button btn;
        {
            btn = new Button(new TextureRegionDrawable(buttonTexClose.get(0)), new TextureRegionDrawable(buttonTexClose.get(1)));
            btn.setSize(btnWidth, btnHeight);
            btn.setX(buttonArea.getWidth() / 2f - (btnWidth / 2f)); // centered
            btn.addListener(closeListener);
            this.buttonArea.addActor(btn);

            // Labels
            {
                // The button text is always the "OK" string, whatever the listener does.
                String btnText = jigsawGame.translationManager.getDialogButtonTextOk();
                Label btnLabel = new Label(btnText, new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                btnLabel.setSize(btn.getWidth() * 0.7f, btn.getHeight() * 0.5f);
                btnLabel.setPosition(btn.getWidth() / 2f - btnLabel.getWidth() / 2f,
                        btn.getHeight() * 0.6f - btnLabel.getHeight() / 2f);
                btnLabel.setAlignment(Align.center);
                // text should be able to fit in there (not overflow the button)
                JigsawUtil.forceFontScaleToRect(btnLabel, parentScreen.glyphLayout);

                // Shadow:
                float shadowLabelDisplacementHoriz = btnLabel.getHeight() * 0.06f;
                float shadowLabelDisplacementVert = -btnLabel.getHeight() * 0.12f;
                Label shadowLabel = new Label(btnLabel.getText(), new LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                shadowLabel.setSize(btnLabel.getWidth(), btnLabel.getHeight());
                shadowLabel.setPosition(btnLabel.getX() + shadowLabelDisplacementHoriz, btnLabel.getY() + shadowLabelDisplacementVert);
                shadowLabel.setAlignment(Align.center);
                shadowLabel.setFontScale(btnLabel.getFontScaleX());
                shadowLabel.setColor(Color.BLACK);
                shadowLabel.getColor().a = 0.6f;
                shadowLabel.setTouchable(Touchable.disabled);
                btn.addActor(shadowLabel);
                btn.addActor(btnLabel);
            }

        }
        return this;
    }

    /**
     * Only one dialog is tracked. Any dialog already shown is removed from its stage first, even
     * if it is on a different stage.
     */
    public JigsawDefaultDialog showDialog(Stage jigsawGameMainStage) {
        hidePreviouslyShownDialog();
        jigsawGameMainStage.addActor(this);
        // Raises the dialog above the stage's other actors; ZIndex is clamped to the child count.
        this.setZIndex(999);
        currentShownDialog = this;
        this.setVisible(true);
        return this;
    }

    private void hidePreviouslyShownDialog() {
        if (currentShownDialog != null){
            // remove the previous modal if it was shown. Only one dialog at a time!
            currentShownDialog.setVisible(false);
            currentShownDialog.remove();
            currentShownDialog = null;
        }
    }

    /**
     * If another dialog is current, this one is hidden but stays attached to its stage.
     */
    public void hide() {
        this.setVisible(false);
        if (currentShownDialog == this) {
            hidePreviouslyShownDialog();
        }
    }

}
