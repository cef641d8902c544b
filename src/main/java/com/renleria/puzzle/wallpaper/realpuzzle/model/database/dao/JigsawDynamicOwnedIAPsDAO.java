/*
 * Access to the dynamic table of owned in-app purchases: reading and replacing the owned item
 * list, resetting it, checking whether a feature is purchased, and creating the table.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapUnlockableFeatureType;

import java.sql.Connection;
import java.util.List;

public interface JigsawDynamicOwnedIAPsDAO {

	List<JigsawIapPurchasableItemType> getOwnedIaps();

    boolean isFeaturePurchased(JigsawIapUnlockableFeatureType feature);

    void setOwnedIaps(final List<JigsawIapPurchasableItemType> ownedIaps);

    void resetOwnedIaps();

    void createTable(final Connection conn) throws Exception;

}
