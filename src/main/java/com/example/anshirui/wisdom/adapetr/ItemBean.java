package com.example.anshirui.wisdom.adapetr;

/**
 * Only the type is used.
 */
public class ItemBean {
}
