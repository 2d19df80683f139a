/*
 * A team entry whose four string fields each map by KeyMap to the JSON key of the same name.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNEntity;
import com.lanvelor.chat.lib.sdk.annotation.KeyMap;

public class TeamKV extends FNEntity {
    @KeyMap("id")
    public String id = "";
    @KeyMap("name")
    public String name = "";
    @KeyMap("icon")
    public String icon = "";
    @KeyMap("position")
    public String position = "";

    public TeamKV(){

    }

    /**
     * Field initializers run before this body, so values parsed by fromJson are not reset to empty
     * strings afterwards.
     */
    public TeamKV(String jsonTxt){
        fromJson(jsonTxt);
    }
}
