/*
 * An empty Serializable type with no fields, so every instance carries no data.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

public class OpenGridToReturnBookResponseData implements Serializable {
}
