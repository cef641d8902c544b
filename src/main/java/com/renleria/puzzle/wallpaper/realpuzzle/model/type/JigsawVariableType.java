/*
 * Categories of logic-puzzle variables, with a case-sensitive lookup by constant name.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

import com.badlogic.gdx.Gdx;

public enum JigsawVariableType {
    NAME,
    NATIONALITY,
    DRINK,
    EAT,
    PET,
    PERSON_VISUAL,
    CASH,
    WEATHER,
    HAT,
    PROFESSION,
    SPORT,
    TRANSPORT;

    public static JigsawVariableType fromName (String elemName) {
        for (JigsawVariableType type : JigsawVariableType.values()) {
            if (type.name().equals(elemName)) {
                return type;
            }
        }
        // Unlike the other lookups, a miss is logged through the libGDX application logger before
        // null is returned, so Gdx.app must already be set.
        Gdx.app.log(JigsawVariableType.class.getName(), "LogicVariableType - fromName - Name not found!! " + elemName);
        return null;
    }
}
