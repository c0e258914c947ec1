/*
 * Holds rank, id, name, icon and phone strings plus an ill list of YjModleds, which is null until
 * assigned.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeYuJModleds {
    public String rank ;
    public String id ;
    public String name ;
    public String icon ;
    public String phone ;

    public List<YjModleds> ill ;
}
