/*
 * An empty class with no members; unlike the other API classes here, it extends nothing.
 */
package com.tortevia.mobookshop.httpapi;

public class MemberApi 
{
}
