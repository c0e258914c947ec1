/*
 * Holds only a status string, public and initially null.
 */
package com.example.anshirui.wisdom.Molde;

public class TijiaoMorld {

    public String status;
}
