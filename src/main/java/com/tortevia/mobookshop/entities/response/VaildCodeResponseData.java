/*
 * Response type with no members, so instances carry nothing beyond their type.
 */
package com.tortevia.mobookshop.entities.response;

public class VaildCodeResponseData {
}
