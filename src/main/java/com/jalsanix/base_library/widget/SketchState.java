package com.jalsanix.base_library.widget;

/**
 * The sketch state the card editor gives its main canvas view; the code reads no member of it.
 */
public class SketchState {
}
