/*
 * Keeps the set of owned in-app purchase items in the dynamic database's OWNED_IAPS table, one row
 * per item holding the enum constant's name as text. setOwnedIaps replaces the whole set by
 * deleting every row and inserting the given items, getOwnedIaps rebuilds enum values from the
 * stored names, and both purchase checks re-read the table on every call instead of caching. Each
 * database method except createTable opens its own connection through the shared
 * JigsawDatabaseDynamics, logs and reports failures instead of throwing, and closes its resources
 * in finally. createTable works on a connection the caller supplies and lets exceptions propagate.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawDynamicOwnedIAPsDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapUnlockableFeatureType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JigsawDynamicOwnedIAPsDAOImpl implements JigsawDynamicOwnedIAPsDAO {

    /**
     * May be null; every error path checks both it and its runtimeManager before reporting.
     */
    private final JigsawGame jigsawGame;
    private final JigsawDatabaseDynamics databaseDynamics;

    public JigsawDynamicOwnedIAPsDAOImpl(JigsawGame jigsawGame, JigsawDatabaseDynamics databaseDynamics) {
        this.jigsawGame = jigsawGame;
        this.databaseDynamics = databaseDynamics;
    }

    @Override
    public void createTable(Connection connection) throws Exception {
        // iap_sku holds ownedItem.name() as written by setOwnedIaps, which readFromRs maps back
        // with fromName.
        String createTable = "CREATE TABLE " + JigsawDatabaseTableType.OWNED_IAPS.tableName
                + " ( _id INTEGER PRIMARY KEY, iap_sku TEXT )";
        Statement statement = connection.createStatement();
        statement.execute(createTable);
        // Only the statement is closed here; the connection belongs to the caller.
        statement.close();
    }

    @Override
    public List<JigsawIapPurchasableItemType> getOwnedIaps() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        List<JigsawIapPurchasableItemType> ownedIapsList = new ArrayList<>();

        try {
            // The read paths pass true as the second flag, while setOwnedIaps and resetOwnedIaps
            // pass false.
            conn = databaseDynamics.openConnection(true, true);
            stmt = conn.createStatement();
            rs = stmt.executeQuery("SELECT * FROM " + JigsawDatabaseTableType.OWNED_IAPS.tableName + " ; ");

            // Rows whose stored name fromName cannot map come back as null; they are logged and
            // skipped, so the list can be shorter than the row count.
            while (rs.next()) {
                JigsawIapPurchasableItemType iapElem = readFromRs(rs);
                if (iapElem != null) {
                    ownedIapsList.add(iapElem);
                } else {
                    JigsawErrorManager.logHandledException("DB_OWNED_IAPS_NULL_ELEM");
                }
            }

        } catch (Exception e) {
            // Items read before the exception stay in the list, so a failure mid-scan returns a
            // partial result rather than nothing.
            JigsawErrorManager.logHandledException("DB_OWNED_IAPS_EXCEPT", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_OWNED_IAPS_EXCEPT", e);
            }
        } finally {
            // A failure while closing is swallowed so it cannot replace the result already built.
            try {
                databaseDynamics.closeConnection(conn, stmt, rs);
            } catch (Exception e) {
            }
        }

        // Never null: empty when the table is empty or the query failed before the first row.
        return ownedIapsList;
    }

    /**
     * Internal method. Assumes the Resultset points on the current owned IAP row.
     */
    private JigsawIapPurchasableItemType readFromRs(ResultSet rs) throws SQLException {
        String iap_sku_name = rs.getString("iap_sku");
        return JigsawIapPurchasableItemType.fromName(iap_sku_name);
    }

    @Override
    public void setOwnedIaps(List<JigsawIapPurchasableItemType> purchasedItems) {
        Connection conn = null;
        Statement stmt = null;

        try {
            conn = databaseDynamics.openConnection(true, false);
            stmt = conn.createStatement();
            // Clearing first makes the table mirror exactly the given list instead of adding to
            // earlier purchases.
            stmt.executeUpdate("DELETE FROM " + JigsawDatabaseTableType.OWNED_IAPS.tableName + " ; ");

            for (JigsawIapPurchasableItemType ownedItem : purchasedItems) {
                if (ownedItem != null) {
                    ValuePairs values = new ValuePairs();
                    values.put("iap_sku", ownedItem.name());
                    stmt.executeUpdate("INSERT INTO " + JigsawDatabaseTableType.OWNED_IAPS.tableName
                            + " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ");
                }
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_ERR_SET_OWNED_IAPS", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_ERR_SET_OWNED_IAPS", e);
            }
        } finally {
            try {
                databaseDynamics.closeConnection(conn, stmt, null);
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public void resetOwnedIaps() {
        Connection conn = null;
        Statement stmt = null;

        try {
            conn = databaseDynamics.openConnection(true, false);
            stmt = conn.createStatement();
            // After this, getOwnedIaps returns an empty list and both purchase checks return false
            // unless the debug override applies.
            stmt.executeUpdate("DELETE FROM " + JigsawDatabaseTableType.OWNED_IAPS.tableName + " ; ");
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DYN_RESET_OWNED_IAPS_EXCEPT", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DYN_RESET_OWNED_IAPS_EXCEPT", e);
            }
        } finally {
            try {
                databaseDynamics.closeConnection(conn, stmt, null);
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public boolean isFeaturePurchased(JigsawIapUnlockableFeatureType searchedFeatureType) {
        // A null feature returns false without touching the database.
        boolean purchased = false;
        if (searchedFeatureType != null) {
            List<JigsawIapPurchasableItemType> ownedIaps = getOwnedIaps();
            search: for (JigsawIapPurchasableItemType ownedIapType : ownedIaps) {
                // One item can unlock several features; containsFeature decides, so any owned item
                // carrying the feature is enough.
                if (ownedIapType.containsFeature(searchedFeatureType)) {
                    purchased = true;
                    break search;
                }
            }
            // The debug override applies only to REMOVE_ADS and only when no owned item already
            // grants it.
            if (!purchased && searchedFeatureType == JigsawIapUnlockableFeatureType.REMOVE_ADS && JigsawConfigDebug.is_FORCE_REMOVE_ADS()) {
                purchased = true;
            }
        }
        return purchased;
    }
    
    public boolean isItemPurchased(JigsawIapPurchasableItemType searchedItemType) {
        boolean purchased = false;
        
        // With the debug flag on, the remove-ads item is reported as bought without reading the
        // table. A null argument never matches, because getOwnedIaps filters out nulls.
        if (searchedItemType == JigsawIapPurchasableItemType.jig_remove_ads_v1 && JigsawConfigDebug.is_FORCE_REMOVE_ADS()) {
            purchased = true;       // DEBUG
        } else {
            List<JigsawIapPurchasableItemType> ownedIaps = getOwnedIaps();
            search: for (JigsawIapPurchasableItemType ownedIapType : ownedIaps) {
                if (ownedIapType == searchedItemType) {
                    purchased = true;
                    break search;
                }
            }
        }
        
        return purchased;
    }
}
