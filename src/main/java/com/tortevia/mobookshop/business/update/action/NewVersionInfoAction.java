package com.tortevia.mobookshop.business.update.action;

/**
 * Declares no fields or methods, so it carries no state or behavior.
 */
public class NewVersionInfoAction {
}
