package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

/**
 * Maps a JigsawPuzzleTheme to its display name in the language selected on the shared JigsawGame.
 * Every lookup reads langType at call time, so a language change takes effect on the next call
 * without rebuilding this manager.
 */
public class JigsawTranslationManager {
    private final JigsawGame jigsawGame;

    /**
     * Returns "" for a null theme rather than throwing, so callers can pass an unset theme
     * straight to a label. Any other theme always yields a non-null string: a translation, the
     * English name, or the enum constant name.
     */
    public String getThemeName(final JigsawPuzzleTheme themeType) {
        // This guard must stay before the language switch, because every per-language method below
        // switches on themeType and would throw a NullPointerException on null.
        if (themeType == null) return "";
        // A language constant with no case here, including one added to the language enum later,
        // drops to the English table through default instead of failing.
        switch (jigsawGame.langType) {
            case AR:
                return getThemeNameArabic(themeType);
            case CS:
                return getThemeNameCzech(themeType);
            case DE:
                return getThemeNameGerman(themeType);
            case EL:
                return getThemeNameGreek(themeType);
            case ES:
                return getThemeNameSpanish(themeType);
            case EN:
                return getThemeNameEnglish(themeType);
            case FR:
                return getThemeNameFrench(themeType);
            case HI:
                return getThemeNameHindi(themeType);
            case ID:
                return getThemeNameIndonesian(themeType);
            case IT:
                return getThemeNameItalian(themeType);
            case JA:
                return getThemeNameJapanese(themeType);
            case KO:
                return getThemeNameKorean(themeType);
            case NL:
                return getThemeNameDutch(themeType);
            case PL:
                return getThemeNamePolish(themeType);
            case PT:
                return getThemeNamePortuguese(themeType);
            case RU:
                return getThemeNameRussian(themeType);
            case SV:
                return getThemeNameSwedish(themeType);
            case TR:
                return getThemeNameTurkish(themeType);
            case UK:
                return getThemeNameUkranian(themeType);
            case ZH_SIMPLIFIED:
                return getThemeNameChineseSimplified(themeType);
            case ZH_TRADITIONAL:
                return getThemeNameChineseTraditional(themeType);

            // Repeats the EN branch on purpose so that unhandled languages still get readable
            // text.
            default:
                return getThemeNameEnglish(themeType);
        }
    }

