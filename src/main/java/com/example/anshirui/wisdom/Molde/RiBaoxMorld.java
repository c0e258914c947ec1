/*
 * Text fields of one daily sleep report body, grouped by sleep stage, each stage with hour, minute
 * and type values. It also carries dream count, movement, level and the quick, slow and normal
 * heart and breath values. levelList is the only field that is a list.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * Daily sleep report body. soberTypr and inTypr are spelled as the server sends them.
 */
public class RiBaoxMorld {
    public List<SmRMolrd> levelList ;
    public String soberTime ;
    public String deepTime ;
    public String lightTime ;
    public String dreamTime ;
    /**
     * Field names are the keys of the reply, so renaming any field, these included, stops it from
     * being filled.
     */
    public String soberTypr ;
    public String deepType ;
    public String lightType ;
    public String dreamType ;
    public String spinHour ;
    public String spinMin ;
    public String getupHour ;
    public String getupMin ;
    public String inHour ;
    public String inMin ;
    public String spinType ;
    public String getupType ;
    public String inTypr ;
    public String deepHour ;
    public String deepMin ;
    /**
     * deepTypes, lightTypes, dreamTypes and soberTypes are separate keys from deepType, lightType,
     * dreamType and soberTypr.
     */
    public String deepTypes ;
    public String lightHour ;
    public String lightMin ;
    public String lightTypes ;
    public String dreamHour ;
    public String dreamMin ;
    public String dreamTypes ;
    public String dreamCount ;
    public String dreamCountType ;
    public String soberHour ;
    public String soberMin ;
    public String soberTypes ;
    public String move ;
    public String moveType ;
    public String level ;
    public String levelHour ;
    public String levelMin ;
    public String levelTimeType ;
    public String heartQuick ;
    public String heartSlow ;
    public String heartNormal ;
    public String breathQuick ;
    public String breathSlow ;
    public String breathNormal ;
}
