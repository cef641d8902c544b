package com.renleria.puzzle.wallpaper.realpuzzle.manager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

/**
 * Holds a fixed theme-name table for each of ten languages. Every lookup switches over the whole
 * JigsawPuzzleTheme enum, so a new constant needs a case in each method or it shows its raw
 * identifier.
 */
public class JigsawTranslationManager {

    /**
     * Get theme name in Spanish.
     */
    private String getThemeNameSpanish(JigsawPuzzleTheme themeType) {
        // Switching on a null enum throws NullPointerException before any case is tried, so
        // callers must pass a non-null theme.
        switch (themeType) {
            case BEACHES:
                return "Playas";
            case CAVES:
                return "Cuevas";
            case LAKES:
                return "Lagos";
            case MOUNTAINS:
                return "Montañas";
            case OCEAN:
                return "Océano";
            case CASTLES:
                return "Castillos";
            case BRIDGES:
                return "Puentes";
            case URBAN:
                return "Ciudades";
            case ROADS:
                return "Carreteras";
            case LANDMARKS:
                // Several translations are multi-word phrases, so the displayed name can be much
                // longer than its English constant.
                return "Puntos de Referencia";
            case ANIMALS:
                return "Animales";
            case BIRDS:
                return "Pájaros";
            case INSECTS:
                return "Insectos";
            case SHIPS:
                return "Barcos";
            case AIRPLANES:
                return "Aviones";
            case CARS:
                return "Carros";
            case TRAINS:
                return "Trenes";
            case LIGHTHOUSES:
                return "Faros";
            case PETS:
                return "Mascotas";
            case WEATHER:
                return "Clima";
            case SPORTS:
                return "Deportes";
            case FLOWERS:
                return "Flores";
            case FRUITS:
                return "Frutas";
            case HOLIDAYS:
                return "Vacaciones";
            case PAINTINGS:
                return "Artes";
            case USER_CUSTOM:
                // The leading inverted exclamation mark is part of the label, as Spanish
                // punctuation requires.
                return "¡Tus Fotos!";
            default:
                // Any constant without a case falls back to its Java identifier, for example
                // "USER_CUSTOM", in upper case and untranslated.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Swedish.
     */
    private String getThemeNameSwedish(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Stränder";
            case CAVES:
                return "Grottor";
            case LAKES:
                return "Sjöar";
            case MOUNTAINS:
                return "Berg";
            case OCEAN:
                return "Hav";
            case CASTLES:
                return "Slott";
            case BRIDGES:
                return "Broar";
            case URBAN:
                return "Städer";
            case ROADS:
                return "Vägar";
            case LANDMARKS:
                return "Landmärken";
            case ANIMALS:
                return "Djur";
            case BIRDS:
                return "Fåglar";
            case INSECTS:
                return "Insekter";
            case SHIPS:
                return "Fartyg";
            case AIRPLANES:
                return "Flygplan";
            case CARS:
                return "Bilar";
            case TRAINS:
                return "Tåg";
            case LIGHTHOUSES:
                return "Fyrar";
            case PETS:
                return "Husdjur";
            case WEATHER:
                return "Väder";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Blommor";
            case FRUITS:
                return "Frukt";
            case HOLIDAYS:
                return "Högtider";
            case PAINTINGS:
                return "Konst";
            case USER_CUSTOM:
                return "Dina bilder!";
            default:
                // Same fallback as every other language: an unlisted constant shows its enum name
                // rather than a Swedish word.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Korean.
     */
    private String getThemeNameKorean(JigsawPuzzleTheme themeType) {
        // Several Korean and Japanese labels are a single character, so text sized to the longest
        // label may centre oddly on these.
        switch (themeType) {
            case BEACHES:
                return "해변";
            case CAVES:
                return "동굴";
            case LAKES:
                return "호수";
            case MOUNTAINS:
                return "산";
            case OCEAN:
                return "바다";
            case CASTLES:
                return "성";
            case BRIDGES:
                return "다리";
            case URBAN:
                return "도시";
            case ROADS:
                return "길";
            case LANDMARKS:
                return "랜드마크";
            case ANIMALS:
                return "동물";
            case BIRDS:
                return "새";
            case INSECTS:
                return "곤충";
            case SHIPS:
                return "배";
            case AIRPLANES:
                return "비행기";
            case CARS:
                return "차";
            case TRAINS:
                return "기차";
            case LIGHTHOUSES:
                return "등대";
            case PETS:
                return "애완동물";
            case WEATHER:
                return "날씨";
            case SPORTS:
                return "스포츠";
            case FLOWERS:
                return "꽃";
            case FRUITS:
                return "과실";
            case HOLIDAYS:
                return "휴일";
            case PAINTINGS:
                return "예술";
            case USER_CUSTOM:
                // This is the only Korean label with punctuation and a space; the exclamation mark
                // is ASCII.
                return "당신 사진들!";
            default:
                // Falls back to the enum identifier, so an unhandled theme appears in Latin
                // capitals among Hangul labels.
                return themeType.name();
        }
    }

    /**
     * Get theme name in French.
     */
    private String getThemeNameFrench(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Plages";
            case CAVES:
                return "Caves";
            case LAKES:
                return "Lacs";
            case MOUNTAINS:
                return "Montagnes";
            case OCEAN:
                return "Océan";
            case CASTLES:
                return "Châteaux";
            case BRIDGES:
                return "Ponts";
            case URBAN:
                return "Villes";
            case ROADS:
                return "Routes";
            case LANDMARKS:
                return "Monuments";
            case ANIMALS:
                return "Animaux";
            case BIRDS:
                return "Oiseaux";
            case INSECTS:
                return "Insectes";
            case SHIPS:
                return "Navires";
            case AIRPLANES:
                return "Avions";
            case CARS:
                return "Voitures";
            case TRAINS:
                return "Trains";
            case LIGHTHOUSES:
                return "Phares";
            case PETS:
                return "Animaux Domestiques";
            case WEATHER:
                return "Météo";
            case SPORTS:
                return "Sports";
            case FLOWERS:
                return "Fleurs";
            case FRUITS:
                return "Fruits";
            case HOLIDAYS:
                return "Vacances";
            case PAINTINGS:
                return "Arts";
            case USER_CUSTOM:
                return "Vos Photos!";
            default:
                // Unlisted constants show their enum identifier here too.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Japanese.
     */
    private String getThemeNameJapanese(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "砂浜";
            case CAVES:
                return "洞窟";
            case LAKES:
                return "湖";
            case MOUNTAINS:
                return "山";
            case OCEAN:
                return "海";
            case CASTLES:
                return "城";
            case BRIDGES:
                return "橋";
            case URBAN:
                return "町";
            case ROADS:
                return "道路";
            case LANDMARKS:
                return "史跡";
            case ANIMALS:
                return "動物";
            case BIRDS:
                return "鳥";
            case INSECTS:
                return "昆虫";
            case SHIPS:
                return "船";
            case AIRPLANES:
                return "飛行機";
            case CARS:
                return "車";
            case TRAINS:
                return "電車";
            case LIGHTHOUSES:
                return "灯台";
            case PETS:
                return "ペット";
            case WEATHER:
                return "天気";
            case SPORTS:
                return "スポーツ";
            case FLOWERS:
                return "花";
            case FRUITS:
                return "果物";
            case HOLIDAYS:
                return "休暇";
            case PAINTINGS:
                return "芸術";
            case USER_CUSTOM:
                // The exclamation mark is the full-width form, which fits the spacing of the
                // surrounding Japanese text. Replacing it with ASCII changes how the label looks.
                return "自分の写真！";
            default:
                // An unhandled constant falls back to its Latin enum identifier.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Greek.
     */
    private String getThemeNameGreek(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Παραλίες";
            case CAVES:
                return "Σπήλαια";
            case LAKES:
                return "Λίμνες";
            case MOUNTAINS:
                return "Βουνά";
            case OCEAN:
                return "Ωκεανός";
            case CASTLES:
                return "Κάστρα";
            case BRIDGES:
                return "Γέφυρες";
            case URBAN:
                return "Πόλεις";
            case ROADS:
                return "Δρόμοι";
            case LANDMARKS:
                return "Ορόσημα";
            case ANIMALS:
                return "Ζώα";
            case BIRDS:
                return "Πουλιά";
            case INSECTS:
                return "Έντομα";
            case SHIPS:
                return "Πλοία";
            case AIRPLANES:
                return "Αεροπλάνα";
            case CARS:
                return "Αυτοκίνητα";
            case TRAINS:
                return "Τρένα";
            case LIGHTHOUSES:
                return "Φάροι";
            case PETS:
                // The label is two words, unlike most single-word Greek entries.
                return "Κατοικίδια ζώα";
            case WEATHER:
                return "Καιρός";
            case SPORTS:
                return "Αθλητισμός";
            case FLOWERS:
                return "Λουλούδια";
            case FRUITS:
                return "Φρούτα";
            case HOLIDAYS:
                return "Διακοπές";
            case PAINTINGS:
                return "Τέχνες";
            case USER_CUSTOM:
                return "Οι Φωτογραφίες σας!";
            default:
                // Unlisted constants show their enum identifier.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Russian.
     */
    private String getThemeNameRussian(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Пляжи";
            case CAVES:
                return "Пещеры";
            case LAKES:
                return "Озера";
            case MOUNTAINS:
                return "Горы";
            case OCEAN:
                return "Океан";
            case CASTLES:
                return "Дворцы";
            case BRIDGES:
                return "Мосты";
            case URBAN:
                return "Города";
            case ROADS:
                return "Дороги";
            case LANDMARKS:
                // This is the longest single-word label in the table, so it needs the most
                // horizontal room.
                return "Достопримечательности";
            case ANIMALS:
                return "Животные";
            case BIRDS:
                return "Птицы";
            case INSECTS:
                return "Насекомые";
            case SHIPS:
                return "Корабли";
            case AIRPLANES:
                return "Самолеты";
            case CARS:
                return "Автомобили";
            case TRAINS:
                return "Поезда";
            case LIGHTHOUSES:
                return "Маяки";
            case PETS:
                return "Домашние питомцы";
            case WEATHER:
                return "Погода";
            case SPORTS:
                return "Спорт";
            case FLOWERS:
                return "Цветы";
            case FRUITS:
                return "Фрукты";
            case HOLIDAYS:
                return "Праздники";
            case PAINTINGS:
                return "Искусство";
            case USER_CUSTOM:
                return "Твои собственные фотографии!";
            default:
                // Unlisted constants show their enum identifier.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Dutch.
     */
    private String getThemeNameDutch(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Stranden";
            case CAVES:
                return "Grotten";
            case LAKES:
                return "Meren";
            case MOUNTAINS:
                return "Bergen";
            case OCEAN:
                return "Oceaan";
            case CASTLES:
                return "Kastelen";
            case BRIDGES:
                return "Bruggen";
            case URBAN:
                return "Steden";
            case ROADS:
                return "Wegen";
            case LANDMARKS:
                return "Bekende Plekken";
            case ANIMALS:
                return "Dieren";
            case BIRDS:
                return "Vogels";
            case INSECTS:
                return "Insecten";
            case SHIPS:
                return "Schepen";
            case AIRPLANES:
                return "Vliegtuigen";
            case CARS:
                // The apostrophe is part of the standard Dutch plural. Escape it if these strings
                // are moved into a format that treats single quotes specially.
                return "Auto's";
            case TRAINS:
                return "Treinen";
            case LIGHTHOUSES:
                return "Vuurtorens";
            case PETS:
                return "Huisdieren";
            case WEATHER:
                return "Weer";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Bloemen";
            case FRUITS:
                return "Fruit";
            case HOLIDAYS:
                return "Vakanties";
            case PAINTINGS:
                // SPORTS and PAINTINGS map to words also used in other languages' tables. Labels
                // are not unique across languages, so the returned text cannot be mapped back to a
                // locale.
                return "Kunst";
            case USER_CUSTOM:
                // The apostrophe has the same escaping concern as the CARS label.
                return "Jouw Foto's!";
            default:
                // Unlisted constants show their enum identifier.
                return themeType.name();
        }
    }

    /**
     * Get theme name in Italian.
     */
    private String getThemeNameItalian(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Spiagge";
            case CAVES:
                return "Caverne";
            case LAKES:
                return "Laghi";
            case MOUNTAINS:
                return "Montagne";
            case OCEAN:
                return "Oceano";
            case CASTLES:
                return "Castelli";
            case BRIDGES:
                return "Ponti";
            case URBAN:
                return "Città";
            case ROADS:
                return "Strade";
            case LANDMARKS:
                return "Luoghi Storici";
            case ANIMALS:
                return "Animali";
            case BIRDS:
                return "Uccelli";
            case INSECTS:
                return "Insetti";
            case SHIPS:
                return "Navi";
            case AIRPLANES:
                return "Aeroplani";
            case CARS:
                return "Macchine";
            case TRAINS:
                return "Treni";
            case LIGHTHOUSES:
                return "Fari";
            case PETS:
                return "Animali Domestici";
            case WEATHER:
                return "Tempo";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Fiori";
            case FRUITS:
                return "Frutta";
            case HOLIDAYS:
                return "Vacanze";
            case PAINTINGS:
                return "Arte";
            case USER_CUSTOM:
                return "Le tue Foto!";
            default:
                // Unlisted constants show their enum identifier.
                return themeType.name();
        }
    }

    /**
     * Get theme name in German.
     */
    private String getThemeNameGerman(JigsawPuzzleTheme themeType) {
        switch (themeType) {
            case BEACHES:
                return "Strände";
            case CAVES:
                return "Höhlen";
            case LAKES:
                return "Seen";
            case MOUNTAINS:
                return "Berge";
            case OCEAN:
                return "Ozean";
            case CASTLES:
                return "Schlösser";
            case BRIDGES:
                return "Brücken";
            case URBAN:
                return "Städte";
            case ROADS:
                // "Straßen" contains ß, so upper-casing it with String.toUpperCase gives
                // "STRASSEN". That changes the string's length.
                return "Straßen";
            case LANDMARKS:
                return "Sehenswürdigkeiten";
            case ANIMALS:
                return "Tiere";
            case BIRDS:
                return "Vögel";
            case INSECTS:
                return "Insekten";
            case SHIPS:
                return "Schiffe";
            case AIRPLANES:
                return "Flugzeuge";
            case CARS:
                return "Autos";
            case TRAINS:
                return "Züge";
            case LIGHTHOUSES:
                return "Leuchttürme";
            case PETS:
                return "Haustiere";
            case WEATHER:
                return "Wetter";
            case SPORTS:
                return "Sport";
            case FLOWERS:
                return "Blumen";
            case FRUITS:
                return "Früchte";
            case HOLIDAYS:
                return "Ferien";
            case PAINTINGS:
                // PAINTINGS here is the same text as the Dutch PAINTINGS label.
                return "Kunst";
            case USER_CUSTOM:
                // This uses the formal form of address, while the Dutch, Italian and Russian
                // USER_CUSTOM labels use the informal one.
                return "Ihre Fotos!";
            default:
                // Unlisted constants show their enum identifier.
                return themeType.name();
        }
    }
}
