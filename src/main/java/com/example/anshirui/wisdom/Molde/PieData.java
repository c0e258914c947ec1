package com.example.anshirui.wisdom.Molde;

/**
 * One slice value of entity.PieChart (not Gson-parsed).
 */
public class PieData {
    /**
     * A float set by the constructor, unlike the text fields of the other models.
     */
    public float value ;

    public PieData(float value) {
        this.value = value;
    }
}
