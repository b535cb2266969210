/*
 * Declares a class with no fields or methods, only Java's implicit default constructor.
 */
package com.aliyun.vodplayerview.view.moreevaluate;

public class CustomMoreEvaluateView {

}
