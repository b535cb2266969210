package com.app.hubert.guide.core;

/**
 * Stand-in for NewbieGuide's Controller (com.github.huburt-Hu:NewbieGuide, not served on Maven
 * Central): the handle of a shown guide. The app only declares a field of this type.
 */
public class Controller {
}
