package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

/**
 * Cached value of one preference row; the caller picks the getter that matches the table key type.
 */
public class JigsawPrefsCacheElem
{
    //only one of the two will be used in the given Elem, depending on table key type
    private long valueLong;
    private String valueString;

    /**
     * Overwrites both fields at once, so the unused one should be passed a neutral value.
     */
    public void update(long newValueLong, String newValueStr)
    {
        valueLong = newValueLong;
        valueString = newValueStr;
    }

    public JigsawPrefsCacheElem () { }

    public long getValueLong()
    {
        return valueLong;
    }

    public String getValueString()
    {
        return valueString;
    }
}
