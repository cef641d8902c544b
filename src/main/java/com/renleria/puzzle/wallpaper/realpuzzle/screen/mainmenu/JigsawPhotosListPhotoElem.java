/*
 * Builds and updates one photo tile in the photo selection list: the photo image, a best-time or
 * percent-solved tag, a trophy, a download cloud and a trash button. The constructor creates every
 * child actor once, sized from the parent width. refreshDataForPhoto binds the tile to a photo,
 * swaps in its image and then calls refreshDynamicData, which reads match data to set which
 * decorations are visible and to compute sortGroup. Taps on the tile go to the game's select-photo
 * handler, and taps on the trash button go to its delete handler; isTextureInvalid lets the owner
 * spot tiles built before a texture reset.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawTextureManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawMatchToastData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectPhoto;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawPhotosListPhotoElem extends Group {

    /**
     * When true, refreshDataForPhoto sets photoId to -999, and refreshDynamicData shows no status
     * decorations and leaves sortGroup at -1.
     */
    public boolean isAddNewPhoto;
    private JigsawPuzzleTheme theme;
    public int photoId;

    public final GlyphLayout glyphLayout = new GlyphLayout();
    /**
     * Compared in isTextureInvalid against JigsawTextureManager.lastMainMenuTexResetMs, so a tile
     * built before a reset reports itself invalid.
     */
    private final long elemCreatedMs = System.currentTimeMillis();

    private final JigsawGame jigsawGame;

    public boolean isBeingUsed;
    /**
     * Updated only for themes other than USER_CUSTOM; a custom photo keeps the previous value. It
     * gates the debug fake data and picks sortGroup 3 or 2.
     */
    private boolean photoApparentlyDownloaded = true;

    /**
     * Added before the glow and overlay images, so the photo draws beneath them; scene2d draws
     * children in the order they are added.
     */
    private final Group photoIconContainer;

    private final Image puzzlePhotoClickGlow, photoLightOverlay;
    public final Image trophyIcon;

    private final Image statusUnsolvedOrBestTimeBarNormal, statusUnsolvedOrBestTimeBarTrophy;
    private final Label unsolvedText, bestTimeText;
    private final Button btnTrashCan;
    private final Image downloadCloud;

    private Image photoIcon;

    /**
     * Set on each refreshDynamicData: -1 for the add-new tile and custom photos, 1 for a best time
     * only, 4 for an ongoing match, 3 for a downloaded photo with no data, 2 for one not
     * downloaded.
     */
    public int sortGroup = -1;
    /**
     * Only written when there is an ongoing match; otherwise it keeps its earlier value.
     */
    public int solvedPercent = 0;

    public boolean markedForDeletion = false;

    public JigsawPhotosListPhotoElem(final JigsawGame jigsawGameParam, float parentScreenContainersWidth) {
        jigsawGame = jigsawGameParam;

        isBeingUsed = false;

        // For a parent width of 900 this gives 900 * 0.86 * 0.3333, about 258.
        final float iconSize = getIconSize(parentScreenContainersWidth);

        this.setSize(iconSize, iconSize);

        final Image puzzlePhotoShadow = new Image(jigsawGame.texManager.commonNewPhotoRightShadow);
        // Width comes from the texture's height-to-width ratio at full tile height, and the shadow
        // starts just inside the right edge (0.99).
        puzzlePhotoShadow.setSize(0.7f * iconSize / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewPhotoRightShadow), iconSize);
        puzzlePhotoShadow.setPosition(iconSize * 0.99f, 0);
        addActor(puzzlePhotoShadow);

        final Image puzzlePhotoOrangeStaticTop = new Image(jigsawGame.texManager.mainMenuNewPhotoTopOrangeBar);
        puzzlePhotoOrangeStaticTop.setSize(iconSize, JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewPhotoTopOrangeBar) * iconSize);
        // The bar sits at the top, with 40% of its height rising above the tile.
        puzzlePhotoOrangeStaticTop.setPosition(0, iconSize - puzzlePhotoOrangeStaticTop.getHeight() * 0.6f);
        addActor(puzzlePhotoOrangeStaticTop);

        photoIconContainer = new Group();
        photoIconContainer.setSize(iconSize, iconSize);
        addActor(photoIconContainer);

        puzzlePhotoClickGlow = new Image(jigsawGame.texManager.mainMenuNewPhotoClickHighlight);
        // With iconSize 100 the glow is 120 square, at x = 50 - 60 = -10 and y = 55 - 60 = -5, so
        // it spills past every edge and sits slightly high.
        puzzlePhotoClickGlow.setSize(iconSize * 1.2f, iconSize * 1.2f);
        puzzlePhotoClickGlow.setX(iconSize * 0.5f - puzzlePhotoClickGlow.getWidth() / 2);
        puzzlePhotoClickGlow.setY(iconSize * 0.55f - puzzlePhotoClickGlow.getHeight() / 2);
        puzzlePhotoClickGlow.setVisible(false);
        addActor(puzzlePhotoClickGlow);

        photoLightOverlay = new Image(jigsawGame.texManager.mainMenuNewPhotoLightOverlay);
        photoLightOverlay.setSize(iconSize * 1.2f / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewPhotoLightOverlay), iconSize);
        photoLightOverlay.setPosition(iconSize * 0.12f, 0);
        addActor(photoLightOverlay);

        trophyIcon = new Image(jigsawGame.texManager.commonNewTrophySmall);
        trophyIcon.setSize(iconSize * 0.4f, iconSize * 0.4f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTrophySmall));
        trophyIcon.setPosition(iconSize - trophyIcon.getWidth() * 0.9f, 0.15f * iconSize);
        addActor(trophyIcon);

        statusUnsolvedOrBestTimeBarNormal = new Image(jigsawGame.texManager.mainMenuNewSmallPhotoOrangeTagNormal);
        // With iconSize 100 this tag is about 39.2 high, and it sits just below the bottom edge.
        statusUnsolvedOrBestTimeBarNormal.setSize(iconSize, iconSize * 0.39215687f);
        statusUnsolvedOrBestTimeBarNormal.setY(-iconSize * 0.002f);
        addActor(statusUnsolvedOrBestTimeBarNormal);

        statusUnsolvedOrBestTimeBarTrophy = new Image(jigsawGame.texManager.mainMenuNewSmallPhotoOrangeTagTrophy);
        statusUnsolvedOrBestTimeBarTrophy.setSize(iconSize, iconSize * 0.39215687f);
        statusUnsolvedOrBestTimeBarTrophy.setY(-iconSize * 0.002f);
        statusUnsolvedOrBestTimeBarTrophy.setVisible(false);
        addActor(statusUnsolvedOrBestTimeBarTrophy);

        // The placeholder text is replaced in refreshDynamicData, which also scales the font to
        // fit this label's box.
        unsolvedText = new Label("1% SOLVED",
                new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
        unsolvedText.setColor(Color.WHITE);
        unsolvedText.setAlignment(Align.center);
        // The text box is 90% of the tag width and 35% of its height, centred horizontally on the
        // tag.
        unsolvedText.setSize(statusUnsolvedOrBestTimeBarNormal.getWidth() * 0.9f, statusUnsolvedOrBestTimeBarNormal.getHeight() * 0.35f);
        unsolvedText.setX(statusUnsolvedOrBestTimeBarNormal.getWidth() / 2 - unsolvedText.getWidth() / 2);
        unsolvedText.setY(unsolvedText.getHeight() * 0.2f);
        addActor(unsolvedText);

        bestTimeText = new Label("00:00:00",
                new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
        bestTimeText.setColor(Color.WHITE);
        bestTimeText.setAlignment(Align.center);
        bestTimeText.setSize(statusUnsolvedOrBestTimeBarNormal.getWidth() * 0.85f, statusUnsolvedOrBestTimeBarNormal.getHeight() * 0.35f);
        bestTimeText.setX(statusUnsolvedOrBestTimeBarNormal.getWidth() / 2 - bestTimeText.getWidth() / 2);
        bestTimeText.setY(bestTimeText.getHeight() * 0.2f);
        addActor(bestTimeText);

        // Listens on the whole group, so a tap on the trash button also bubbles up here and has to
        // be filtered out in clicked.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                puzzlePhotoClickGlow.setVisible(true);
                // Returning the superclass result lets ClickListener track the press and later
                // fire clicked.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // x and y are local to the tile, so the glow turns off while the pointer is
                // outside the tile and back on when it returns.
                super.touchDragged(event, x, y, pointer);
                boolean outside = false;
                if (x < 0 || x > getWidth()) {
                    outside = true;
                } else if (y < 0 || y > getHeight()) {
                    outside = true;
                }

                if (outside) {
                    puzzlePhotoClickGlow.setVisible(false);
                } else {
                    puzzlePhotoClickGlow.setVisible(true);
                }
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The glow is hidden before the early returns below, so it never stays lit.
                puzzlePhotoClickGlow.setVisible(false);

                if (jigsawGame.runtimeManager.isAdRunningOnForeground()) return;

                // The visible trash button covers the top-left corner. With iconSize 100 it is 20
                // square at (2, 78), so a tap at (15, 90) is left to the button, while one at (15,
                // 50) opens the photo.
                if (btnTrashCan.isVisible()) {
                    if (x <= btnTrashCan.getX() + btnTrashCan.getWidth()) {
                        if (y >= btnTrashCan.getY()) {
                            //Click on trash can, handled by its own listener:
                            return;
                        }
                    }
                }

                jigsawGame.soundManager.playButtonSound();
                jigsawGame.handleSelectPhotoScreenClickedPhoto(photoId);
            }
        });

        // Uses region 0 as the up image and region 1 as the pressed image; the button is shown
        // only for custom photos.
        btnTrashCan = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnPhotoDelete.get(0))
                , new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnPhotoDelete.get(1)));
        btnTrashCan.setSize(iconSize * 0.2f, iconSize * 0.2f);
        btnTrashCan.setPosition(iconSize * 0.02f, iconSize * 0.98f - btnTrashCan.getHeight());

        btnTrashCan.setTouchable(Touchable.enabled);
        btnTrashCan.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                puzzlePhotoClickGlow.setVisible(false);
                jigsawGame.handleSelectPhotoScreenDeletePhoto(photoId);
            }
        });

        addActor(btnTrashCan);

        // Shares the trash button's top-left spot. After refreshDataForPhoto the cloud can show
        // only for non-custom themes and the trash only for custom ones, so they are never visible
        // together.
        downloadCloud = new Image(jigsawGame.texManager.mainMenuNewPhotoCloudTagWithShadow);
        downloadCloud.setSize(iconSize * 0.2f / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewPhotoCloudTagWithShadow),
                iconSize * 0.2f);
        downloadCloud.setPosition(iconSize * 0.02f, iconSize * 0.98f
            - downloadCloud.getHeight());
        downloadCloud.setVisible(false);
        addActor(downloadCloud);
    }

    /**
     * Runs in this order: set the fields, update the cloud, replace the image, then call
     * refreshDynamicData. A null toastPreloadedData is looked up there.
     */
    public void refreshDataForPhoto(int photoIdParam, JigsawPuzzleTheme themeParam, boolean isAddNewPhotoParam,
                                    TextureAtlas.AtlasRegion regionForPhoto, JigsawMatchToastData toastPreloadedData) {
        this.isAddNewPhoto = isAddNewPhotoParam;

        this.photoId = photoIdParam;
        this.theme = themeParam;

        // The -999 marker overrides the passed id and is the id used in the download check below.
        if (isAddNewPhoto) this.photoId = -999;
        downloadCloud.setVisible(false);
        if (theme != JigsawPuzzleTheme.USER_CUSTOM) {
            photoApparentlyDownloaded = jigsawGame.databaseManager.isPhotoApparentlyDownloaded(photoId);
            if (!photoApparentlyDownloaded) {
                downloadCloud.setVisible(true);
            }
        }

        // Removes the earlier image so that images do not stack when a tile is refreshed more than
        // once.
        if (photoIcon != null) {
            photoIcon.remove();
            photoIcon = null;
        }

        photoIcon = new Image(regionForPhoto);
        photoIcon.setSize(this.getWidth(), this.getHeight());
        photoIconContainer.addActor(photoIcon);

        refreshDynamicData(toastPreloadedData);
    }

    public float getIconSize(float parentScreenContainersWidth) {
        // A third of 86% of the parent width.
        return parentScreenContainersWidth * 0.86f * 0.3333f;
    }

    public void refreshDynamicData(JigsawMatchToastData matchToastData) {
        // When no data is passed in, it is fetched for this photo at the game's current puzzle
        // size and rotation.
        if (matchToastData == null) {
            matchToastData = jigsawGame.databaseManager.getMatchToastData(photoId, jigsawGame.currentPuzzleSize,
                    jigsawGame.currentRotationSelection);
        }

        // Debug only: fakes data for downloaded photos until the shared counter reaches 6. Each
        // MathUtils.random(4) draw gives 0 to 4, so each branch has a 1-in-5 chance. For 100
        // pieces, the first branch gives a best time from 511 to 651, and the second gives an
        // ongoing match with 4 to 98 snapped pieces.
        if (JigsawConfigDebug.is_DEBUG_FAKE_COMPLETED_PUZZLES_AND_LAST_PLAYED() && photoApparentlyDownloaded) {
            if (JigsawScreenSelectPhoto.numFakeCompletedPhotos < 6) {
                if (MathUtils.random(4) == 2) {
                    matchToastData = new JigsawMatchToastData((jigsawGame.currentPuzzleSize.totalPieces * 5) + MathUtils.random(11, 151), false,
                            photoId, jigsawGame.currentPuzzleSize, jigsawGame.currentRotationSelection,
                            0);
                    JigsawScreenSelectPhoto.numFakeCompletedPhotos++;
                } else if (MathUtils.random(4) == 3) {
                    matchToastData = new JigsawMatchToastData(0, true, photoId, jigsawGame.currentPuzzleSize,
                            jigsawGame.currentRotationSelection,
                            MathUtils.random(3, jigsawGame.currentPuzzleSize.totalPieces - 3) + 1);
                    JigsawScreenSelectPhoto.numFakeCompletedPhotos++;
                }
            }
        }

        boolean hasTrophy = false;
        boolean hasBestTime = false;
        boolean hasUnsolved = false;
        boolean hasTrash = false;

        // Reset on every call so that a tile bound to a new photo does not keep its old group.
        sortGroup = -1;
        if (!isAddNewPhoto) {
            if (matchToastData.bestTimeSeconds > 0) {
                sortGroup = 1;
                hasTrophy = true;
                hasBestTime = true;
                bestTimeText.setText(JigsawUtil.formatTime(matchToastData.bestTimeSeconds));
                JigsawUtil.forceFontScaleToRect(bestTimeText, glyphLayout);
            }
            // An ongoing match overrides the best-time text but keeps a trophy already earned.
            // With a best time of 300 plus an ongoing match, the trophy shows alongside the
            // trophy-style tag holding the percent text.
            if (matchToastData.hasOngoingMatch) {
                sortGroup = 4;
                hasBestTime = false;
                hasUnsolved = true;
                final int percentSolved = getPercentSolved(matchToastData.totalSnappedPieces,
                        jigsawGame.currentPuzzleSize.totalPieces);
                solvedPercent = percentSolved;
                unsolvedText.setText(jigsawGame.translationManager.getBoardPercentSolved(percentSolved));
                JigsawUtil.forceFontScaleToRect(unsolvedText, glyphLayout);
            } else if (sortGroup < 0) {
                if (photoApparentlyDownloaded) {
                    sortGroup = 3;
                } else {
                    sortGroup = 2;
                }
            }
            // Custom photos always end in group -1 and show the trash button, whatever their match
            // data.
            if (theme == JigsawPuzzleTheme.USER_CUSTOM) {
                sortGroup = -1;
                hasTrash = true;
            }
        }
        // The tag style follows the trophy: the trophy variant when there is one, the normal one
        // otherwise.
        final boolean isNormalOrangeTag = (!hasTrophy);
        trophyIcon.setVisible(hasTrophy);
        statusUnsolvedOrBestTimeBarNormal.setVisible((hasBestTime || hasUnsolved) && isNormalOrangeTag);
        statusUnsolvedOrBestTimeBarTrophy.setVisible((hasBestTime || hasUnsolved) && !isNormalOrangeTag);
        bestTimeText.setVisible(hasBestTime);
        unsolvedText.setVisible(hasUnsolved);
        btnTrashCan.setVisible(hasTrash);
    }

    /**
     * Truncates, then clamps to 0..100. For example, 2 of 3 gives 66.66 and then 66. With zero
     * total pieces, float division gives Infinity (clamped to 100) for a positive count, or NaN
     * (cast to 0) when the count is also 0.
     */
    private int getPercentSolved(int totalSnappedPieces, int totalPuzzlePieces) {
        final float solvedFactor = totalSnappedPieces / ((float) totalPuzzlePieces);
        int solvedPercent = (int) (solvedFactor * 100.0f);
        if (solvedPercent < 0) {
            solvedPercent = 0;
        }
        if (solvedPercent > 100) {
            solvedPercent = 100;
        }
        return solvedPercent;
    }

    /**
     * Returns true if the tile predates the last texture reset, or if the overlay no longer holds
     * the manager's current region object (compared by identity). Any exception, such as a failed
     * cast, is printed and the method returns false.
     */
    public boolean isTextureInvalid() {
        try {
            if (elemCreatedMs < JigsawTextureManager.lastMainMenuTexResetMs) {
                return true;
            }

            final TextureRegionDrawable drawable = ((TextureRegionDrawable) photoLightOverlay.getDrawable());
            if (drawable.getRegion() != jigsawGame.texManager.mainMenuNewPhotoLightOverlay) {
                Gdx.app.log(getClass().getName(), "isTextureInvalid: Texture invalid by region");
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
