/*
 * Supported interface languages, each with a display name, an enabled flag and the font set used
 * to draw it. Stored names are resolved through fromName, getDefaultLang gives the fallback, and
 * isEqualToIsoString matches a device locale code against a constant. Chinese is split into
 * simplified and traditional by the script or region in that code.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawLanguageType {
    EN("English", true, JigsawFontType.LATIN),
    PT("Português", true, JigsawFontType.LATIN),
    DE("Deutsch", true, JigsawFontType.LATIN),
    FR("Français", true, JigsawFontType.LATIN),
    ES("Español", true, JigsawFontType.LATIN),
    NL("Dutch", true, JigsawFontType.LATIN),
    IT("Italian", true, JigsawFontType.LATIN),
    RU("Russian", true, JigsawFontType.RUSSIAN),
    EL("Greek", true, JigsawFontType.GREEK),
    JA("Japanese", true, JigsawFontType.JAPANESE),
    KO("Korean", true, JigsawFontType.KOREAN),
    SV("Swedish", true, JigsawFontType.LATIN),
    ZH_SIMPLIFIED("Chinese Simplified", true, JigsawFontType.CHINESE_SIMPLIFIED),
    ZH_TRADITIONAL("Chinese Traditional", true, JigsawFontType.CHINESE_TRADITIONAL),
    ID("Indonesian", true, JigsawFontType.LATIN),
    PL("Polish", true, JigsawFontType.POLISH),
    TR("Turkish", true, JigsawFontType.TURKISH),
    UK("Ukranian", true, JigsawFontType.UKRANIAN),
    CS("Czech", true, JigsawFontType.CZECH),
    AR("Arabic", true, JigsawFontType.ARABIC),
    HI("Hindi", true, JigsawFontType.DEVANAGARI_HINDI);

    public final String languageName;
    public final JigsawFontType fontType;

    /**
     * fromName skips constants with this false; every constant is currently declared true.
     */
    public final boolean enabledLang;

    private JigsawLanguageType(String languageName,
                               boolean enabledLang, JigsawFontType fontType) {
        this.languageName = languageName;
        this.enabledLang = enabledLang;
        this.fontType = fontType;
    }

    /**
     * Exact, case-sensitive match on the constant name, so "PT" matches but "pt" does not; unknown
     * or disabled names return null.
     */
    public static JigsawLanguageType fromName (String elemName) {
        for (JigsawLanguageType type : JigsawLanguageType.values()) {
            if (type.enabledLang &&
                    type.name().equals(elemName)) {
                return type;
            }
        }
        return null;
    }

    public static JigsawLanguageType getDefaultLang () {
        return JigsawLanguageType.EN;
    }

    public boolean isEqualToIsoString (String systemLanguageCodeISO) {
        try {
            // Codes shorter than two characters can never match, and this guard keeps the
            // substring calls below in range.
            if (systemLanguageCodeISO == null ||
                    systemLanguageCodeISO.length() < 2) {
                return false;
            }

            // Simple regardless of length
            String thisName = this.name();
            // Matches the full constant name ignoring case, so "zh_simplified" hits ZH_SIMPLIFIED
            // here.
            if (thisName.equalsIgnoreCase(systemLanguageCodeISO)) {
                return true;
            }

            // Two-letter constants compare only the language part, so "pt-BR" is cut to "pt" and
            // matches PT.
            if (thisName.length() == 2) {
                // Just the 2 first digits...
                if (systemLanguageCodeISO.length() > 2) {
                    systemLanguageCodeISO = systemLanguageCodeISO.substring(0, 2);
                }
                // "IN" is also accepted as a code for Indonesian
                return thisName.equalsIgnoreCase(systemLanguageCodeISO) ||
                        (this == JigsawLanguageType.ID && "IN".equalsIgnoreCase(systemLanguageCodeISO));

            } else {
                // *** Cope with different chinese codes ***
                // e.g. zh-Hans-CN, zh-Hant-TW, zh-Hant-HK

                String systemLanguagePrefix = systemLanguageCodeISO;
                // Only the two ZH constants reach this branch, since every other name has two
                // letters; for "zh-Hant-TW" the prefix is "zh".
                if (systemLanguageCodeISO.length() > 2) {
                    // 2 first digits...
                    systemLanguagePrefix = systemLanguageCodeISO.substring(0, 2);
                }
                String thisLanguagePrefix = thisName.substring(0, 2);

                if (this == JigsawLanguageType.ZH_SIMPLIFIED) {
                    if (thisLanguagePrefix.equalsIgnoreCase(systemLanguagePrefix)) {
                        // Substring tests run on the whole code, so "zh-Hans-CN" and "zh_CN" match
                        // while "zh-TW" does not.
                        if (systemLanguageCodeISO.toUpperCase().contains("CN") ||
                                systemLanguageCodeISO.toUpperCase().contains("HANS")) {
                            return true;
                        }
                        return false;
                    }
                    return false;

                } else if (this == JigsawLanguageType.ZH_TRADITIONAL) {
                    // Accepts codes with TW or HANT, and also any zh code naming none of TW, CN,
                    // HANS or HANT, such as "zh-HK" or plain "zh", so bare Chinese resolves to
                    // traditional.
                    if (thisLanguagePrefix.equalsIgnoreCase(systemLanguagePrefix)) {
                        // Just anything with "zh" and with "TW" or "HANT" or just anything else

                        if (systemLanguageCodeISO.toUpperCase().contains("TW") ||
                                systemLanguageCodeISO.toUpperCase().contains("HANT") ||
                                (!systemLanguageCodeISO.toUpperCase().contains("TW") &&
                                        !systemLanguageCodeISO.toUpperCase().contains("CN") &&
                                        !systemLanguageCodeISO.toUpperCase().contains("HANS") &&
                                        !systemLanguageCodeISO.toUpperCase().contains("HANT"))) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
            }

        } catch (Exception ex) {
            // Any exception is printed, and the method then falls through to return false instead
            // of propagating it.
            ex.printStackTrace();
        }
        return false;
    }
}
