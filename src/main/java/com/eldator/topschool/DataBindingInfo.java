/*
 * Declares an empty public class with no fields or methods.
 */
package com.eldator.topschool;

public class DataBindingInfo {

}
