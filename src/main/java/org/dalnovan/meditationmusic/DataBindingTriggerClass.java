/*
 * Declares an empty public class with no fields or methods.
 */
package org.dalnovan.meditationmusic;

public class DataBindingTriggerClass {
}
