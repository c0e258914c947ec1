package com.example.anshirui.wisdom.entity;

/**
 * Only the type is used.
 */
public class ClassifyDataModel {
}
