package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/***
 * * * * * * * * * * * *
 * NEVER USE NUM IDs for this type, those are saved in DB *
 * * * * * * * * * * * *
 */
public enum JigsawDatabaseTableType
{
    /**
     * Static tables come with a source file and a csv field count; the rest are dynamic.
     */
    STATIC_DB_VERSION("static_db_ver", "static_version.txt", 1),
    MATCH_RAW("drawings_raw", "drawings_raw.txt", 8),
    SAVE_MATCH("save_match"),
    FINISHED_MATCH("finished_match"),
    OWNED_IAPS("owned_iap"),
    CUSTOM_PHOTO_RAW("custom_photo"),
    DYNAMIC_DB_VERSION("dynamic_db_ver"),
    PREFERENCES("preferences"),
    DOWNLOADED_PHOTOS("downloaded_photos");



    public final String tableName;

    /** source file of a static table, null for a dynamic table */
    public final String sourceFilename;

    /** number of csv fields in the source file of a static table */
    public final int csvNumFields;

    private JigsawDatabaseTableType(String tableName, String assetFilename, int csvNumFields)
    {
        this.tableName = tableName;
        this.sourceFilename = assetFilename;
        this.csvNumFields = csvNumFields;
    }

    private JigsawDatabaseTableType(String tableName)
    {
        this.tableName = tableName;
        this.sourceFilename = null;
        this.csvNumFields = 0;
        //all dynamic tables shall show null assetFilename and 0 fields
    }


    public boolean isStatic()
    {
        // The one-argument constructor is the only one that leaves sourceFilename null.
        return sourceFilename!=null;
    }
}
