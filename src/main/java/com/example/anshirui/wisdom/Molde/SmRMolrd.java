/*
 * Holds start, value and end as public String fields, all null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class SmRMolrd {
    public String start;
    public String value;
    public String end;
}
