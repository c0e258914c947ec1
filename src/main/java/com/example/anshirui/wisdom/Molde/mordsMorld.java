package com.example.anshirui.wisdom.Molde;

/**
 * No field is read.
 */
public class mordsMorld {
}
