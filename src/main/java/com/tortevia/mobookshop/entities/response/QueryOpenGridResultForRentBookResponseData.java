/*
 * Serializable response type with no fields, so it carries no data.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

public class QueryOpenGridResultForRentBookResponseData implements Serializable {
}