    /**
     * Each per-language method lists the same 26 themes in the same order, from AIRPLANES to
     * WEATHER plus USER_CUSTOM. A theme added to JigsawPuzzleTheme must be added to every one of
     * these tables, or that language will show the raw constant name from default.
     */
    private String getThemeNamePolish(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Samoloty";
            case ANIMALS:
                return "Zwierzęta";
            case BEACHES:
                return "Plaże";
            case BIRDS:
                return "Ptaki";
            case BRIDGES:
                return "Mosty";
            case CARS:
                return "Samochody";
            case CASTLES:
                return "Zamki";
            case CAVES:
                return "Jaskinie";
            case FLOWERS:
                return "Kwiaty";
            case FRUITS:
                return "Owoce";
            case HOLIDAYS:
                return "Wakacje";
            case INSECTS:
                return "Owady";
            case LAKES:
                return "Jeziora";
            case LANDMARKS:
                return "Zabytki";
            case LIGHTHOUSES:
                return "Latarnie Morskie";
            case MOUNTAINS:
                return "Góry";
            case OCEAN:
                return "Oceany";
            case PAINTINGS:
                return "Sztuka";
            case PETS:
                return "Zwierzątka Domowe";
            case ROADS:
                return "Drogi";
            case SHIPS:
                return "Statki";
            case SPORTS:
                return "Sporty";
            case TRAINS:
                return "Pociągi";
            case URBAN:
                return "Miasta";
            case WEATHER:
                return "Pogoda";
            // USER_CUSTOM is the entry for the player's own photos. Unlike the other themes, its
            // label carries an exclamation mark in most tables.
            case USER_CUSTOM:
                return "Twoje Zdjęcia!";
            // Reached only by a theme missing from this table; it shows the enum constant itself,
            // for example "AIRPLANES", rather than an empty label.
            default:
                return themeType.name();
        }
    }

    /**
     * Same theme order and default rule as the Polish table.
     */
    private String getThemeNameTurkish(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Uçaklar";
            case ANIMALS:
                return "Hayvanlar";
            case BEACHES:
                return "Sahiller";
            case BIRDS:
                return "Kuşlar";
            case BRIDGES:
                return "Köprüler";
            case CARS:
                return "Arabalar";
            case CASTLES:
                return "Kaleler";
            case CAVES:
                return "Mağaralar";
            case FLOWERS:
                return "Çiçekler";
            case FRUITS:
                return "Meyveler";
            case HOLIDAYS:
                return "Tatil Yerleri";
            case INSECTS:
                return "Böcekler";
            case LAKES:
                return "Göller";
            case LANDMARKS:
                return "Önemli Yerler";
            case LIGHTHOUSES:
                return "Deniz Fenerleri";
            case MOUNTAINS:
                return "Dağlar";
            case OCEAN:
                return "Okyanus";
            case PAINTINGS:
                return "Sanatlar";
            case PETS:
                return "Ev Hayvanları";
            case ROADS:
                return "Yollar";
            case SHIPS:
                return "Gemiler";
            case SPORTS:
                return "Sporlar";
            case TRAINS:
                return "Trenler";
            case URBAN:
                return "Şehirler";
            case WEATHER:
                return "Hava";
            case USER_CUSTOM:
                return "Kendi Fotoğraflarınız!";
            default:
                return themeType.name();
        }
    }

    /**
     * Same theme order and default rule as the Polish table.
     */
    private String getThemeNameUkranian(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Літаки";
            case ANIMALS:
                return "Тварини";
            case BEACHES:
                return "Пляжі";
            case BIRDS:
                return "Птахи";
            case BRIDGES:
                return "Мости";
            case CARS:
                return "Автомобілі";
            case CASTLES:
                return "Замки";
            case CAVES:
                return "Печери";
            case FLOWERS:
                return "Квіти";
            case FRUITS:
                return "Фрукти";
            case HOLIDAYS:
                return "Канікули";
            case INSECTS:
                return "Комахи";
            case LAKES:
                return "Озера";
            case LANDMARKS:
                return "Орієнтири";
            case LIGHTHOUSES:
                return "Маяки";
            case MOUNTAINS:
                return "Гори";
            case OCEAN:
                return "Океан";
            case PAINTINGS:
                return "Мистецтва";
            case PETS:
                return "Домашні тварини";
            case ROADS:
                return "Дороги";
            case SHIPS:
                return "Кораблі";
            case SPORTS:
                return "Спорт";
            case TRAINS:
                return "Потяги";
            case URBAN:
                return "Міста";
            case WEATHER:
                return "Погода";
            case USER_CUSTOM:
                return "Ваши фотки!";
            default:
                return themeType.name();
        }
    }

    /**
     * Same theme order and default rule as the Polish table.
     */
    private String getThemeNameCzech(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "Letadla";
            case ANIMALS:
                return "Zvířata";
            case BEACHES:
                return "Pláže";
            case BIRDS:
                return "Ptáci";
            case BRIDGES:
                return "Mosty";
            case CARS:
                return "Auta";
            case CASTLES:
                return "Hrady";
            case CAVES:
                return "Jeskyně";
            case FLOWERS:
                return "Květiny";
            case FRUITS:
                return "Ovoce";
            case HOLIDAYS:
                return "Prázdniny";
            case INSECTS:
                return "Hmyz";
            case LAKES:
                return "Jezera";
            case LANDMARKS:
                return "Zajímavosti";
            case LIGHTHOUSES:
                return "Majáky";
            case MOUNTAINS:
                return "Hory";
            case OCEAN:
                return "Oceán";
            case PAINTINGS:
                return "Umění";
            case PETS:
                return "Mazlíčci";
            case ROADS:
                return "Silnice";
            case SHIPS:
                return "Lodě";
            case SPORTS:
                return "Sporty";
            case TRAINS:
                return "Vlaky";
            // This entry holds English text while the rest of the table is Czech; callers get
            // exactly the string stored here.
            case URBAN:
                return "Cities";
            case WEATHER:
                return "Počasí";
            case USER_CUSTOM:
                return "Vaše fotografie!";
            default:
                return themeType.name();
        }
    }

    /**
     * Same theme order and default rule as the Polish table. The strings are stored in logical
     * order, and right-to-left display is left to the text renderer.
     */
    private String getThemeNameArabic(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "طائرات";
            case ANIMALS:
                return "حيوانات";
            case BEACHES:
                return "شواطئ";
            case BIRDS:
                return "طيور";
            case BRIDGES:
                return "جسور";
            case CARS:
                return "سيارات";
            case CASTLES:
                return "قلاع";
            case CAVES:
                return "كهوف";
            case FLOWERS:
                return "زهور";
            case FRUITS:
                return "فواكة";
            case HOLIDAYS:
                return "أجازات";
            case INSECTS:
                return "حشرات";
            case LAKES:
                return "بحيرات";
            case LANDMARKS:
                return "معالم";
            case LIGHTHOUSES:
                return "منارات";
            case MOUNTAINS:
                return "جبال";
            case OCEAN:
                return "محيط";
            case PAINTINGS:
                return "فنون";
            case PETS:
                return "حيوانات أليفة";
            case ROADS:
                return "طرق";
            case SHIPS:
                return "سفن";
            case SPORTS:
                return "رياضة";
            case TRAINS:
                return "قطارات";
            case URBAN:
                return "مدن";
            case WEATHER:
                return "طقس";
            case USER_CUSTOM:
                return "صورك انت!";
            default:
                return themeType.name();
        }
    }

    private String getThemeNameHindi(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "हवाई जहाँ \u095b";
            case ANIMALS:
                return "जानवर";
            case BEACHES:
                return "तट";
            case BIRDS:
                return "परिंदे";
            case BRIDGES:
                return "पुल";
            case CARS:
                return "गाडिया";
            case CASTLES:
                return "किले";
            case CAVES:
                // The trailing space is part of the label and affects any width measurement or
                // equality check.
                return "गुफाएं ";
            case FLOWERS:
                return "फूल";
            case FRUITS:
                return "फल";
            case HOLIDAYS:
                return "छुट्टिया";
            case INSECTS:
                return "किडे";
            case LAKES:
                return "तालाब";
            case LANDMARKS:
                return "स्थान";
            case LIGHTHOUSES:
                return "डाकघर";
            case MOUNTAINS:
                return "पहाँ ड";
            case OCEAN:
                return "समुंद्र";
            case PAINTINGS:
                return "चित्र";
            case PETS:
                return "पालतू जानवर";
            case ROADS:
                return "सडके";
            case SHIPS:
                return "जहाँ \u095b";
            case SPORTS:
                return "खेल";
            case TRAINS:
                return "रेलगाडी";
            case URBAN:
                return "शहर";
            case WEATHER:
                return "मौसम ";
            case USER_CUSTOM:
                return "आपकी तस्वीरें";
            // No translation in this table is empty, so an empty result from getThemeName can only
            // come from a null theme.
            default:
                return themeType.name();

        }
    }

    /**
     * Same theme order and default rule as the Polish table. It parallels the simplified table
     * below; both return the same full-width exclamation mark for USER_CUSTOM, which differs from
     * the ASCII "!" used in the other tables.
     */
    private String getThemeNameChineseTraditional(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "飛機";
            case ANIMALS:
                return "動物";
            case BEACHES:
                return "海灘";
            case BIRDS:
                return "鳥類";
            case BRIDGES:
                return "橋樑";
            case CARS:
                return "汽車";
            case CASTLES:
                return "城堡";
            case CAVES:
                return "洞穴";
            case FLOWERS:
                return "花卉";
            case FRUITS:
                return "水果";
            case HOLIDAYS:
                return "假期";
            case INSECTS:
                return "昆蟲";
            case LAKES:
                return "湖";
            case LANDMARKS:
                return "地標";
            case LIGHTHOUSES:
                return "燈塔";
            case MOUNTAINS:
                return "山";
            case OCEAN:
                return "海洋";
            case PAINTINGS:
                return "藝術";
            case PETS:
                return "寵物";
            case ROADS:
                return "道路";
            case SHIPS:
                return "船舶";
            case SPORTS:
                return "體育";
            case TRAINS:
                return "火車";
            case URBAN:
                return "城市";
            case WEATHER:
                return "天氣";
            case USER_CUSTOM:
                return "你的照片！";
            default:
                return themeType.name();
        }
    }

    /**
     * Same theme order and default rule as the Polish table. It is kept separate from the
     * traditional table so that ZH_SIMPLIFIED and ZH_TRADITIONAL can differ per entry, even where
     * the two happen to match, as with "城堡" and "山".
     */
    private String getThemeNameChineseSimplified(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case AIRPLANES:
                return "飞机";
            case ANIMALS:
                return "动物";
            case BEACHES:
                return "海滩";
            case BIRDS:
                return "鸟类";
            case BRIDGES:
                return "桥梁";
            case CARS:
                return "汽车";
            case CASTLES:
                return "城堡";
            case CAVES:
                return "洞穴";
            case FLOWERS:
                return "花卉";
            case FRUITS:
                return "水果";
            case HOLIDAYS:
                return "假期";
            case INSECTS:
                return "昆虫";
            case LAKES:
                return "湖";
            case LANDMARKS:
                return "地标";
            case LIGHTHOUSES:
                return "灯塔";
            case MOUNTAINS:
                return "山";
            case OCEAN:
                return "海洋";
            case PAINTINGS:
                return "艺术";
            case PETS:
                return "宠物";
            case ROADS:
                return "道路";
            case SHIPS:
                return "船舶";
            case SPORTS:
                return "体育";
            case TRAINS:
                return "火车";
            case URBAN:
                return "城市";
            case WEATHER:
                return "天气";
            case USER_CUSTOM:
                return "你的照片！";
            default:
                return themeType.name();
        }
    }
}
