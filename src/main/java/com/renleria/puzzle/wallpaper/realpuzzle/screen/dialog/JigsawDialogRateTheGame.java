package com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * A dialog used for asking to rate the game, showing a row of rating stars.
 */
public class JigsawDialogRateTheGame extends JigsawDefaultDialog {

    /**
     * Array of empty stars to draw in rating.
     */
    private final Image[] rateStarsEmpty = new Image[5];

    /**
     * Array of full stars over the other one, for drawing ratings.
     */
    private final Image[] rateStarsFilled = new Image[5];




    /**
     * Public constructor.
     */
    public JigsawDialogRateTheGame(final JigsawGame jigsawGameParam, final String titleString,
                                      final String bodyString) {
        // Passes a null image so the stars occupy the subtitle slot below the title.
        super(jigsawGameParam, titleString, bodyString, null);

        {
            // we add our stars first.
            float starsContainerWidth = shelfFlagBkg.getWidth() * 0.75f;
            // The star size is the smaller of the title height and 80% of one fifth of the
            // container width, leaving at least 20% of each slot as a gap.
            float ratingStarsSize =
                    Math.min(
                            titleLabel.getHeight(), // bound to title's height
                            0.80f * ((starsContainerWidth / 5f )));

            for (int i = 0; i < 5; ++i) {
                rateStarsEmpty[i] = new Image(jigsawGame.texManager.commonNewRateStarEmpty);
                rateStarsEmpty[i].setSize(ratingStarsSize, ratingStarsSize);
                // Star i is centred in slot i of five equal slots. The container is centred at 47%
                // of the flag width, slightly left of the flag's middle.
                rateStarsEmpty[i].setX(shelfFlagBkg.getX() + (shelfFlagBkg.getWidth() * 0.47f) -
                        (starsContainerWidth / 2f) +
                        (((starsContainerWidth) / 5f) * (0.5f + i)) -
                        (ratingStarsSize / 2f)
                );
                rateStarsEmpty[i].setY(titleLabel.getY() - titleLabel.getHeight() * 0.4f - ratingStarsSize);
                this.addActor(rateStarsEmpty[i]);

                // Star filled
                rateStarsFilled[i] = new Image(jigsawGame.texManager.commonNewRateStarFilled);
                rateStarsFilled[i].setSize(ratingStarsSize, ratingStarsSize);
                // position same as the empty one...
                rateStarsFilled[i].setX(rateStarsEmpty[i].getX());
                rateStarsFilled[i].setY(rateStarsEmpty[i].getY());
                // The filled star starts fully transparent over the empty one and fades in.
                rateStarsFilled[i].getColor().a = 0f; // invisible at first.
                this.addActor(rateStarsFilled[i]);

                // After some time they'll be visible.
                rateStarsFilled[i].addAction(Actions.alpha(1f, 0.25f * (i + 3) )); // generous offset for larger time.


            }
        }

        // Make the flag slightly taller to fit the stars.
        shelfFlagBkg.setHeight(shelfFlagBkg.getHeight() * 1.2f);
        shelfFlagBkg.setY(shelfWithShadow.getTop() - shelfFlagBkg.getHeight());
        // move the controls section to be centered vertically in the bottom part:
        buttonArea.setY(shelfFlagBkg.getY() + shelfFlagBkg.getHeight() * 0.3f - buttonArea.getHeight() / 2f);
        // The body keeps the height computed in the constructor from the title down, so after
        // recentring it can overlap the stars.
        bodyLabel.setY((rateStarsEmpty[0].getY() + buttonArea.getTop()) / 2f - bodyLabel.getHeight() / 2f);

    }



    public static JigsawDialogRateTheGame buildRateDialog(final JigsawGame jigsawGameParam,
                                                             ClickListener yesListener, ClickListener noListener) {
        // Labels
        String dialogTitleLabel = jigsawGameParam.translationManager.getDialogRateGameTitle();
        String dialogBodyLabel = jigsawGameParam.translationManager.getDialogRateGameBody();
        // No image, only title and body.
        JigsawDialogRateTheGame rateDialog = new JigsawDialogRateTheGame(jigsawGameParam, dialogTitleLabel, dialogBodyLabel);

        rateDialog.addYesNoButtons(yesListener, noListener);
        return rateDialog;
    }
}
