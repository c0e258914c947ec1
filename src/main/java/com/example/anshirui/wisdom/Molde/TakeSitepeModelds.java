/*
 * Has the same five String fields as TakeAdminstrationesModelds, declared as a separate type for
 * TakeSiteModelds.data.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeSitepeModelds {
    public String isdefault ;
    public String consignee ;
    public String ua_id ;
    public String moblie ;
    public String address ;
}
