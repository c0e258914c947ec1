/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.anshirui.wisdom.Molde;

public class TakezuiModleds {
}
