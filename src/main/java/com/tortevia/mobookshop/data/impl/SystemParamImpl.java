/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.tortevia.mobookshop.data.impl;

public interface SystemParamImpl {
}
