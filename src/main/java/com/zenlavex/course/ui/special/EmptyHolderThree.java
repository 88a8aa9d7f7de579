/*
 * An empty final class with no fields or methods declared.
 */
package com.zenlavex.course.ui.special;

public final class EmptyHolderThree {

}
